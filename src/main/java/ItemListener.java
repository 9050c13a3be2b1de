/**
 * Told when the focus of a form moves to another component.
 */
public interface ItemListener
{
    void focusGained(ItemEvent item);
}
