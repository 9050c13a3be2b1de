/**
 * The drawing port under GraphicsContext: each call draws on a native target, the phone's
 * Graphics of the screen or of an image.
 */
public abstract class GraphicsPort
{
    public abstract void setNativeColor(Object target, int color);

    public abstract void setNativeFont(Object target, Object font);

    public abstract int getNativeWidth(Object target);

    public abstract int getNativeHeight(Object target);

    public abstract int getNativeClipX(Object target);

    public abstract int getNativeClipY(Object target);

    public abstract void fillRect(Object target, int x, int y, int width, int height);

    public abstract void drawRect(Object target, int x, int y, int width, int height);

    public abstract void drawLine(Object target, int x1, int y1, int x2, int y2);

    public abstract void setClip(Object target, int x, int y, int width, int height);

    public abstract void fillRoundRect(Object target, int x, int y, int width, int height);

    /** An arc outline from start through extent degrees. */
    public abstract void drawArc(Object target, int x, int y, int width, int height, int start, int extent);

    /** A filled arc from start through extent degrees. */
    public abstract void fillArc(Object target, int x, int y, int width, int height, int start, int extent);

    public abstract void drawString(Object target, String text, int x, int y);

    public abstract void drawImage(Object target, Object image, int x, int y, int anchor);

    public abstract void drawImage(Object target, Object image, int x, int y);

    public abstract void fillTriangle(Object target, int x1, int y1, int x2, int y2, int x3, int y3);

    public abstract void drawRGB(Object target, int[] rgb, int offset, int x, int y, int width, int height, boolean alpha);

    /**
     * A round blend: the rectangle in color2, then circles about (x + relativeX * width,
     * y + relativeY * height) from diameter relativeSize * max(width, height) down to nothing,
     * moving to color1 at the centre.
     */
    public abstract void fillRadialGradient(Object target, int color1, int color2, int x, int y, int width, int height,
                                         float relativeX, float relativeY, float relativeSize);

    /** A straight blend over the rectangle from color1 to color2: left to right when horizontal, else top to bottom. */
    public abstract void fillLinearGradient(Object target, int color1, int color2, int x, int y, int width, int height,
                                      boolean horizontal);

    /** 0 to 255: the opacity of fillRect. */
    public abstract int getNativeAlpha();

    public abstract void setNativeAlpha(int alpha);
}
