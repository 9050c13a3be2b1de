/**
 * A preferred size, as a component asks for it.
 */
public final class LayoutSize
{
    private final int width;
    private final int height;

    public LayoutSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }
}
