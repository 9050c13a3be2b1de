/*
 * Builds a screen from three fixed children, a title, a scrollable content pane and a two-button
 * soft bar, and routes input to them. keyPressed and the pointer methods decide whether an event
 * fires a command, moves the focus, scrolls, or goes to the focused or tapped component. Focus
 * changes go through setFocused, which fires the focus listeners. The form is itself one of those
 * listeners, so focusGained scrolls each newly focused component into view. Commands reach the
 * handler set by setActionHandler through actionCommand, which subclasses override. The area
 * fields shrink the region that layoutContainer, inArea and the paint methods use.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * A screen: a title, a content pane that scrolls, and a bar of two soft buttons that fire the
 * first two commands. Up/down move the focus among the content's focusable components and the
 * content scrolls to keep the focused one in sight. A dialog occupies only its area of the
 * screen (the area fields are its distances from the edges).
 */
public class BaseForm extends LayoutContainer implements ItemListener
{
    /**
     * These are the raw key codes of the left and right soft keys; keyPressed tests them before
     * asking for a game action, because soft keys have none.
     */
    static final int LEFT_SOFT_KEY = -6;
    static final int RIGHT_SOFT_KEY = -7;

    /** Set while a combo's popup is up. */
    public static boolean comboLock;

    private final LabelItem title = new LabelItem("");
    private final LayoutContainer contentPane = new LayoutContainer("ContentPane");
    private final LayoutContainer softBar = new LayoutContainer("SoftButtonBar");
    private final LabelItem[] softButtons = new LabelItem[2];
    /**
     * Every added command is kept in order, but only the first two get a soft button.
     */
    private final Vector commands = new Vector();
    private final EventDispatcher actionListeners = new EventDispatcher();
    private final EventDispatcher focusListeners = new EventDispatcher();
    private Command2 backCommand;
    private ItemEvent focused;
    /**
     * A dialog shown over this form hands this colour to the painter it sets up behind itself.
     */
    private int tintColor = 0x80000000;
    private FormItemBase transitionIn = Transitions.createEmpty();
    private FormItemBase transitionOut = Transitions.createEmpty();
    /**
     * Holds the y of the last press or drag, so each drag scrolls by the distance moved since
     * then.
     */
    private int lastPointerY;
    /**
     * These are the usable area's distances from the screen edges; they are zero for a full-screen
     * form and set by a dialog.
     */
    int areaTop;
    int areaBottom;
    int areaLeft;
    int areaRight;

    public BaseForm()
    {
        super("Form");
        title.setLabel("Title");
        softBar.setLayout(new LinearLayout(LinearLayout.X_AXIS));
        for (int i = 0; i < softButtons.length; i++)
        {
            softButtons[i] = new LabelItem("");
            softButtons[i].setLabel("SoftButton");
            softBar.addComponent(softButtons[i]);
        }
        contentPane.setScrollable(true);
        // The title, content pane and bar go in at indices 0, 1 and 2 through the superclass,
        // because this class's own addComponent adds to the content pane instead.
        super.addComponent(0, title);
        super.addComponent(1, contentPane);
        super.addComponent(2, softBar);
        // The form listens to its own focus changes, so focusGained runs for each newly focused
        // component.
        focusListeners.addListener(this);
    }

    public final void setTitle(String text)
    {
        title.setText(text);
    }

    public final String getTitle()
    {
        return title.getText();
    }

    final LabelItem getTitleComponent()
    {
        return title;
    }

    public final LayoutContainer getContentPane()
    {
        return contentPane;
    }

    public final void setLayout(LinearLayout layout)
    {
        contentPane.setLayout(layout);
    }

    public final void addComponent(ItemEvent c)
    {
        contentPane.addComponent(c);
    }

    /** The same as addComponent. */
    public final void addItem(ItemEvent c)
    {
        contentPane.addComponent(c);
    }

    public final void addComponent(int index, ItemEvent c)
    {
        contentPane.addComponent(index, c);
    }

    public final void removeComponent(ItemEvent c)
    {
        contentPane.removeComponent(c);
        // With the focus cleared, the next layoutContainer gives it to the first focusable
        // component again.
        if (c == focused)
        {
            c.setFocus(false);
            focused = null;
        }
    }

    public final boolean contains(ItemEvent c)
    {
        return contentPane.contains(c);
    }

    public final void setScrollable(boolean scrollable)
    {
        contentPane.setScrollable(scrollable);
    }

    public final void addCommand(Command2 command)
    {
        commands.addElement(command);
        for (int i = 0; i < softButtons.length; i++)
        {
            // Both buttons are relabelled on every add. A third or later command gets no button
            // and can be fired only if it is also the back command.
            softButtons[i].setText(i < commands.size() ? commands.elementAt(i).toString() : "");
        }
    }

    public final void setBackCommand(Command2 command)
    {
        backCommand = command;
    }

