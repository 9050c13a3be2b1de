/**
 * The list's cell: a label that takes each item's text in turn, numbered "1. " on unless
 * setNumbered(false), and a focus cell that paints the selected item highlighted.
 */
public class DefaultCellProvider extends LabelItem implements CellProvider
{
    private final LabelItem focusCell = new LabelItem("");
    private boolean numbered = true;

    public DefaultCellProvider()
    {
        super("");
        setLabel("ListItem");
        focusCell.setLabel("ListFocus");
    }

    public final void setNumbered(boolean numbered)
    {
        this.numbered = numbered;
    }

    public final ItemEvent getCellComponent(SelectableField list, Object value, int index, boolean selected)
    {
        LabelItem cell = selected ? focusCell : this;
        cell.setText(numbered ? (index + 1) + ". " + value : String.valueOf(value));
        return cell;
    }

    public final ItemEvent getDefaultCell()
    {
        return focusCell;
    }
}
