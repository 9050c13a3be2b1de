/**
 * The transition that ends at once: the next form is drawn in its first frame.
 */
public final class Transitions extends FormItemBase
{
    public static FormItemBase createEmpty()
    {
        return new Transitions();
    }

    public final boolean isActive()
    {
        return false;
    }

    public final void paint(GraphicsContext g)
    {
        ItemEvent next = getSecond();
        if (next != null)
        {
            next.paintComponent(g, 0, 0, next.getWidth(), next.getHeight());
        }
    }
}
