import javax.microedition.lcdui.Font;

/**
 * A font. The plain kind wraps the phone's native font, which the GraphicsPort draws with.
 */
public class TextFont
{
    private static TextFont defaultFont;
    private final Font font;

    protected TextFont(Font font)
    {
        this.font = font;
    }

    public static TextFont getDefault()
    {
        if (defaultFont == null)
        {
            defaultFont = new TextFont(Font.getDefaultFont());
        }
        return defaultFont;
    }

    public final Object getNativeHandle()
    {
        return font;
    }

    public int getHeight()
    {
        return font.getHeight();
    }

    public int stringWidth(String text)
    {
        return font.stringWidth(text);
    }

    public int charWidth(char ch)
    {
        return font.charWidth(ch);
    }

    /**
     * Draws the characters at x, y of the context, untranslated.
     */
    public void drawChars(GraphicsContext g, char[] chars, int offset, int length, int x, int y)
    {
        g.drawString(new String(chars, offset, length), x, y);
    }
}
