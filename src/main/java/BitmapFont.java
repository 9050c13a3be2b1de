/**
 * A font that draws its own glyphs, so GraphicsContext hands its text to drawChars instead of
 * the native font.
 */
public abstract class BitmapFont extends TextFont
{
    protected BitmapFont()
    {
        super(null);
    }

    public abstract int getHeight();

    public abstract int stringWidth(String text);

    public abstract int charWidth(char ch);

    public abstract void drawChars(GraphicsContext g, char[] chars, int offset, int length, int x, int y);
}
