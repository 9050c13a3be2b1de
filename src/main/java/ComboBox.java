/**
 * One-line selector that opens its items in a popup list on the select key or a tap.
 */
public final class ComboBox extends SelectableField
{

    public ComboBox(Object aobj[])
    {
		this(new ItemListModel(aobj));
    }

    public ComboBox()
    {
		this(new ItemListModel());
    }

    private ComboBox(ItemListModel listmodel)
    {
		super(listmodel);
		// Copied from the static flag at construction, so changing animated later affects only
		// combos built afterwards.
		useAnimation = animated;
	     super.setLabel("ComboBox");	
		((DefaultCellProvider)getCellProvider()).setNumbered(false);
		setInputOnFocus(false);
		setScrollVisible(false);
		setFixedSelection(1);
		CellProvider cellrenderer;
		if((cellrenderer = getCellProvider()) instanceof ItemEvent)
		{
	         ItemEvent defaultcellrenderer;
		    (defaultcellrenderer = (ItemEvent)getCellProvider()).setLabel("ComboBoxItem");
		}
		ItemEvent defaultcellrenderer;
		if((defaultcellrenderer = getCellProvider().getDefaultCell()) != null)
	     defaultcellrenderer.setLabel("ComboBoxFocus");
    }

    /**
     * Keeps the renderer labels tied to this one: the label "State" gives "StateItem" and
     * "StateFocus".
     */
    public final void setLabel(String s)
    {
		super.setLabel(s);
		CellProvider cellrenderer;
		if((cellrenderer = getCellProvider()) instanceof ItemEvent)
		{
	         ItemEvent defaultcellrenderer;
		    (defaultcellrenderer = (ItemEvent)getCellProvider()).setLabel((new StringBuffer()).append(s).append("Item").toString());
		}
		ItemEvent defaultcellrenderer;
		if((defaultcellrenderer = getCellProvider().getDefaultCell()) != null)
	     defaultcellrenderer.setLabel((new StringBuffer()).append(s).append("Focus").toString());
    }

    protected final void clearSelection()
    {
    }

    protected final Bounds getVisibleBounds()
    {
		return getBounds();
    }

    public final void selectItem(int i)
    {
		super.setSelectedIndex(i, false);
    }

    /**
     * The flag is ignored; false is always passed on.
     */
    public final void setSelectedIndex(int i, boolean flag)
    {
		super.setSelectedIndex(i, false);
    }

    public final void onLayoutChanged(int ai[], int ai1[])
    {
    }

    public final void onRepaintRegion(int ai[], int ai1[])
    {
    }

    /**
     * The popup list shares this combo's model, cell provider and listeners, with this combo as
     * event source, so a pick there changes this selection directly.
     */
    protected final void openPopup()
    {
	     AlertDialog popup;
		(popup = new AlertDialog((new StringBuffer()).append(getLabel()).append("Popup").toString(), "")).setDisposeOnOutsideTap(true);
		 popup.setTransitionIn(Transitions.createEmpty());
		 popup.setTransitionOut(Transitions.createEmpty());
		popup.setLayout(new BorderLayout());
		ComboBox combo = this;
		 SelectableField selectableField;
		(selectableField = new SelectableField(combo.getModel())).setSmoothScrolling(combo.isSmoothScrolling());
		selectableField.setFixedSelection(combo.getFixedSelection());
		selectableField.setCellProvider(combo.getCellProvider());
		selectableField.setItemGap(combo.getItemGap());
		selectableField.setLabel((new StringBuffer()).append(combo.getLabel()).append("List").toString());
		selectableField.listeners = listeners;
		selectableField.eventSource = this;
		 popup.addComponent("Center", selectableField);
		BaseForm parentForm = getParentForm();
		 selectableField.getSelectedStyle().setBorder((Layer) null);
		Bundle style = popup.getContentPane().getStyle();
		// With combo 100, list 140, scroll bar 6 and content pane 176, this gives min(146, 176) =
		// 146.
		int width = Math.min(Math.max(getWidth(), selectableField.getPreferredWidth()) + ThemeManager.getInstance().getLookAndFeel().getScrollBarWidth(), parentForm.getContentPane().getWidth());
		int listHeight = popup.getContentPane().getPreferredHeight() + style.getPadding(false, 0) + style.getPadding(false, 2);
		int bottom = 0;
		int top = getAbsoluteY();
		int formHeight = parentForm.getHeight();
		// leave room for the soft button bar
		if (parentForm.getSoftButtonCount() > 1)
		{
			ItemEvent buttonBar = parentForm.getSoftButton(0).getParent();
			int remaining = formHeight - buttonBar.getHeight();
			Bundle barStyle = buttonBar.getStyle();
			formHeight = remaining - (barStyle.getMargin(0) + barStyle.getMargin(2));
		}
		int popupTop;
		// A list that fits opens above the combo when the combo's top is below mid-form, and below
		// it otherwise. With form 300, top 200 and list 80, popupTop is 120 and bottom is 100. A
		// list that does not fit starts at the top.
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
		int right;
		// Shifts the popup left when it would run past the right edge. With width 240, left 150
		// and popup 146, right is -56, so left becomes 94 and right 0.
		if ((right = parentForm.getWidth() - left - width) < 0)
		{
			left += right;
			right = 0;
		}
		selectableField.closeOnSelect = true;
		popup.setBackCommand(popup.cancelCommand);
		 popup.setScrollable(false);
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
		 // Saved so Cancel can restore it at the end.
		 int index = getSelectedIndex();
		// The tint is cleared while the popup is up and restored after.
		int focused = parentForm.getTintColor();
		parentForm.setTintColor(0);
		 BaseForm.comboLock = useAnimation;
		Command2 command = popup.showAt(Math.max(popupTop, 0), Math.max(bottom, 0), Math.max(left, 0), Math.max(right, 0), false, true);
		BaseForm.comboLock = false;
		parentForm.setTintColor(focused);
		 if (command == popup.cancelCommand)
			 super.setSelectedIndex(index, false);
	}

    /**
     * Key action 8 opens the popup; other keys go to the base handling.
     */
    public final void handleKey(int i)
    {
		int j;
		if ((j = Bootstrap.getInstance().getKeyAction(i)) == 8)
		{
			openPopup();
			return;
		} else
		{
			super.processKey(i);
			return;
		}
    }

    public final void onPointerPressed(int i, int j)
    {
    }

    public final void onPointerReleased(int i, int j)
    {
		// Only an enabled combo opens on release; a press does nothing.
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
