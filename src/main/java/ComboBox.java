/*
 * Shows a one-line selection field that, when fired by the select key or a pointer release, opens
 * a modal popup holding a full SelectableField over the same item model, cell provider and
 * listeners. The popup is sized and placed next to the field from its screen position, the form
 * height left after the soft button bar and the list's preferred size. While the popup is shown,
 * the form's tint is cleared and BaseForm.comboLock holds useAnimation. Both are restored
 * afterwards, and a cancel result rolls the selection back to the index held before opening.
 */
import javax.microedition.lcdui.Canvas;

public final class ComboBox extends SelectableField
{

    public ComboBox(Object[] items)
    {
		this(new ItemListModel(items));
    }

    public ComboBox()
    {
		this(new ItemListModel());
    }

    private ComboBox(ItemListModel model)
    {
		super(model);
		// useAnimation copies the static animated flag once at construction, so each box keeps the
		// value it was built with.
		useAnimation = animated;
	     // super.setLabel is called here instead of the overriding setLabel, so the Item and Focus
	     // labels below are set by hand with the fixed ComboBox prefix.
	     super.setLabel("ComboBox");	
		((DefaultCellProvider)getCellProvider()).setNumbered(false);
		setInputOnFocus(false);
		setScrollVisible(false);
		setFixedSelection(1);
		if(getCellProvider() instanceof ItemEvent)
		{
		    ((ItemEvent)getCellProvider()).setLabel("ComboBoxItem");
		}
		ItemEvent focusCell = getCellProvider().getDefaultCell();
		if(focusCell != null)
	     focusCell.setLabel("ComboBoxFocus");
    }

    public final void setLabel(String label)
    {
		// Keeps the cell provider and its default focus cell named as the label plus Item and
		// Focus, matching the constructor's naming; a null default cell is skipped.
		super.setLabel(label);
		if(getCellProvider() instanceof ItemEvent)
		{
		    ((ItemEvent)getCellProvider()).setLabel(label + "Item");
		}
		ItemEvent focusCell = getCellProvider().getDefaultCell();
		if(focusCell != null)
	     focusCell.setLabel(label + "Focus");
    }

    /**
     * Does nothing, so a call here leaves the selected index unchanged.
     */
    protected final void clearSelection()
    {
    }

    protected final Bounds getVisibleBounds()
    {
		return getBounds();
    }

    public final void selectItem(int index)
    {
		// Selects without scrolling, the same as setSelectedIndex below.
		super.setSelectedIndex(index, false);
    }

    /**
     * scrollTo is ignored; false is always passed on.
     */
    public final void setSelectedIndex(int index, boolean scrollTo)
    {
		super.setSelectedIndex(index, false);
    }

    public final void onLayoutChanged(int ai[], int ai1[])
    {
    }

    public final void onRepaintRegion(int ai[], int ai1[])
    {
    }

