/**
 * Told when the items of a list model change.
 */
public interface LayerListener
{
    int ADDED = 1;
    int REMOVED = 2;

    void itemsChanged(int status, int index);
}
