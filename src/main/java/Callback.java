/**
 * What a dialog paints behind itself: the snapshot of the form it covers, tinted with that
 * form's tint colour (0xAARRGGBB; alpha 0 leaves it untinted).
 */
public final class Callback
{
    private final Paintable behind;
    private final int tint;

    public Callback(Paintable behind, int tint)
    {
        this.behind = behind;
        this.tint = tint;
    }

    public final void paint(GraphicsContext g, int width, int height)
    {
        g.paint(behind, 0, 0);
        g.setColor(tint);
        g.drawWithAlpha(0, 0, width, height, (byte) (tint >>> 24));
    }
}
