/**
 * A rectangle: position and size.
 */
public final class Bounds
{
    private int x;
    private int y;
    private int width;
    private int height;

    public Bounds(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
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

    /**
     * The test is half-open: the left and top edges are inside and the right and bottom edges
     * outside. Bounds(0,0,10,10) contains (9,9) but not (10,10), and a zero or negative size
     * contains nothing.
     */
    public final boolean contains(int px, int py)
    {
        return px >= x && py >= y && px < x + width && py < y + height;
    }
}
