/**
 * Told when the items of a list model change.
 */
public interface LayerListener
{
    int ADDED = 1;

    void itemsChanged(int status, int index);
}
