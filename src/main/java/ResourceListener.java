/**
 * Told when a property of a style changes.
 */
public interface ResourceListener
{
    void styleChanged(String property, Bundle style);
}
