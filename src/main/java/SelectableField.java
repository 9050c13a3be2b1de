/*
 * Shows the items of an ItemListModel as rows of equal height, each drawn by a component from the
 * CellProvider. The model holds the selection, so the list listens to it and revalidates or
 * repaints when items or the selection change. Keys come in through handleKey and processKey, and
 * taps through onPointerReleased. Both end in pick, which closes a closing AlertDialog first and
 * then fires a CommandEvent carrying eventSource. paint recomputes rowScroll each time so that the
 * selected row lies inside the inner area, and getVisibleBounds reports that same row.
 */
import javax.microedition.lcdui.Canvas;

/**
 * A list of items, one of them selected. Up/down move the selection while it takes input on
 * focus; select or a tap on an item picks it: its ActionHandlers get an event whose source is
 * eventSource, and a list in a dialog that closes on select closes it. The rows scroll to keep
 * the selection in sight.
 */
public class SelectableField extends ItemEvent implements LayerListener, TileListener
{
    EventDispatcher listeners = new EventDispatcher();
    /**
     * Defaults to the list itself. It is package-visible so that another object can be named as
     * the source of picks.
     */
    Object eventSource = this;
    boolean closeOnSelect;
    private ItemListModel model;
    private CellProvider cellProvider = new DefaultCellProvider();
    private boolean inputOnFocus = true;
    private boolean scrollVisible = true;
    private boolean smoothScrolling;
    private int fixedSelection;
    private int itemGap = 1;
    /**
     * Pixels the rows are shifted up. Only paint updates it, clamped around the selection; taps
     * and getVisibleBounds read the last painted value.
     */
    private int rowScroll;

    public SelectableField(ItemListModel model)
    {
        setLabel("List");
        setModel(model);
        setFocusable(true);
    }

    public final ItemListModel getModel()
    {
        return model;
    }

    /** Shows another set of items. */
    public final void setModel(ItemListModel model)
    {
        if (this.model != null)
        {
            // Unregisters from the old model first, so that its later changes no longer repaint
            // this list.
            detach();
        }
        this.model = model;
        model.addLayerListener(this);
        model.addTileListener(this);
        // Called directly so the form lays out again for the new item count.
        itemsChanged(ADDED, 0);
    }

    /** Stops following the model, which outlives this list (a combo's popup). */
    final void detach()
    {
        model.removeLayerListener(this);
        model.removeTileListener(this);
    }

    public final void addItem(Object item)
    {
        model.addItem(item);
    }

    public final void addActionHandler(ActionHandler handler)
    {
        listeners.addListener(handler);
    }

    public final int getSelectedIndex()
    {
        return model.getSelectedIndex();
    }

    public void setSelectedIndex(int index, boolean scrollTo)
    {
        // scrollTo is not read. The next paint brings the selected row into view by clamping
        // rowScroll around it.
        model.setSelectedIndex(index);
    }

    public final void itemsChanged(int status, int index)
    {
        // The item count sets the preferred height, so the form must lay out again. Without a
        // form, the list only repaints.
        BaseForm form = getParentForm();
        if (form != null)
        {
            form.revalidate();
        }
        repaint();
    }

    public final void selectionChanged(int oldIndex, int newIndex)
    {
        repaint();
    }

    public final CellProvider getCellProvider()
    {
        return cellProvider;
    }

    public final void setCellProvider(CellProvider cellProvider)
    {
        this.cellProvider = cellProvider;
    }

    public final void setInputOnFocus(boolean inputOnFocus)
    {
        this.inputOnFocus = inputOnFocus;
    }

    public final void setScrollVisible(boolean scrollVisible)
    {
        this.scrollVisible = scrollVisible;
    }

    public final void setSmoothScrolling(boolean smoothScrolling)
    {
        this.smoothScrolling = smoothScrolling;
    }

    public final boolean isSmoothScrolling()
    {
        return smoothScrolling;
    }

    public final void setFixedSelection(int fixedSelection)
    {
        this.fixedSelection = fixedSelection;
    }

    public final int getFixedSelection()
    {
        return fixedSelection;
    }

    public final void setItemGap(int itemGap)
    {
        this.itemGap = itemGap;
    }

    public final int getItemGap()
    {
        return itemGap;
    }

    public boolean handlesKey(int action)
    {
        int index = getSelectedIndex();
        // Handled only while inputOnFocus is on and a row exists in that direction. Example: with
        // 5 items and index 4, DOWN returns false.
        return inputOnFocus && (action == Canvas.UP && index > 0 || action == Canvas.DOWN && index < model.getSize() - 1);
    }

