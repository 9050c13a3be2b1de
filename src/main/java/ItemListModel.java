/*
 * Stores the items in a Vector and the selection as a bare index that starts at 0, even when the
 * model is empty. The array constructor copies the items without firing. addItem tells the
 * LayerListeners ADDED with the new item's index, for example 3 for a fourth item.
 * setSelectedIndex stores any int without a range check and tells the TileListeners only when the
 * value actually changes. getItemAt passes an out-of-range index on to Vector.elementAt, which
 * throws.
 */
import java.util.Vector;

/**
 * The items of a list and its selection. Item changes are told to the LayerListeners, selection
 * changes to the TileListeners.
 */
public class ItemListModel
{
    private final Vector items = new Vector();
    private int selectedIndex;
    private final EventDispatcher itemListeners = new EventDispatcher();
    private final EventDispatcher selectionListeners = new EventDispatcher();

    public ItemListModel()
    {
    }

    public ItemListModel(Object[] items)
    {
        for (int i = 0; i < items.length; i++)
        {
            this.items.addElement(items[i]);
        }
    }

    public final void addItem(Object item)
    {
        items.addElement(item);
        itemListeners.fireItemsChanged(LayerListener.ADDED, items.size() - 1);
    }

    public final Object getItemAt(int index)
    {
        return items.elementAt(index);
    }

    public final int getSize()
    {
        return items.size();
    }

    public final int getSelectedIndex()
    {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index)
    {
        int old = selectedIndex;
        selectedIndex = index;
        // Setting the same index again fires nothing.
        if (old != index)
        {
            selectionListeners.fireSelectionChanged(old, index);
        }
    }

    public final void addLayerListener(LayerListener listener)
    {
        itemListeners.addListener(listener);
    }

    public final void removeLayerListener(LayerListener listener)
    {
        itemListeners.removeListener(listener);
    }

    public final void addTileListener(TileListener listener)
    {
        selectionListeners.addListener(listener);
    }

    public final void removeTileListener(TileListener listener)
    {
        selectionListeners.removeListener(listener);
    }
}
