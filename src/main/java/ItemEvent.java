/**
 * The base visual component. Subclasses draw their content in paint, give their preferred size in
 * calcPreferredSize and take keys in handleKey and taps in onPointerPressed/Released. The label
 * names the component's style.
 */
public abstract class ItemEvent implements ResourceListener
{
    private int x;
    private int y;
    private int width;
    private int height;
    private ItemEvent parent;
    private String label = "Component";
    private Bundle style;
    private Bundle selectedStyle;
    private boolean visible = true;
    private boolean focusable;
    private final boolean enabled = true;
    private boolean focused;
    private int clipLeft;
    private int clipTop;
    private int clipRight;
    private int clipBottom;

    public void setLabel(String label)
    {
        this.label = label;
        style = null;
        selectedStyle = null;
    }

    public String getLabel()
    {
        return label;
    }

    public final Bundle getStyle()
    {
        if (style == null)
        {
            style = ThemeManager.getInstance().createStyle(label, false);
            style.addStyleListener(this);
        }
        return style;
    }

    public final Bundle getSelectedStyle()
    {
        if (selectedStyle == null)
        {
            selectedStyle = ThemeManager.getInstance().createStyle(label, true);
            selectedStyle.addStyleListener(this);
        }
        return selectedStyle;
    }

    /** The focused style while this has the focus, else the plain one. */
    public final Bundle getCurrentStyle()
    {
        return focused ? getSelectedStyle() : getStyle();
    }

    public void styleChanged(String property, Bundle changed)
    {
        repaint();
    }

    /** Paints this component's own content, in its own coordinates. */
    public abstract void paint(GraphicsContext g);

    /** The preferred size, padding included. */
    protected abstract LayoutSize calcPreferredSize();

    public void handleKey(int keyCode)
    {
    }

    /** Whether this component uses the up/down game action itself instead of the form moving the focus. */
    public boolean handlesKey(int action)
    {
        return false;
    }

    public void onPointerPressed(int x, int y)
    {
    }

    public void onPointerReleased(int x, int y)
    {
    }

    /** The area the form scrolls into view when this gets the focus, in the parent's coordinates. */
    protected Bounds getVisibleBounds()
    {
        return getBounds();
    }

    public final int getPreferredWidth()
    {
        return calcPreferredSize().getWidth();
    }

    public final int getPreferredHeight()
    {
        return calcPreferredSize().getHeight();
    }

    public final void setBounds(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final Bounds getBounds()
    {
        return new Bounds(x, y, width, height);
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    /** The position on the form, scrolling included. */
    public final int getAbsoluteX()
    {
        return parent == null ? x : parent.getAbsoluteX() + x;
    }

    public final int getAbsoluteY()
    {
        return parent == null ? y : parent.getAbsoluteY() - parent.getScrollY() + y;
    }

    public int getScrollY()
    {
        return 0;
    }

    public final ItemEvent getParent()
    {
        return parent;
    }

    final void setParent(ItemEvent parent)
    {
        this.parent = parent;
    }

    public final BaseForm getParentForm()
    {
        ItemEvent c = parent;
        while (c != null && !(c instanceof BaseForm))
        {
            c = c.parent;
        }
        return (BaseForm) c;
    }

    /**
     * A hidden component takes no room and no focus; its form lays out again.
     */
    public final void setVisible(boolean visible)
    {
        this.visible = visible;
        BaseForm form = getParentForm();
        if (form != null)
        {
            form.revalidate();
        }
    }

    public final boolean isVisible()
    {
        return visible;
    }

    public final void setFocusable(boolean focusable)
    {
        this.focusable = focusable;
    }

    public final boolean isFocusable()
    {
        return focusable;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    final void setFocus(boolean focused)
    {
        this.focused = focused;
    }

    public final void repaint()
    {
        Bootstrap runtime = Bootstrap.getInstance();
        if (runtime != null)
        {
            runtime.repaint();
        }
    }

    /**
     * Paints this component where it lies inside the clip, which is in screen coordinates; the
     * context's offset is the parent's origin.
     */
    public final void paintComponent(GraphicsContext g, int clipX, int clipY, int clipWidth, int clipHeight)
    {
        int left = Math.max(clipX, g.getOffsetX() + x);
        int top = Math.max(clipY, g.getOffsetY() + y);
        int right = Math.min(clipX + clipWidth, g.getOffsetX() + x + width);
        int bottom = Math.min(clipY + clipHeight, g.getOffsetY() + y + height);
        if (!visible || right <= left || bottom <= top)
        {
            return;
        }
        clipLeft = left;
        clipTop = top;
        clipRight = right;
        clipBottom = bottom;
        g.translate(x, y);
        g.setClip(left - g.getOffsetX(), top - g.getOffsetY(), right - left, bottom - top);
        paintBackground(g);
        paint(g);
        paintChildren(g, left, top, right - left, bottom - top);
        g.setClip(left - g.getOffsetX(), top - g.getOffsetY(), right - left, bottom - top);
        paintBorder(g);
        g.translate(-x, -y);
    }

    /**
     * While this paints, paints a part of it (a cell) inside the rectangle x, y, width, height of
     * this component and inside what of this is on screen.
     */
    final void paintPart(ItemEvent part, GraphicsContext g, int x, int y, int width, int height)
    {
        int left = Math.max(clipLeft, g.getOffsetX() + x);
        int top = Math.max(clipTop, g.getOffsetY() + y);
        part.paintComponent(g, left, top, Math.min(clipRight, g.getOffsetX() + x + width) - left,
                            Math.min(clipBottom, g.getOffsetY() + y + height) - top);
        g.setClip(clipLeft - g.getOffsetX(), clipTop - g.getOffsetY(), clipRight - clipLeft, clipBottom - clipTop);
    }

    protected void paintBackground(GraphicsContext g)
    {
        Bundle s = getCurrentStyle();
        if (s.isOpaque())
        {
            g.setColor(s.getBgColor());
            g.fillRect(0, 0, width, height);
        }
    }

    protected void paintChildren(GraphicsContext g, int clipX, int clipY, int clipWidth, int clipHeight)
    {
    }

    protected void paintBorder(GraphicsContext g)
    {
        Layer border = getCurrentStyle().getBorder();
        if (border != null)
        {
            border.paint(g, width, height);
        }
    }

    /**
     * Draws the scroll bar's thumb at the right edge: of content pixels, the visible ones from
     * scroll on show in the band from top down.
     */
    protected final void paintScrollBar(GraphicsContext g, int top, int visible, int content, int scroll)
    {
        int bar = ThemeManager.getInstance().getLookAndFeel().getScrollBarWidth();
        g.setColor(0x808080);
        g.fillRect(width - bar, top + visible * scroll / content, bar, Math.max(bar, visible * visible / content));
    }

    /** Draws one line of text in the current style at the padding's corner, shifted down by y. */
    protected final void drawText(GraphicsContext g, String text, int y)
    {
        Bundle s = getCurrentStyle();
        g.setFont(s.getFont());
        g.setColor(s.getFgColor());
        g.drawString(text, s.getPadding(false, Bundle.LEFT), s.getPadding(false, Bundle.TOP) + y);
    }
}
