/**
 * Draws on a target object through a GraphicsPort taken from Bootstrap when the context is built,
 * shifting coordinates by an accumulated offset. translate adds to that offset, and each drawing
 * call except paint adds it to its x and y before forwarding to the port together with the target.
 * Color is held as 24-bit RGB and pushed to the port whenever it changes; brighten and darken
 * derive a new color from it. Bitmap fonts are drawn by the font itself, other fonts by the port.
 */
public class GraphicsContext 
{
  private int offsetX;
  private int offsetY;
  private int color;
  /**
   * Starts at the default font; drawString takes the bitmap path only while this holds a
   * BitmapFont.
   */
  private TextFont font = TextFont.getDefault();
  private Object target;
  private GraphicsPort graphics;

  GraphicsContext(Object target)
  {
    this.target = target;
    graphics = Bootstrap.getInstance().getGraphicsPort();
  }

  final void setTarget(Object target)
  {
    this.target = target;
  }

  final Object getTarget()
  {
    return target;
  }

  public final void translate(int x, int y)
  {
    // Offsets accumulate: translate(10, 5) then translate(-10, -5) returns to the original origin.
    offsetX += x;
    offsetY += y;
  }

  public final int getOffsetX()
  {
    return offsetX;
  }

  public final int getOffsetY()
  {
    return offsetY;
  }

  public final int getColor()
  {
    return color;
  }

  public final void setColor(int color)
  {
    // The mask drops the top byte, so 0x80FF0000 is stored and sent as 0xFF0000.
    this.color = color & 0xffffff;
    graphics.setNativeColor(target, this.color);
  }

  public final void setFont(TextFont font)
  {
    this.font = font;
    // Bitmap fonts are never pushed to the port; drawString renders them through drawChars
    // instead.
    if(!(font instanceof BitmapFont))
    {
      graphics.setNativeFont(target, font.getNativeHandle());
    }
  }

  public final int getWidth()
  {
    // Width left after the horizontal offset, e.g. a native width of 240 with offsetX 40 gives
    // 200; getHeight does the same with offsetY.
    return graphics.getNativeWidth(target) - offsetX;
  }

  public final int getHeight()
  {
    return graphics.getNativeHeight(target) - offsetY;
  }

  public final int getClipX()
  {
    // Clip values come straight from the port and are not adjusted by the offset, unlike setClip,
    // which adds it.
    return graphics.getNativeClipX(target);
  }

  public final int getClipY()
  {
    return graphics.getNativeClipY(target);
  }

  public final void fillRect(int x, int y, int width, int height)
  {
    graphics.fillRect(target, offsetX + x, offsetY + y, width, height);
  }

  public final void drawRect(int x, int y, int width, int height)
  {
    graphics.drawRect(target, offsetX + x, offsetY + y, width, height);
  }

  public final void drawLine(int x1, int y1, int x2, int y2)
  {
    graphics.drawLine(target, offsetX + x1, offsetY + y1, offsetX + x2, offsetY + y2);
  }

  public final void setClip(int x, int y, int width, int height)
  {
      graphics.setClip(target, offsetX + x, offsetY + y, width, height);
  }

  public final void fillRoundRect(int x, int y, int width, int height)
  {
      graphics.fillRoundRect(target, offsetX + x, offsetY + y, width, height);
  }

  public final void drawArc(int x, int y, int width, int height, int start, int extent)
  {
      graphics.drawArc(target, offsetX + x, offsetY + y, width, height, start, extent);
  }

  public final void brighten(int amount)
  {
    // Each channel is raised by amount and capped at 255, e.g. 0x10F080 brightened by 0x20 becomes
    // 0x30FFA0 as green saturates.
    setColor(((Math.min(255, ((color>>16)&0xff) + amount) << 16) & 0xff0000) |
     ((Math.min(255, ((color>>8)&0xff) + amount) << 8) & 0xff00) |
     (Math.min(255, (color&0xff) + amount) & 0xff));
  }

  public final void darken(int amount)
  {
    // Each channel is lowered by amount and floored at 0, e.g. 0x10F080 darkened by 0x20 becomes
    // 0x00D060.
    setColor(((Math.max(0, ((color>>16)&0xff) - amount) << 16) & 0xff0000) |
     ((Math.max(0, ((color>>8)&0xff) - amount) << 8) & 0xff00) |
     (Math.max(0, (color&0xff) - amount) & 0xff));
  }

  public final void fillArc(int x, int y, int width, int height, int start, int extent)
  {
    graphics.fillArc(target, offsetX + x, offsetY + y, width, height, start, extent);
  }

  public final void drawString(String st, int x, int y)
  {
    if(!(font instanceof BitmapFont))
    {
      graphics.drawString(target, st, x + offsetX, y + offsetY);
    }
    else
    {
      // The bitmap path hands the raw x and y, without offsets, and this context to the font,
      // which draws the characters itself.
      char[] ch = st.toCharArray();
      font.drawChars(this, ch, 0, ch.length, x, y);
    }
  }

  public final void paint(Paintable drawable, int x, int y)
  {
    // The drawable receives this context, the target and x, y with no offset added.
    drawable.paint(this, target, x, y);
  }

  final void drawImage(Object image, int x, int y, int anchor)
  {
    // An anchor of 0 selects the port's drawImage overload without an anchor argument.
    if(anchor != 0)
    {
      graphics.drawImage(target, image, x + offsetX, y + offsetY, anchor);
    }
    else
    {
      graphics.drawImage(target, image, x + offsetX, y + offsetY);
    }
  }

  public final void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
  {
    graphics.fillTriangle(target, offsetX + x1, offsetY + y1, offsetX + x2, offsetY + y2, offsetX + x3, offsetY + y3);
  }

  final void drawRGB(int[] array, int offset, int x, int y, int width, int height, boolean processAlpha)
  {
    graphics.drawRGB(target, array, offset, x + offsetX, y + offsetY, width, height, processAlpha);
  }

  public final void fillRadialGradient(int color1, int color2, int x, int y, int width, int height,
                         float relativeX, float relativeY, float relativeSize)
  {
    graphics.fillRadialGradient(target, color1, color2, x + offsetX, y + offsetY, width, height, relativeX, relativeY, relativeSize);
  }

  public final void fillLinearGradient(int color1, int color2, int x, int y, int width, int height,
                        boolean horizontal)
  {
    graphics.fillLinearGradient(target, color1, color2, x + offsetX, y + offsetY, width, height, horizontal);
  }

  // applies the given alpha for this call only, then restores the previous one
  public final void drawWithAlpha(int x, int y, int width, int height, byte alpha)
  {
    // An alpha of 0 draws nothing. The byte is masked to 0..255, so (byte) 0x80 becomes 128; the
    // fill uses the port's current color, and the previous port alpha is put back afterwards.
    if(alpha != 0)
    {
	    int nativeAlpha = graphics.getNativeAlpha();
	    graphics.setNativeAlpha(alpha & 0xff);
	    graphics.fillRect(target, x + offsetX, y + offsetY, width, height);
	    graphics.setNativeAlpha(nativeAlpha);
    }
  }

  public final void setAlpha(int alpha)
  {
    // Unlike drawWithAlpha, this alpha stays on the port until changed, and the value is passed
    // unmasked.
    graphics.setNativeAlpha(alpha);
  }
}
