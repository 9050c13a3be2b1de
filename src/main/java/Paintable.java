import javax.microedition.lcdui.Image;

/**
 * An image that GraphicsContext.paint draws: the snapshot of a component as it looked when this
 * was made.
 */
public final class Paintable
{
    private final Image image;

    public Paintable(ItemEvent source)
    {
        image = Image.createImage(Math.max(1, source.getWidth()), Math.max(1, source.getHeight()));
        GraphicsContext g = new GraphicsContext(image.getGraphics());
        g.translate(-source.getX(), -source.getY());
        source.paintComponent(g, 0, 0, image.getWidth(), image.getHeight());
    }

    public final void paint(GraphicsContext g, Object target, int x, int y)
    {
        g.drawImage(image, x, y, 0);
    }
}
