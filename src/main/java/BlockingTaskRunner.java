/*
 * Runs work for a blocking caller in one of several modes chosen by the constructor. The screen
 * constructor either shows a form, or, when given a callback, polls an AlertDialog until it is
 * ready and then installs the callback on its display. The task constructor picks a mode: run and
 * signal Bootstrap.waitLock, run and capture a RuntimeException, spin until release() is called,
 * shut down Bootstrap, or act as a pooled worker. submit() feeds a static queue shared by all
 * workers under lock, starting a new worker only when none is idle and fewer than maxThreads
 * exist.
 */
import java.util.Vector;

final class BlockingTaskRunner implements Runnable
{
    /**
     * Guards queue, threadCount and idleCount; workers wait on it and submit() notifies it.
     */
    private static final Object lock = new Object();
    private static Vector queue = new Vector();
    /**
     * Counts worker threads started by submit(); the shown code only increments it, since the
     * worker loop never returns.
     */
    private static int threadCount = 0;
    private static int maxThreads = 3;
    /**
     * Number of workers currently blocked in lock.wait(); submit() starts a new thread only when
     * this is zero.
     */
    private static int idleCount = 0;
    
    /**
     * Set when the work completes; in mode 2 it is set by release() instead, which ends the
     * polling loop.
     */
    private boolean finished = false;
    private Runnable task;
    private int mode;
    /**
     * Holds a RuntimeException thrown by a mode 1 task; other modes leave it null, and in mode 0
     * the exception propagates.
     */
    private RuntimeException error;
    private BaseForm screen;
    private Callback callback;
    private boolean replaceTop;

    /**
     * With a null callback run() only shows the form; with a callback the screen must be an
     * AlertDialog, or the cast in run() throws ClassCastException.
     */
    public BlockingTaskRunner(BaseForm screen, Callback callback, boolean replaceTop)
    {
        this.screen = screen;
        this.callback = callback;
        this.replaceTop = replaceTop;
    }

    /**
     * Leaves screen null so run() dispatches on mode; modes 0 to 4 have cases, and any other value
     * just sets finished.
     */
    public BlockingTaskRunner(Runnable task, int mode)
    {
        this.task = task;
        this.mode = mode;
    }

    public final RuntimeException getError()
    {
        return error;
    }

    public final boolean isFinished()
    {
        return finished;
    }

    /** Ends the wait of mode 2. */
    final void release()
    {
        finished = true;
        // notifyAll wakes every thread waiting on the shared lock, so a mode 2 loop sees finished
        // at once instead of after its 10 ms timeout.
        synchronized (Bootstrap.waitLock)
        {
            Bootstrap.waitLock.notifyAll();
        }
    }

    public final void run()
    {
        if (screen != null)
        {
            if (callback == null)
            {
                Bootstrap.getInstance().showForm(screen, replaceTop);
                return;
            }
            else
            {
                AlertDialog dlg = (AlertDialog) screen;

                // Polls readiness with a 40 ms timed wait, so progress does not depend on anyone
                // notifying waitLock; an interrupt just repeats the check.
                while (!dlg.isReady())
                {
                    try
                    {
                        synchronized (Bootstrap.waitLock)
                        {
                            Bootstrap.waitLock.wait(40);
                        }
                    }
                    catch (InterruptedException e)
                    {
                    }
                }
                screen.getDisplay().setCallback(callback);
            }
        }
        else
        {
            switch (mode)
            {
                // Sets finished and notifies a waiter even when the task throws.
                case 0:
                    try
                    {
                        task.run();
                    }
                    finally
                    {
                        finished = true;
                        synchronized (Bootstrap.waitLock)
                        {
                            // notify wakes only one waiter on waitLock, unlike release(), which
                            // wakes all of them.
                            Bootstrap.waitLock.notify();
                        }
                    }
                    break;
                case 1:
                    try
                    {
                        task.run();
                    }
                    catch (RuntimeException e)
                    {
                        // The exception is kept for getError() instead of propagating, and
                        // finished is then set by the line after the switch.
                        error = e;
                    }
                    break;
                case 2:
                    // The wait has a 10 ms timeout, so finished is rechecked at least that often
                    // even without a notify from release().
                    while (!finished)
                    {
                        synchronized (Bootstrap.waitLock)
                        {
                            try
                            {
                                Bootstrap.waitLock.wait(10);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 3:
                    Bootstrap.getInstance().shutdown();
                    break;
                case 4:
                    // Worker loop: runs queued tasks forever, waiting when the queue is empty
                    while (true)
                    {
                        Runnable r = null;
                        synchronized (lock)
                        {
                            if (queue.size() > 0)
                            {
                                r = (Runnable) queue.elementAt(0);
                                queue.removeElementAt(0);
                            }
                            else
                            {
                                try
                                {
                                    // idleCount stays raised for the whole wait, so submit()
                                    // counts this worker as available and queues the task without
                                    // spawning a thread.
                                    idleCount++;
                                    lock.wait();
                                    idleCount--;
                                }
                                catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (r != null)
                        {
                            // The task runs outside the lock so other workers and submit() are not
                            // blocked; an exception thrown here ends this worker thread.
                            r.run();
                        }
                    }
            }
        }

        // Marks completion after a normal exit from the branches above; the form-showing return
        // skips it and the mode 4 loop never gets here.
        finished = true;
    }

    static void submit(Runnable r)
    {
        synchronized (lock)
        {
            // Example with maxThreads 3: the first submit sees idleCount 0 and threadCount 0, so
            // it starts invokeAndBlock1; later calls reuse waiting workers, and once three exist
            // tasks just queue.
            if ((idleCount == 0) && (threadCount < maxThreads))
            {
                threadCount++;
                new Thread(new BlockingTaskRunner(null, 4), "invokeAndBlock" + threadCount).start();
            }
            queue.addElement(r);
            // notify wakes one idle worker, which takes the head of the queue, so tasks start in
            // FIFO order.
            lock.notify();
        }
    }
}