    /** The one handler of this form's commands. */
    public final void setActionHandler(ActionHandler handler)
    {
        // Any earlier handler is removed first, so at most one handler receives this form's
        // commands.
        actionListeners.removeAllListeners();
        actionListeners.addListener(handler);
    }

    public final int getSoftButtonCount()
    {
        return softButtons.length;
    }

    public final ItemEvent getSoftButton(int index)
    {
        return softButtons[index];
    }

    /** 0xAARRGGBB laid over this form while a dialog covers it; 0 for none. */
    public final int getTintColor()
    {
        return tintColor;
    }

    public final void setTintColor(int tintColor)
    {
        this.tintColor = tintColor;
    }

    /** The style whose callback paints behind a dialog. */
    public final Bundle getDisplay()
    {
        return getStyle();
    }

    public final void setTransitionIn(FormItemBase transition)
    {
        transitionIn = transition;
    }

    public final void setTransitionOut(FormItemBase transition)
    {
        transitionOut = transition;
    }

    final FormItemBase getTransitionIn()
    {
        return transitionIn;
    }

    final FormItemBase getTransitionOut()
    {
        return transitionOut;
    }

    public final void show()
    {
        Bootstrap.getInstance().showForm(this, false);
    }

    /** Shows this form again, going back to it. */
    public final void showBack()
    {
        Bootstrap.getInstance().showForm(this, true);
    }

    /** Lays the form out again once it has a size, and draws it. */
    public final void revalidate()
    {
        // Until the form has been given bounds there is nothing to lay out against, so the call
        // does nothing.
        if (getWidth() > 0)
        {
            layoutContainer();
            repaint();
        }
    }

    public final void layoutContainer()
    {
        Bundle s = getStyle();
        // Example: a 240x320 full-screen form with padding 2, a 20-pixel title and a 24-pixel bar
        // gives x 2, y 2, width 236 and bottom 318, so the bar sits at y 294 and the content at y
        // 22 with height 272.
        int x = areaLeft + s.getPadding(false, Bundle.LEFT);
        int y = areaTop + s.getPadding(false, Bundle.TOP);
        int width = getWidth() - x - areaRight - s.getPadding(false, Bundle.RIGHT);
        int bottom = getHeight() - areaBottom - s.getPadding(false, Bundle.BOTTOM);
        int titleHeight = title.isVisible() ? title.getPreferredHeight() : 0;
        int barHeight = softBar.getPreferredHeight();
        title.setBounds(x, y, width, titleHeight);
        softBar.setBounds(x, bottom - barHeight, width, barHeight);
        contentPane.setBounds(x, y + titleHeight, width, bottom - barHeight - y - titleHeight);
        contentPane.layoutContainer();
        softBar.layoutContainer();
        // With no focus, or focus on a hidden component, the first visible, focusable and enabled
        // component gets it.
        if (focused == null || !focused.isVisible())
        {
            ItemEvent first = nextFocusable(-1, 1);
            if (first != null)
            {
                setFocused(first);
            }
        }
    }

    public final ItemEvent getFocused()
    {
        return focused;
    }

    public final void setFocused(ItemEvent c)
    {
        if (focused != null)
        {
            focused.setFocus(false);
        }
        focused = c;
        c.setFocus(true);
        focusListeners.fireFocus(c);
        repaint();
    }

    /** Scrolls the focused component, and the label just above it, into view. */
    public final void focusGained(ItemEvent c)
    {
        Bounds area = c.getVisibleBounds();
        int top = area.getY();
        int bottom = top + area.getHeight();
        int index = contentPane.getComponentIndex(c);
        // A visible, non-focusable component just before the focused one stays in view along with
        // it.
        if (index > 0 && contentPane.getComponentAt(index - 1).isVisible() && !contentPane.getComponentAt(index - 1).isFocusable())
        {
            top = Math.min(top, contentPane.getComponentAt(index - 1).getY());
        }
        int scroll = contentPane.getScrollY();
        if (bottom > scroll + contentPane.getHeight())
        {
            scroll = bottom - contentPane.getHeight();
        }
        // The pane scrolls only as far as it must to show the bottom, but never past the top. At
        // scroll 0 in a 100-pixel pane, a component from 150 to 170 gives scroll 70; one taller
        // than the pane is aligned by its top.
        contentPane.setScrollY(Math.min(scroll, top));
    }

    /** To the next focusable component that way, or, past the last, a half screen further. */
    private void moveFocus(int direction)
    {
        // With no focus, the search starts just outside the list, at -1 going down or at the count
        // going up, so the first or the last component can be chosen.
        int from = focused == null ? (direction > 0 ? -1 : contentPane.getComponentCount()) : contentPane.getComponentIndex(focused);
        ItemEvent next = nextFocusable(from, direction);
        if (next != null)
        {
            setFocused(next);
        }
        else
        {
            // When nothing focusable lies that way, the pane scrolls by half its height instead,
            // for example 100 pixels in a 200-pixel pane.
            contentPane.setScrollY(contentPane.getScrollY() + direction * contentPane.getHeight() / 2);
        }
    }

