/**
 * Places the visible children one after another, top to bottom (Y_AXIS, each as wide as the
 * container and as high as it asks) or left to right (X_AXIS, in equal shares of the width).
 */
public class LinearLayout
{
    public static final int X_AXIS = 1;
    public static final int Y_AXIS = 2;

    /**
     * Only Y_AXIS is tested for; any other value is handled as X_AXIS by both methods.
     */
    private final int axis;

    public LinearLayout(int axis)
    {
        this.axis = axis;
    }

    public void layoutContainer(LayoutContainer parent)
    {
        Bundle s = parent.getStyle();
        int left = s.getPadding(false, Bundle.LEFT);
        int top = s.getPadding(false, Bundle.TOP);
        int innerWidth = parent.getWidth() - left - s.getPadding(false, Bundle.RIGHT);
        int innerHeight = parent.getHeight() - top - s.getPadding(false, Bundle.BOTTOM);
        // Visible children only; their count is the divisor of the horizontal shares. With none
        // visible, the placing loop never reaches that division.
        int count = 0;
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            if (parent.getComponentAt(i).isVisible())
            {
                count++;
            }
        }
        int position = axis == Y_AXIS ? top : left;
        for (int i = 0, placed = 0; i < parent.getComponentCount(); i++)
        {
            ItemEvent c = parent.getComponentAt(i);
            if (!c.isVisible())
            {
                continue;
            }
            Bundle m = c.getStyle();
            if (axis == Y_AXIS)
            {
                // Vertically, each child's top and bottom margins stack with its neighbours'
                // margins, and children past the container's height are simply placed below it.
                position += m.getMargin(Bundle.TOP);
                int h = c.getPreferredHeight();
                c.setBounds(left + m.getMargin(Bundle.LEFT), position,
                            innerWidth - m.getMargin(Bundle.LEFT) - m.getMargin(Bundle.RIGHT), h);
                position += h + m.getMargin(Bundle.BOTTOM);
            }
            else
            {
                // The last child takes the remainder. Example: 100 inner pixels and 3 visible
                // children give widths 33, 33 and 34.
                int w = innerWidth / count + (placed == count - 1 ? innerWidth % count : 0);
                // Horizontally, margins and preferred widths are ignored, and every child gets the
                // full inner height.
                c.setBounds(position, top, w, innerHeight);
                position += w;
                placed++;
            }
        }
    }

    public LayoutSize getPreferredSize(LayoutContainer parent)
    {
        int width = 0;
        int height = 0;
        for (int i = 0; i < parent.getComponentCount(); i++)
        {
            ItemEvent c = parent.getComponentAt(i);
            if (!c.isVisible())
            {
                continue;
            }
            Bundle m = c.getStyle();
            // Margins are counted here even for X_AXIS, where layoutContainer ignores them, so the
            // preferred width can exceed the space the placed children fill.
            int w = c.getPreferredWidth() + m.getMargin(Bundle.LEFT) + m.getMargin(Bundle.RIGHT);
            int h = c.getPreferredHeight() + m.getMargin(Bundle.TOP) + m.getMargin(Bundle.BOTTOM);
            if (axis == Y_AXIS)
            {
                width = Math.max(width, w);
                height += h;
            }
            else
            {
                width += w;
                height = Math.max(height, h);
            }
        }
        Bundle s = parent.getStyle();
        return new LayoutSize(width + s.getPadding(false, Bundle.LEFT) + s.getPadding(false, Bundle.RIGHT),
                              height + s.getPadding(false, Bundle.TOP) + s.getPadding(false, Bundle.BOTTOM));
    }
}
