/**
 * A border: a rectangle of one colour and thickness drawn just inside a component's edge.
 */
public final class Layer
{
    private final int color;
    private final int thickness;

    public Layer(int color, int thickness)
    {
        this.color = color;
        this.thickness = thickness;
    }

    public final void paint(GraphicsContext g, int width, int height)
    {
        g.setColor(color);
        for (int i = 0; i < thickness; i++)
        {
            g.drawRect(i, i, width - 1 - 2 * i, height - 1 - 2 * i);
        }
    }
}