    protected final void openPopup()
    {
		AlertDialog popup = new AlertDialog(getLabel() + "Popup", "");
		popup.setDisposeOnOutsideTap(true);
		 popup.setTransitionIn(Transitions.createEmpty());
		 popup.setTransitionOut(Transitions.createEmpty());
		popup.setLayout(new BorderLayout());
		// The popup list shares this box's model, so choosing in it changes this box's selection
		// directly; listeners and eventSource are copied so its events reach this box's listeners
		// with this box as their source.
		SelectableField selectableField = new SelectableField(getModel());
		selectableField.setSmoothScrolling(isSmoothScrolling());
		selectableField.setFixedSelection(getFixedSelection());
		selectableField.setCellProvider(getCellProvider());
		selectableField.setItemGap(getItemGap());
		selectableField.setLabel(getLabel() + "List");
		selectableField.listeners = listeners;
		selectableField.eventSource = this;
		 popup.addComponent("Center", selectableField);
		BaseForm parentForm = getParentForm();
		 selectableField.getSelectedStyle().setBorder((Layer) null);
		Bundle style = popup.getContentPane().getStyle();
		// Width is the wider of box and list plus a scroll bar, capped at the form's content
		// width; e.g. box 100, list 120, bar 6, pane 240 gives 126.
		int width = Math.min(Math.max(getWidth(), selectableField.getPreferredWidth()) + ThemeManager.getInstance().getLookAndFeel().getScrollBarWidth(), parentForm.getContentPane().getWidth());
		// The list height is the content pane's preferred height plus its top and bottom padding.
		int listHeight = popup.getContentPane().getPreferredHeight() + style.getPadding(false, Bundle.TOP) + style.getPadding(false, Bundle.BOTTOM);
		int bottom = 0;
		int top = getAbsoluteY();
		int formHeight = parentForm.getHeight();
		// leave room for the soft button bar
		if (parentForm.getSoftButtonCount() > 1)
		{
			ItemEvent buttonBar = parentForm.getSoftButton(0).getParent();
			int remaining = formHeight - buttonBar.getHeight();
			Bundle barStyle = buttonBar.getStyle();
			formHeight = remaining - (barStyle.getMargin(Bundle.TOP) + barStyle.getMargin(Bundle.BOTTOM));
		}
		int popupTop;
		// A list that fits opens above the box when the box sits in the lower half, else below it;
		// e.g. formHeight 300, top 200, listHeight 80 gives popupTop 120 and bottom 100. A list
		// that does not fit starts at 0 with bottom 0.
		if (listHeight < formHeight)
		{
			if (top > formHeight / 2)
			{
				bottom = formHeight - top;
				popupTop = top - listHeight;
			} else
			{
				popupTop = top + getHeight();
				bottom = formHeight - popupTop - listHeight;
			}
		} else
		{
			popupTop = 0;
		}
		int left = getAbsoluteX();
		// A popup that would run past the right edge is shifted left; e.g. form width 240, left
		// 150, width 126 gives right -36, so left becomes 114 and right 0.
		int right = parentForm.getWidth() - left - width;
		if (right < 0)
		{
			left += right;
			right = 0;
		}
		selectableField.closeOnSelect = true;
		popup.setBackCommand(popup.cancelCommand);
		 popup.setScrollable(false);
		 // OK and Cancel commands are added only when useAnimation is set; their order depends on
		 // whether the device has a third soft button.
		 if (useAnimation)
		{
			if (Bootstrap.getInstance().hasThirdSoftButton())
			{
				popup.addCommand(popup.okCommand);
				popup.addCommand(popup.cancelCommand);
			} else
			{
				popup.addCommand(popup.cancelCommand);
				popup.addCommand(popup.okCommand);
			}
		}
		 // The index is saved before showing so a cancel can restore it after the shared model was
		 // changed by the list.
		 int index = getSelectedIndex();
		int tintColor = parentForm.getTintColor();
		parentForm.setTintColor(0);
		 BaseForm.comboLock = useAnimation;
		// Every margin is clamped at zero before showing.
		Command2 command = popup.showAt(Math.max(popupTop, 0), Math.max(bottom, 0), Math.max(left, 0), Math.max(right, 0), false, true);
		BaseForm.comboLock = false;
		parentForm.setTintColor(tintColor);
		 if (command == popup.cancelCommand)
			 super.setSelectedIndex(index, false);
	}

    /**
     * The select key opens the popup; other keys go to the base handling.
     */
    public final void handleKey(int keyCode)
    {
		if (Bootstrap.getInstance().getKeyAction(keyCode) == Canvas.FIRE)
		{
			openPopup();
			return;
		} else
		{
			super.processKey(keyCode);
			return;
		}
    }

    public final void onPointerPressed(int x, int y)
    {
    }

    public final void onPointerReleased(int x, int y)
    {
		// Disabled boxes ignore taps; presses do nothing, so the popup opens only on release.
		if (super.isEnabled())
			openPopup();
    }

    public final void paint(GraphicsContext g)
    {
		ThemeManager.getInstance().getLookAndFeel().drawComboBox(g, this);
    }

    protected final LayoutSize calcPreferredSize()
    {
		return ThemeManager.getInstance().getLookAndFeel().getComboBoxSize(this);
    }

    public final int getItemType()
    {
		return 2;
    }

    private static boolean animated = true;
    private boolean useAnimation;

}
