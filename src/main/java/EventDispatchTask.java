/**
 * Runs on the event thread to deliver one pending event held by an EventDispatcher. run refuses
 * any other thread with an IllegalStateException, then reads the dispatcher's pending target and
 * picks a dispatch method by the target's array type: command, item, layer, tile or resource
 * listeners. The pending event is cast to match: a CommandEvent, an ItemEvent, an int pair for
 * layer and tile, or an Object pair for resources. A target of any other type, or null, makes run
 * do nothing.
 */
final class EventDispatchTask implements Runnable 
{
    private final EventDispatcher dispatcher;

    EventDispatchTask(EventDispatcher dispatcher) 
    {
        this.dispatcher = dispatcher;
    }

    public final void run() 
    { // invoked in the event thread
        if (!Bootstrap.getInstance().isEventThread()) 
        {
            throw new IllegalStateException(
                    "This method should not be invoked by external code!");
        }

        // At most one branch runs, since the target has a single runtime array type.
        if (EventDispatcher.getPendingTarget(dispatcher) instanceof ActionHandler[]) 
        {
            EventDispatcher.dispatchCommand(dispatcher, (ActionHandler[]) EventDispatcher.getPendingTarget(dispatcher),
                           (CommandEvent) EventDispatcher.getPendingEvent(dispatcher));
        } 
        else if (EventDispatcher.getPendingTarget(dispatcher) instanceof ItemListener[]) 
        {
            EventDispatcher.dispatchItem(dispatcher, (ItemListener[]) EventDispatcher.getPendingTarget(dispatcher),
                      (ItemEvent) EventDispatcher.getPendingEvent(dispatcher));
        } 
        else if (EventDispatcher.getPendingTarget(dispatcher) instanceof LayerListener[]) 
        {
            // Layer and tile events carry their two values in an int array; only indexes 0 and 1
            // are read, so a shorter array throws ArrayIndexOutOfBoundsException.
            EventDispatcher.dispatchLayer(dispatcher, (LayerListener[]) EventDispatcher.getPendingTarget(dispatcher),
                    ((int[]) EventDispatcher.getPendingEvent(dispatcher))[0],
                    ((int[]) EventDispatcher.getPendingEvent(dispatcher))[1]);
        } 
        else if (EventDispatcher.getPendingTarget(dispatcher) instanceof TileListener[]) 
        {
            EventDispatcher.dispatchTile(dispatcher, (TileListener[]) EventDispatcher.getPendingTarget(dispatcher),
                    ((int[]) EventDispatcher.getPendingEvent(dispatcher))[0],
                    ((int[]) EventDispatcher.getPendingEvent(dispatcher))[1]);
        } 
        else if (EventDispatcher.getPendingTarget(dispatcher) instanceof ResourceListener[]) 
        {
            // Resource events are an Object array holding a String at index 0 and Bundle at
            // index 1.
            Object[] event = (Object[]) EventDispatcher.getPendingEvent(dispatcher);
            EventDispatcher.dispatchResource(dispatcher, (ResourceListener[]) EventDispatcher.getPendingTarget(dispatcher),
                          (String) event[0], (Bundle) event[1]);
            // Once the resource listeners have been called, both pending slots are reset to null.
            EventDispatcher.setPendingTarget(dispatcher, null);
            EventDispatcher.setPendingEvent(dispatcher, null);
        } 
    }
}
