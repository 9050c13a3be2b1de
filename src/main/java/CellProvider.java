/**
 * Paints the cells of a list: the component that draws one item, and the one behind the
 * selected item.
 */
public interface CellProvider
{
    ItemEvent getCellComponent(SelectableField list, Object value, int index, boolean selected);

    ItemEvent getDefaultCell();
}
