/**
 * The one look: draws combos (the selected item and a down arrow) and sizes them and scroll bars.
 */
public final class DefaultLookAndFeel
{
    /**
     * The width of the down arrow in pixels; its height is ARROW / 2 + 1, which is 4.
     */
    private static final int ARROW = 7;

    public final int getScrollBarWidth()
    {
        return 4;
    }

    public final void drawComboBox(GraphicsContext g, ComboBox combo)
    {
        Bundle style = combo.getCurrentStyle();
        // The arrow plus the right padding on both of its sides; for example, padding 2 gives 7 +
        // 4 = 11.
        int arrowSpace = ARROW + 2 * style.getPadding(false, Bundle.RIGHT);
        int index = combo.getSelectedIndex();
        // A selected index of -1 or one past the end draws no cell, only the arrow.
        if (index >= 0 && index < combo.getModel().getSize())
        {
            ItemEvent cell = combo.getCellProvider().getCellComponent(combo, combo.getModel().getItemAt(index), index, false);
            cell.setBounds(0, 0, combo.getWidth() - arrowSpace, combo.getHeight());
            combo.paintPart(cell, g, 0, 0, combo.getWidth() - arrowSpace, combo.getHeight());
        }
        int x = combo.getWidth() - arrowSpace + style.getPadding(false, Bundle.LEFT);
        // This centres the arrow vertically: a height of 20 gives (20 - 3) / 2 = 8, so the
        // triangle runs from y 8 to 12.
        int y = (combo.getHeight() - ARROW / 2) / 2;
        g.setColor(style.getFgColor());
        g.fillTriangle(x, y, x + ARROW, y, x + ARROW / 2, y + ARROW / 2 + 1);
    }

    /**
     * Wide enough for its longest item and the arrow, one item high.
     */
    public final LayoutSize getComboBoxSize(ComboBox combo)
    {
        Bundle style = combo.getStyle();
        CellProvider cells = combo.getCellProvider();
        int width = 0;
        int height = 0;
        ItemListModel model = combo.getModel();
        for (int i = 0; i < model.getSize(); i++)
        {
            ItemEvent cell = cells.getCellComponent(combo, model.getItemAt(i), i, false);
            width = Math.max(width, cell.getPreferredWidth());
            height = Math.max(height, cell.getPreferredHeight());
        }
        // With no items, the box is still one font line plus 2 high.
        if (height == 0)
        {
            height = style.getFont().getHeight() + 2;
        }
        // The width matches drawComboBox: the widest cell, the arrow, two right paddings and one
        // left padding.
        return new LayoutSize(width + ARROW + 2 * style.getPadding(false, Bundle.RIGHT) + style.getPadding(false, Bundle.LEFT),
                              height + style.getPadding(false, Bundle.TOP) + style.getPadding(false, Bundle.BOTTOM));
    }
}
