/**
 * Base for animatable form items that keep a pair of ItemEvent references: setPair stores both and
 * lays out each one that is a LayoutContainer, and reset sets both back to null. Subclasses supply
 * isActive and paint; onActivate does nothing and setFlag returns this unchanged unless
 * overridden.
 */
public abstract class FormItemBase implements Animatable {
    private ItemEvent first;
    private ItemEvent second;

    public final void setPair(ItemEvent left, ItemEvent right) {
        first = left;
        second = right;
        if (left != null && left instanceof LayoutContainer)
            ((LayoutContainer) left).layoutContainer();
        if (right != null && right instanceof LayoutContainer)
            ((LayoutContainer) right).layoutContainer();
    }

    public void onActivate() {
    }

    public abstract boolean isActive();

    public abstract void paint(GraphicsContext g);

    public final ItemEvent getSecond() {
        return second;
    }

    public final ItemEvent getFirst() {
        return first;
    }

    public void reset() {
        first = null;
        second = null;
    }

    public FormItemBase setFlag(boolean flag) {
        return this;
    }
}
