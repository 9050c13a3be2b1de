/**
 * Something drawn over several frames until it is no longer active.
 */
public interface Animatable
{
    boolean isActive();

    void paint(GraphicsContext g);
}