    /** Up/down move the selection, select picks it. */
    public final void processKey(int keyCode)
    {
        // Turns the raw key code into a game action such as UP, DOWN or FIRE.
        int action = Bootstrap.getInstance().getKeyAction(keyCode);
        if (action == Canvas.FIRE)
        {
            // FIRE picks even when inputOnFocus is off.
            pick();
        }
        else if (handlesKey(action))
        {
            setSelectedIndex(getSelectedIndex() + (action == Canvas.UP ? -1 : 1), true);
        }
    }

    public void handleKey(int keyCode)
    {
        processKey(keyCode);
    }

    public void onPointerReleased(int x, int y)
    {
        // Converts the tap to a row index. Example: top at 100, top padding 1, rowScroll 40, row
        // height 20 and a tap at 131 give (131-100-1+40)/20 = 3. Division truncates toward zero,
        // so a point less than one row above the first row still gives 0.
        int row = (y - getAbsoluteY() - getCurrentStyle().getPadding(false, Bundle.TOP) + rowScroll) / rowHeight();
        if (row >= 0 && row < model.getSize())
        {
            setSelectedIndex(row, true);
            pick();
        }
    }

    /** Tells the listeners of the pick, after closing the dialog this list closes. */
    final void pick()
    {
        BaseForm form = getParentForm();
        // The dialog is disposed with its own okCommand before the listeners are told.
        if (closeOnSelect && form instanceof AlertDialog)
        {
            ((AlertDialog) form).dispose(((AlertDialog) form).okCommand);
        }
        listeners.fireActionEvent(new CommandEvent(eventSource));
    }

    private int rowHeight()
    {
        // Starts at 1, so an empty list or zero-height cells still give a positive row height,
        // which onPointerReleased divides by.
        int height = 1;
        for (int i = 0; i < model.getSize(); i++)
        {
            // Every row is as tall as the tallest cell. This walks all items on each call, and the
            // method is called by paint, taps and layout.
            height = Math.max(height, cellProvider.getCellComponent(this, model.getItemAt(i), i, false).getPreferredHeight());
        }
        return height + itemGap;
    }

    /** The selected row. */
    protected Bounds getVisibleBounds()
    {
        int row = rowHeight();
        // Example: row height 20, selected index 3, top padding 1 and rowScroll 40 give a row
        // starting 1 + 60 - 40 = 21 pixels below the list's top.
        return new Bounds(getX(), getY() + getCurrentStyle().getPadding(false, Bundle.TOP) + getSelectedIndex() * row - rowScroll,
                          getWidth(), row);
    }

    public void paint(GraphicsContext g)
    {
        Bundle s = getCurrentStyle();
        int top = s.getPadding(false, Bundle.TOP);
        int left = s.getPadding(false, Bundle.LEFT);
        int inner = getHeight() - top - s.getPadding(false, Bundle.BOTTOM);
        int row = rowHeight();
        int selected = getSelectedIndex();
        // Keeps the selected row fully inside. Example: row 20, inner 60, selected 5 and a
        // previous value of 0 give max(min(0, 100), 120 - 60) = 60.
        rowScroll = Math.max(Math.min(rowScroll, selected * row), (selected + 1) * row - inner);
        // Then limits it to the content's overflow, so the list never scrolls past its last row or
        // above its first.
        rowScroll = Math.max(0, Math.min(rowScroll, model.getSize() * row - inner));
        // The scroll bar's width is reserved only when the rows are taller than the inner area and
        // the bar is enabled.
        int bar = scrollVisible && model.getSize() * row > inner ? ThemeManager.getInstance().getLookAndFeel().getScrollBarWidth() : 0;
        int width = getWidth() - left - s.getPadding(false, Bundle.RIGHT) - bar;
        for (int i = 0; i < model.getSize(); i++)
        {
            ItemEvent cell = cellProvider.getCellComponent(this, model.getItemAt(i), i, i == selected);
            // Each cell is itemGap shorter than the row, leaving that gap below it.
            cell.setBounds(left, top + i * row - rowScroll, width, row - itemGap);
            paintPart(cell, g, left, top, width, inner);
        }
        if (bar > 0)
        {
            paintScrollBar(g, top, inner, model.getSize() * row, rowScroll);
        }
    }

    protected LayoutSize calcPreferredSize()
    {
        Bundle s = getCurrentStyle();
        int width = 0;
        for (int i = 0; i < model.getSize(); i++)
        {
            width = Math.max(width, cellProvider.getCellComponent(this, model.getItemAt(i), i, false).getPreferredWidth());
        }
        // Every row counts its gap, and no width is reserved for a scroll bar.
        return new LayoutSize(width + s.getPadding(false, Bundle.LEFT) + s.getPadding(false, Bundle.RIGHT),
                              model.getSize() * rowHeight() + s.getPadding(false, Bundle.TOP) + s.getPadding(false, Bundle.BOTTOM));
    }
}
