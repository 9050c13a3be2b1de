/*
 * Keeps an ordered list of child components, places them with a LinearLayout that is vertical
 * unless replaced, and can scroll them vertically. Adding or removing a child sets or clears that
 * child's parent and asks the enclosing form to revalidate. layoutContainer runs the layout,
 * recurses into nested containers, then clamps the scroll offset again. Painting and hit testing
 * both shift by scrollY, so a point on screen maps to the content under it.
 */
import java.util.Vector;

/**
 * A component that holds others, placed by its layout. A scrollable container shows its
 * children shifted up by the scroll position.
 */
public class LayoutContainer extends ItemEvent
{
    private final Vector components = new Vector();
    private LinearLayout layout = new LinearLayout(LinearLayout.Y_AXIS);
    private boolean scrollable;
    /**
     * Pixels the content is shifted up. setScrollY keeps it between 0 and the overflow height, and
     * it stays 0 while the container is not scrollable.
     */
    private int scrollY;

    public LayoutContainer(String label)
    {
        setLabel(label);
    }

    public void setLayout(LinearLayout layout)
    {
        this.layout = layout;
    }

    public void addComponent(ItemEvent c)
    {
        addComponent(components.size(), c);
    }

    /** The constraint names a place in the layout; "Center" is the only place. */
    public void addComponent(Object constraint, ItemEvent c)
    {
        // The constraint is not read; the child is appended at the end exactly as with
        // addComponent(c).
        addComponent(c);
    }

    public void addComponent(int index, ItemEvent c)
    {
        // An index outside 0..size makes Vector throw before the parent is set.
        components.insertElementAt(c, index);
        c.setParent(this);
        changed();
    }

    public void removeComponent(ItemEvent c)
    {
        // A component that is not held is still given a null parent and still triggers a
        // revalidate.
        components.removeElement(c);
        c.setParent(null);
        changed();
    }

    public boolean contains(ItemEvent c)
    {
        return components.contains(c);
    }

    public final int getComponentCount()
    {
        return components.size();
    }

    public final ItemEvent getComponentAt(int index)
    {
        return (ItemEvent) components.elementAt(index);
    }

    public final int getComponentIndex(ItemEvent c)
    {
        return components.indexOf(c);
    }

    private void changed()
    {
        // A form revalidates itself; any other container uses the form it sits in and does nothing
        // while it is detached from one.
        BaseForm form = this instanceof BaseForm ? (BaseForm) this : getParentForm();
        if (form != null)
        {
            form.revalidate();
        }
    }

    /** Places the children, and theirs in turn. */
    public void layoutContainer()
    {
        layout.layoutContainer(this);
        for (int i = 0; i < components.size(); i++)
        {
            if (getComponentAt(i) instanceof LayoutContainer)
            {
                ((LayoutContainer) getComponentAt(i)).layoutContainer();
            }
        }
        // Clamps again, because the new layout can shrink the content below the old offset.
        setScrollY(scrollY);
    }

    public void setScrollable(boolean scrollable)
    {
        this.scrollable = scrollable;
        // Resets to the top. Turning scrolling off also forces the offset to 0, since the maximum
        // becomes 0.
        setScrollY(0);
    }

    public final int getScrollY()
    {
        return scrollY;
    }

    /** Kept between the top and the last screenful of the content. */
    public final void setScrollY(int y)
    {
        // Example: content 500 high in a container 300 high gives a maximum of 200, so
        // setScrollY(250) stores 200 and setScrollY(-10) stores 0.
        int max = scrollable ? Math.max(0, layout.getPreferredSize(this).getHeight() - getHeight()) : 0;
        scrollY = Math.max(0, Math.min(y, max));
        repaint();
    }

    public void paint(GraphicsContext g)
    {
    }

    protected LayoutSize calcPreferredSize()
    {
        return layout.getPreferredSize(this);
    }

    protected void paintChildren(GraphicsContext g, int clipX, int clipY, int clipWidth, int clipHeight)
    {
        g.translate(0, -scrollY);
        for (int i = 0; i < components.size(); i++)
        {
            getComponentAt(i).paintComponent(g, clipX, clipY, clipWidth, clipHeight);
        }
        // Undoes the shift so that the caller's translation, and the scroll bar, are not offset.
        g.translate(0, scrollY);
        int content = layout.getPreferredSize(this).getHeight();
        if (scrollable && content > getHeight())
        {
            // The children may have changed the clip, so it is reset to the requested area,
            // expressed relative to the current translation.
            g.setClip(clipX - g.getOffsetX(), clipY - g.getOffsetY(), clipWidth, clipHeight);
            paintScrollBar(g, 0, getHeight(), content, scrollY);
        }
    }

    /** The deepest visible component under the point, in this container's coordinates. */
    public final ItemEvent getComponentAt(int px, int py)
    {
        // Walks from last to first, so the child painted last, on top, wins when bounds overlap.
        for (int i = components.size() - 1; i >= 0; i--)
        {
            ItemEvent c = getComponentAt(i);
            // Adding scrollY turns the screen point into content coordinates, where the children's
            // bounds lie.
            if (c.isVisible() && c.getBounds().contains(px, py + scrollY))
            {
                if (c instanceof LayoutContainer)
                {
                    // A nested container gets the point relative to its own origin and applies its
                    // own scroll. If none of its children is under the point, the container itself
                    // is returned.
                    ItemEvent inner = ((LayoutContainer) c).getComponentAt(px - c.getX(), py + scrollY - c.getY());
                    if (inner != null)
                    {
                        return inner;
                    }
                }
                return c;
            }
        }
        return null;
    }
}
