/**
 * Centre layout for dialogs: the centre component fills the container inside its padding.
 */
public final class BorderLayout extends LinearLayout
{
    public BorderLayout()
    {
        super(Y_AXIS);
    }

    public final void layoutContainer(LayoutContainer parent)
    {
        Bundle s = parent.getStyle();
        int left = s.getPadding(false, Bundle.LEFT);
        int top = s.getPadding(false, Bundle.TOP);
        // Every child gets the same whole area inside the padding, so children overlap rather than
        // stack; a 100x50 parent with 2-pixel padding gives each child the bounds 2, 2, 96, 46.
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            parent.getComponentAt(i).setBounds(left, top, parent.getWidth() - left - s.getPadding(false, Bundle.RIGHT),
                                               parent.getHeight() - top - s.getPadding(false, Bundle.BOTTOM));
        }
    }
}
