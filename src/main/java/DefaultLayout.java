/*
 * Adapts every GraphicsPort call to MIDP lcdui by casting the native target to Graphics, and backs
 * the screen with the GameScreen's getGraphics and flushGraphics. The static on... callbacks
 * ignore their owner and forward straight to the Bootstrap singleton. editText swaps the display
 * to a TextBox and blocks in invokeAndBlock until the canvas returns; editedComponent is set only
 * for that span. The alpha kept here affects fillRect alone. Both gradients put back the caller's
 * colour, and the radial one also puts back the caller's clip.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * The GraphicsPort on MIDP: draws on lcdui Graphics, owns the full-screen GameScreen that the
 * forms are drawn on, and the phone's TextBox that edits a text field. The GameScreen's input
 * reaches the Bootstrap through the static on... calls.
 */
public final class DefaultLayout extends GraphicsPort
{
    /**
     * Static, so each constructor call replaces it and every instance shares the last Display;
     * editText uses it to switch screens.
     */
    static Display display;
    /**
     * One shared pair of commands, added to every TextBox that editText builds.
     */
    static final Command okCommand = new Command("OK", Command.OK, 1);
    static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 2);
    /**
     * A single lock object shared by all instances, handed out only through getLock.
     */
    private static final Object lock = new Object();

    TextBox textEditor;
    /**
     * Non-null only while editText is waiting for the editor to close.
     */
    Object editedComponent;
    private final GameScreen canvas;
    /**
     * 255 means fully opaque, so fillRect draws directly until setNativeAlpha lowers it.
     */
    private int alpha = 255;

    DefaultLayout(MIDlet midlet)
    {
        display = Display.getDisplay(midlet);
        canvas = new GameScreen(this);
        // Full-screen mode lets the canvas cover the whole display, and getNativeWidth/Height
        // report that canvas size for the screen target.
        canvas.setFullScreenMode(true);
    }

    static Object getLock()
    {
        return lock;
    }

    static Canvas getCanvas(DefaultLayout layout)
    {
        return layout.canvas;
    }

    /**
     * The owner argument is not used; each key goes to the one Bootstrap instance.
     */
    static void onKeyPressed(DefaultLayout owner, int keyCode)
    {
        Bootstrap.getInstance().keyPressed(keyCode);
    }

    /** Keys act when pressed. */
    static void onKeyReleased(DefaultLayout owner, int keyCode)
    {
    }

    static void onPointerPressed(DefaultLayout owner, int x, int y)
    {
        Bootstrap.getInstance().pointerPressed(x, y);
    }

    static void onPointerReleased(DefaultLayout owner, int x, int y)
    {
        Bootstrap.getInstance().pointerReleased(x, y);
    }

    static void onPointerDragged(DefaultLayout owner, int x, int y)
    {
        Bootstrap.getInstance().pointerDragged(x, y);
    }

    static void onSizeChanged(DefaultLayout owner, int width, int height)
    {
        Bootstrap.getInstance().sizeChanged(width, height);
    }

    /**
     * Both showing and hiding the canvas only request a repaint.
     */
    static void onShowNotify(DefaultLayout owner)
    {
        Bootstrap.getInstance().repaint();
    }

    static void onHideNotify(DefaultLayout owner)
    {
        Bootstrap.getInstance().repaint();
    }

    final Graphics getGraphics()
    {
        return canvas.getGraphics();
    }

    final void flush()
    {
        canvas.flushGraphics();
    }

    /**
     * Shows the phone's text editor on the component's text, and waits, while the event thread
     * goes on, until GameScreen.commandAction brings the canvas back.
     */
    final void editText(ItemEvent component, String text, int maxSize, int constraint)
    {
        editedComponent = component;
        textEditor = new TextBox(null, text, maxSize, constraint);
        textEditor.addCommand(okCommand);
        textEditor.addCommand(cancelCommand);
        textEditor.setCommandListener(canvas);
        // The canvas is stopped before the TextBox takes the display.
        canvas.setRunning(false);
        display.setCurrent(textEditor);
        // This returns only once the canvas is brought back; the event thread keeps running
        // meanwhile, and only after that is the edited component cleared.
        Bootstrap.getInstance().invokeAndBlock(canvas);
        editedComponent = null;
    }

    public final void setNativeColor(Object target, int color)
    {
        ((Graphics) target).setColor(color);
    }

    public final void setNativeFont(Object target, Object font)
    {
        ((Graphics) target).setFont((Font) font);
    }

    /** The screen's size for the screen, else the size the target's clip began with. */
    public final int getNativeWidth(Object target)
    {
        Graphics g = (Graphics) target;
        // A target counts as the screen only if it is the same object getGraphics returns now.
        // Otherwise the width is the clip's right edge; for example, clipX 10 and clipWidth 30
        // give 40.
        return target == canvas.getGraphics() ? canvas.getWidth() : g.getClipX() + g.getClipWidth();
    }

    public final int getNativeHeight(Object target)
    {
        Graphics g = (Graphics) target;
        return target == canvas.getGraphics() ? canvas.getHeight() : g.getClipY() + g.getClipHeight();
    }

    public final int getNativeClipX(Object target)
    {
        return ((Graphics) target).getClipX();
    }

    public final int getNativeClipY(Object target)
    {
        return ((Graphics) target).getClipY();
    }

    /** Below full opacity the rectangle is blended in, as an image with alpha. */
    public final void fillRect(Object target, int x, int y, int width, int height)
    {
        Graphics g = (Graphics) target;
        if (alpha >= 255)
        {
            g.fillRect(x, y, width, height);
        }
        else if (width > 0 && height > 0)
        {
            // One ARGB pixel per cell, so 100 x 20 needs 2000 ints. The alpha goes in the top byte
            // over the current RGB: alpha 128 on 0x336699 gives 0x80336699.
            int[] pixels = new int[width * height];
            int argb = (alpha << 24) | (g.getColor() & 0xffffff);
            for (int i = 0; i < pixels.length; i++)
            {
                pixels[i] = argb;
            }
            // With processAlpha true, the image blends over what is already drawn instead of
            // replacing it.
            g.drawImage(Image.createRGBImage(pixels, width, height, true), x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void drawRect(Object target, int x, int y, int width, int height)
    {
        ((Graphics) target).drawRect(x, y, width, height);
    }

    public final void drawLine(Object target, int x1, int y1, int x2, int y2)
    {
        ((Graphics) target).drawLine(x1, y1, x2, y2);
    }

    public final void setClip(Object target, int x, int y, int width, int height)
    {
        ((Graphics) target).setClip(x, y, width, height);
    }

    /**
     * The corner arcs are fixed at 6 x 6 pixels.
     */
    public final void fillRoundRect(Object target, int x, int y, int width, int height)
    {
        ((Graphics) target).fillRoundRect(x, y, width, height, 6, 6);
    }

    public final void drawArc(Object target, int x, int y, int width, int height, int start, int extent)
    {
        ((Graphics) target).drawArc(x, y, width, height, start, extent);
    }

    public final void fillArc(Object target, int x, int y, int width, int height, int start, int extent)
    {
        ((Graphics) target).fillArc(x, y, width, height, start, extent);
    }

    public final void drawString(Object target, String text, int x, int y)
    {
        ((Graphics) target).drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void drawImage(Object target, Object image, int x, int y, int anchor)
    {
        ((Graphics) target).drawImage((Image) image, x, y, anchor);
    }

    public final void drawImage(Object target, Object image, int x, int y)
    {
        ((Graphics) target).drawImage((Image) image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public final void fillTriangle(Object target, int x1, int y1, int x2, int y2, int x3, int y3)
    {
        ((Graphics) target).fillTriangle(x1, y1, x2, y2, x3, y3);
    }

    /**
     * The scan length passed is width, so the rows in rgb must be packed with no gap between them.
     */
    public final void drawRGB(Object target, int[] rgb, int offset, int x, int y, int width, int height, boolean processAlpha)
    {
        ((Graphics) target).drawRGB(rgb, offset, width, x, y, width, height, processAlpha);
    }

    public final void fillRadialGradient(Object target, int color1, int color2, int x, int y, int width, int height,
                                      float relativeX, float relativeY, float relativeSize)
    {
        Graphics g = (Graphics) target;
        int color = g.getColor();
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        // The whole rectangle is filled with color2 first, so any part outside the circles keeps
        // the outer colour.
        g.setColor(color2);
        g.fillRect(x, y, width, height);
        // clipRect only narrows the clip, which keeps circles centred near an edge inside the
        // rectangle; the saved clip is restored with setClip afterwards.
        g.clipRect(x, y, width, height);
        int centreX = x + (int) (relativeX * width);
        int centreY = y + (int) (relativeY * height);
        // For example, width 100, height 60 and relativeSize 0.8 give circles starting at diameter
        // 80.
        int size = (int) (relativeSize * Math.max(width, height));
        // The phone draws no circle of diameter 1, so the one of 2 takes color1.
        for (int diameter = size; diameter > 1; diameter--)
        {
            // Blending over size - 2 makes diameter size pure color2 and diameter 2 pure color1.
            // With size 80, diameter 41 is 39/78, about halfway. When size is 2 or less, blend
            // returns color1.
            g.setColor(blend(color1, color2, diameter - 2, size - 2));
            g.fillArc(centreX - diameter / 2, centreY - diameter / 2, diameter, diameter, 0, 360);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
        g.setColor(color);
    }

    public final void fillLinearGradient(Object target, int color1, int color2, int x, int y, int width, int height,
                                   boolean horizontal)
    {
        Graphics g = (Graphics) target;
        int color = g.getColor();
        int steps = horizontal ? width : height;
        for (int i = 0; i < steps; i++)
        {
            // Column or row i gets i / (steps - 1) of the way, so the first is color1 and the last
            // is color2. A one-pixel span has steps - 1 = 0 and is color1.
            g.setColor(blend(color1, color2, i, steps - 1));
            if (horizontal)
            {
                g.fillRect(x + i, y, 1, height);
            }
            else
            {
                g.fillRect(x, y + i, width, 1);
            }
        }
        g.setColor(color);
    }

    /** Each channel of from moved step / steps of the way to to. */
    private static int blend(int from, int to, int step, int steps)
    {
        if (steps <= 0)
        {
            return from;
        }
        int color = 0;
        // Shifts 0, 8 and 16 take blue, green and red; masking with 0xff keeps the sign of a
        // negative colour out of the channel.
        for (int shift = 0; shift <= 16; shift += 8)
        {
            int start = (from >> shift) & 0xff;
            color |= (start + (((to >> shift) & 0xff) - start) * step / steps) << shift;
        }
        return color;
    }

    public final int getNativeAlpha()
    {
        return alpha;
    }

    public final void setNativeAlpha(int alpha)
    {
        // Not range-checked; fillRect treats any value of 255 or more as opaque.
        this.alpha = alpha;
    }
}
