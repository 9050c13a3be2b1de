/*
 * Keeps a Vector of listeners for one kind of event and delivers events to them. Each fire copies
 * the listeners into an array of that kind's listener type. Vector.copyInto throws
 * ArrayStoreException if any listener is not of that type. That snapshot means listeners added or
 * removed during a delivery do not change it. fire stores the snapshot and the event in
 * pendingTarget and pendingEvent, then hands this dispatcher to an EventDispatchTask. The task can
 * therefore reach them only through the static accessors. The dispatch helpers then call the
 * listeners in the order they were added.
 */
import java.util.Vector;

/**
 * The listeners of one kind on one component. A fire on the event thread reaches them at once;
 * a fire from any other thread is handed to the event thread through an EventDispatchTask.
 */
public final class EventDispatcher
{
    private final Vector listeners = new Vector();
    private Object pendingTarget;
    private Object pendingEvent;

    public final void addListener(Object listener)
    {
        // Vector.contains compares with equals, so adding an equal listener again is ignored.
        if (!listeners.contains(listener))
        {
            listeners.addElement(listener);
        }
    }

    public final void removeListener(Object listener)
    {
        listeners.removeElement(listener);
    }

    public final void removeAllListeners()
    {
        listeners.removeAllElements();
    }

    public final void fireActionEvent(CommandEvent event)
    {
        // The snapshot is taken before delivery, so a listener that removes itself during delivery
        // is still called this time.
        ActionHandler[] targets = new ActionHandler[listeners.size()];
        listeners.copyInto(targets);
        fire(targets, event);
    }

    public final void fireFocus(ItemEvent item)
    {
        ItemListener[] targets = new ItemListener[listeners.size()];
        listeners.copyInto(targets);
        fire(targets, item);
    }

    public final void fireItemsChanged(int status, int index)
    {
        LayerListener[] targets = new LayerListener[listeners.size()];
        listeners.copyInto(targets);
        // Both ints travel together in one int[] of status then index, because the pending event
        // is a single Object.
        fire(targets, new int[] {status, index});
    }

    public final void fireSelectionChanged(int oldIndex, int newIndex)
    {
        TileListener[] targets = new TileListener[listeners.size()];
        listeners.copyInto(targets);
        fire(targets, new int[] {oldIndex, newIndex});
    }

    public final void fireStyleChanged(String property, Bundle style)
    {
        ResourceListener[] targets = new ResourceListener[listeners.size()];
        listeners.copyInto(targets);
        fire(targets, new Object[] {property, style});
    }

    private void fire(Object[] targets, Object event)
    {
        // With no listeners, nothing is stored or queued.
        if (targets.length == 0)
        {
            return;
        }
        Bootstrap runtime = Bootstrap.getInstance();
        pendingTarget = targets;
        pendingEvent = event;
        // On the event thread, listeners run before fire returns; from any other thread, delivery
        // is queued with callSerially and happens later.
        if (runtime.isEventThread())
        {
            new EventDispatchTask(this).run();
        }
        else
        {
            runtime.callSerially(new EventDispatchTask(this));
        }
    }

    /**
     * These static accessors take the dispatcher as an argument and are how EventDispatchTask
     * reads and clears the pending fields.
     */
    static Object getPendingTarget(EventDispatcher dispatcher)
    {
        return dispatcher.pendingTarget;
    }

    static Object getPendingEvent(EventDispatcher dispatcher)
    {
        return dispatcher.pendingEvent;
    }

    static void setPendingTarget(EventDispatcher dispatcher, Object target)
    {
        dispatcher.pendingTarget = target;
    }

    static void setPendingEvent(EventDispatcher dispatcher, Object event)
    {
        dispatcher.pendingEvent = event;
    }

    /**
     * Listeners are called in the order they were added; an exception from one stops the calls to
     * those after it.
     */
    static void dispatchCommand(EventDispatcher dispatcher, ActionHandler[] targets, CommandEvent event)
    {
        for (int i = 0; i < targets.length; i++)
        {
            targets[i].actionPerformed(event);
        }
    }

    static void dispatchItem(EventDispatcher dispatcher, ItemListener[] targets, ItemEvent item)
    {
        for (int i = 0; i < targets.length; i++)
        {
            targets[i].focusGained(item);
        }
    }

    static void dispatchLayer(EventDispatcher dispatcher, LayerListener[] targets, int status, int index)
    {
        for (int i = 0; i < targets.length; i++)
        {
            targets[i].itemsChanged(status, index);
        }
    }

    static void dispatchTile(EventDispatcher dispatcher, TileListener[] targets, int oldIndex, int newIndex)
    {
        for (int i = 0; i < targets.length; i++)
        {
            targets[i].selectionChanged(oldIndex, newIndex);
        }
    }

    static void dispatchResource(EventDispatcher dispatcher, ResourceListener[] targets, String property, Bundle style)
    {
        for (int i = 0; i < targets.length; i++)
        {
            targets[i].styleChanged(property, style);
        }
    }
}
