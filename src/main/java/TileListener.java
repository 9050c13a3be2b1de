/**
 * Told when the selection of a list model changes.
 */
public interface TileListener
{
    void selectionChanged(int oldIndex, int newIndex);
}
