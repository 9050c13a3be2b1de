/**
 * One line of text.
 */
public class LabelItem extends ItemEvent
{
    /**
     * Replaced by setText, which repaints but does not itself revalidate the form, so a longer
     * text keeps the width measured before.
     */
    private String text;

    public LabelItem(String text)
    {
        this.text = text;
        setLabel("Label");
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String text)
    {
        this.text = text;
        repaint();
    }

    public void paint(GraphicsContext g)
    {
        drawText(g, text, 0);
    }

    protected LayoutSize calcPreferredSize()
    {
        Bundle s = getCurrentStyle();
        // The label is sized for one line: its width is the text's pixel width plus left and right
        // padding, and its height is one font line plus top and bottom padding.
        return new LayoutSize(s.getFont().stringWidth(text) + s.getPadding(false, Bundle.LEFT) + s.getPadding(false, Bundle.RIGHT),
                              s.getFont().getHeight() + s.getPadding(false, Bundle.TOP) + s.getPadding(false, Bundle.BOTTOM));
    }
}
