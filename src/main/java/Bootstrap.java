import java.util.Vector;
import javax.microedition.midlet.MIDlet;

/**
 * The toolkit's runtime, one per MIDlet: its event thread takes the input and the serial calls
 * in order, draws the current form, and keeps doing both while a caller on it waits in
 * invokeAndBlock.
 */
public final class Bootstrap implements Runnable
{
    static final Object waitLock = new Object();
    private static final int KEY = 0;
    private static final int PRESS = 1;
    private static final int RELEASE = 2;
    private static final int DRAG = 3;
    private static final int SIZE = 4;
    private static Bootstrap instance;

    private final MIDlet midlet;
    private final DefaultLayout layout;
    private final Vector queue = new Vector();
    private Thread eventThread;
    private BaseForm current;
    private boolean repaintNeeded;
    private boolean painting;
    private boolean running = true;

    private Bootstrap(MIDlet midlet)
    {
        this.midlet = midlet;
        layout = new DefaultLayout(midlet);
    }

    /**
     * The first call, with the MIDlet, starts the runtime; later calls do nothing.
     */
    public static synchronized void register(Object owner)
    {
        if (instance == null)
        {
            instance = new Bootstrap((MIDlet) owner);
            instance.eventThread = new Thread(instance, "EventThread");
            instance.eventThread.start();
            DefaultLayout.display.setCurrent(DefaultLayout.getCanvas(instance.layout));
        }
    }

    public static Bootstrap getInstance()
    {
        return instance;
    }

    public final boolean isEventThread()
    {
        return Thread.currentThread() == eventThread;
    }

    public final GraphicsPort getGraphicsPort()
    {
        return layout;
    }

    public final BaseForm getCurrent()
    {
        return current;
    }

    public final int getDisplayWidth()
    {
        return DefaultLayout.getCanvas(layout).getWidth();
    }

    public final int getDisplayHeight()
    {
        return DefaultLayout.getCanvas(layout).getHeight();
    }

    /** The game action of a key code, 0 for a key that has none (the soft keys). */
    public final int getKeyAction(int keyCode)
    {
        try
        {
            return DefaultLayout.getCanvas(layout).getGameAction(keyCode);
        }
        catch (IllegalArgumentException e)
        {
            return 0;
        }
    }

    /** The emulated phone has two soft keys, -6 and -7. */
    public final boolean hasThirdSoftButton()
    {
        return false;
    }

    public final void run()
    {
        while (running)
        {
            processQueue();
            synchronized (queue)
            {
                if (queue.isEmpty() && !repaintNeeded && running)
                {
                    try
                    {
                        queue.wait(100);
                    }
                    catch (InterruptedException e)
                    {
                    }
                }
            }
        }
    }

    /** Runs what is queued, in order, then draws if anything asked for it. */
    private void processQueue()
    {
        while (true)
        {
            Object next;
            synchronized (queue)
            {
                if (queue.isEmpty())
                {
                    break;
                }
                next = queue.elementAt(0);
                queue.removeElementAt(0);
            }
            try
            {
                if (next instanceof Runnable)
                {
                    ((Runnable) next).run();
                }
                else
                {
                    handleInput((int[]) next);
                }
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        }
        if (running && repaintNeeded && current != null)
        {
            repaintNeeded = false;
            painting = true;
            try
            {
                current.paintComponent(new GraphicsContext(layout.getGraphics()), 0, 0, current.getWidth(), current.getHeight());
                layout.flush();
            }
            finally
            {
                painting = false;
            }
        }
    }

    private void handleInput(int[] input)
    {
        if (input[0] == SIZE)
        {
            if (current != null)
            {
                current.setBounds(0, 0, input[1], input[2]);
                current.revalidate();
            }
        }
        else if (current != null && input[0] == KEY)
        {
            current.keyPressed(input[1]);
        }
        else if (current != null && input[0] == PRESS)
        {
            current.pointerPressed(input[1], input[2]);
        }
        else if (current != null && input[0] == RELEASE)
        {
            current.pointerReleased(input[1], input[2]);
        }
        else if (current != null && input[0] == DRAG)
        {
            current.pointerDragged(input[1], input[2]);
        }
    }

    private void post(Object event)
    {
        synchronized (queue)
        {
            queue.addElement(event);
            queue.notify();
        }
        synchronized (waitLock)
        {
            waitLock.notifyAll();
        }
    }

    final void keyPressed(int keyCode)
    {
        post(new int[] {KEY, keyCode, 0});
    }

    final void pointerPressed(int x, int y)
    {
        post(new int[] {PRESS, x, y});
    }

    final void pointerReleased(int x, int y)
    {
        post(new int[] {RELEASE, x, y});
    }

    final void pointerDragged(int x, int y)
    {
        post(new int[] {DRAG, x, y});
    }

    final void sizeChanged(int width, int height)
    {
        post(new int[] {SIZE, width, height});
    }

    /** Runs the task on the event thread after what is queued before it. */
    public final void callSerially(Runnable task)
    {
        post(task);
    }

    /** Asks for the current form to be drawn again. A request made while drawing is dropped. */
    public final void repaint()
    {
        if (painting && isEventThread())
        {
            return;
        }
        synchronized (queue)
        {
            repaintNeeded = true;
            queue.notify();
        }
    }

    /**
     * Makes the form current, through its transition (reversed for replaceTop, the way back).
     * Called off the event thread, it is handed to the event thread.
     */
    public final void showForm(BaseForm form, boolean replaceTop)
    {
        if (!isEventThread())
        {
            callSerially(new BlockingTaskRunner(form, null, replaceTop));
            return;
        }
        BaseForm old = current;
        FormItemBase transition = replaceTop && old != null ? old.getTransitionOut() : form.getTransitionIn();
        form.setBounds(0, 0, getDisplayWidth(), getDisplayHeight());
        current = form;
        form.layoutContainer();
        // While a combo's popup is up, forms change at once.
        if (!BaseForm.comboLock)
        {
            transition = transition.setFlag(replaceTop);
            transition.setPair(old, form);
            transition.onActivate();
            GraphicsContext g = new GraphicsContext(layout.getGraphics());
            do
            {
                transition.paint(g);
                layout.flush();
            }
            while (transition.isActive());
            transition.reset();
        }
        repaint();
    }

    /**
     * Runs the task on a worker and returns when it ends, rethrowing what it threw. On the event
     * thread, input and drawing go on meanwhile.
     */
    public final void invokeAndBlock(Runnable task)
    {
        BlockingTaskRunner guarded = new BlockingTaskRunner(task, 1);
        BlockingTaskRunner runner = new BlockingTaskRunner(guarded, 0);
        if (!isEventThread())
        {
            runner.run();
        }
        else
        {
            BlockingTaskRunner.submit(runner);
            while (!runner.isFinished())
            {
                processQueue();
                synchronized (waitLock)
                {
                    if (!runner.isFinished())
                    {
                        try
                        {
                            waitLock.wait(10);
                        }
                        catch (InterruptedException e)
                        {
                        }
                    }
                }
            }
        }
        if (guarded.getError() != null)
        {
            throw guarded.getError();
        }
    }

    /** Sets the text that the phone's editor gave back, on the event thread. */
    static void applyEditedText(final Object component, final String text)
    {
        instance.callSerially(new Runnable()
        {
            public void run()
            {
                ((AddressLabel) component).setText(text);
            }
        });
    }

    /** Stops the event thread and ends the MIDlet. */
    public final void shutdown()
    {
        synchronized (queue)
        {
            running = false;
            queue.notify();
        }
        midlet.notifyDestroyed();
    }
}