    private ItemEvent nextFocusable(int from, int direction)
    {
        // Only visible, focusable and enabled components qualify, and the search stops at either
        // end without wrapping round.
        for (int i = from + direction; i >= 0 && i < contentPane.getComponentCount(); i += direction)
        {
            ItemEvent c = contentPane.getComponentAt(i);
            if (c.isVisible() && c.isFocusable() && c.isEnabled())
            {
                return c;
            }
        }
        return null;
    }

    /** The soft keys fire the first and second command, the back key the back command. */
    public void keyPressed(int keyCode)
    {
        if (keyCode == LEFT_SOFT_KEY || keyCode == RIGHT_SOFT_KEY)
        {
            int index = keyCode == LEFT_SOFT_KEY ? 0 : 1;
            if (index < commands.size())
            {
                actionCommand((Command2) commands.elementAt(index));
            }
            return;
        }
        // These two key codes fire the back command when one is set; with none set, they fall
        // through to the game-action handling below.
        if ((keyCode == -8 || keyCode == -11) && backCommand != null)
        {
            actionCommand(backCommand);
            return;
        }
        int action = Bootstrap.getInstance().getKeyAction(keyCode);
        // Up and down go to the focused component first when it handles them itself, and move the
        // focus only otherwise; every other key goes to an enabled focused component.
        if ((action == Canvas.UP || action == Canvas.DOWN) && (focused == null || !focused.handlesKey(action)))
        {
            moveFocus(action == Canvas.DOWN ? 1 : -1);
        }
        else if (focused != null && focused.isEnabled())
        {
            focused.handleKey(keyCode);
        }
    }

    /** Tells this form's handler of the command. */
    protected void actionCommand(Command2 command)
    {
        actionListeners.fireActionEvent(new CommandEvent(command));
    }

    public void pointerPressed(int x, int y)
    {
        lastPointerY = y;
        ItemEvent c = contentAt(x, y);
        if (c != null)
        {
            c.onPointerPressed(x, y);
        }
    }

    /** A tap on a soft button fires its command; on a component, focuses it and hands it on. */
    public void pointerReleased(int x, int y)
    {
        if (softBar.getBounds().contains(x, y))
        {
            // A tap on the left half of the bar acts as the left soft key, and a tap on the right
            // half as the right one.
            keyPressed(x < softBar.getX() + softBar.getWidth() / 2 ? LEFT_SOFT_KEY : RIGHT_SOFT_KEY);
            return;
        }
        ItemEvent c = contentAt(x, y);
        if (c != null)
        {
            // A tap focuses a focusable component even when it is disabled, but only an enabled
            // component receives the release.
            if (c.isFocusable() && c != focused)
            {
                setFocused(c);
            }
            if (c.isEnabled())
            {
                c.onPointerReleased(x, y);
            }
        }
    }

    /** A drag scrolls the content. */
    public void pointerDragged(int x, int y)
    {
        // Dragging upwards makes y smaller and the scroll larger, so the content moves up with the
        // pointer.
        contentPane.setScrollY(contentPane.getScrollY() + lastPointerY - y);
        lastPointerY = y;
    }

    private ItemEvent contentAt(int x, int y)
    {
        if (!contentPane.getBounds().contains(x, y))
        {
            return null;
        }
        // The coordinates are made relative to the content pane before the component under them is
        // looked up.
        return contentPane.getComponentAt(x - contentPane.getX(), y - contentPane.getY());
    }

    final boolean inArea(int x, int y)
    {
        // Bounds.contains leaves the right and bottom edges out, so a point on those edges lies
        // outside the area.
        return new Bounds(areaLeft, areaTop, getWidth() - areaLeft - areaRight, getHeight() - areaTop - areaBottom).contains(x, y);
    }

    /** What a dialog covers shows through its callback; the area gets the form's colour. */
    protected final void paintBackground(GraphicsContext g)
    {
        Bundle s = getStyle();
        if (s.getCallback() != null)
        {
            // The callback paints the whole screen first, and only the area is then filled with
            // the background colour, so what lies around a dialog shows through.
            s.getCallback().paint(g, getWidth(), getHeight());
        }
        g.setColor(s.getBgColor());
        g.fillRect(areaLeft, areaTop, getWidth() - areaLeft - areaRight, getHeight() - areaTop - areaBottom);
    }

    protected final void paintBorder(GraphicsContext g)
    {
        Layer border = getStyle().getBorder();
        if (border != null)
        {
            // The border is drawn from the area's corner at the area's size, and the translation
            // is undone afterwards so later painting is not shifted.
            g.translate(areaLeft, areaTop);
            border.paint(g, getWidth() - areaLeft - areaRight, getHeight() - areaTop - areaBottom);
            g.translate(-areaLeft, -areaTop);
        }
    }
}
