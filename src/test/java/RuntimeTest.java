/*
 * Exercises the runtime beneath the screens: a modal alert that blocks its calling thread, events
 * handed to the event thread, errors carried across invokeAndBlock, and the worker pool's
 * ordering. It also checks the colour, offset, alpha, gradient and RGB drawing of GraphicsContext.
 * The drawing checks use small MIDP images read back pixel by pixel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;
import javax.microedition.lcdui.Image;
import org.junit.Test;

/** The event thread, the waiting, the workers and the drawing that every screen rests on. */
public class RuntimeTest extends OnPhone
{
    @Test
    public void modalAlertBlocksItsCallerUntilOk() throws Exception
    {
        final Command2[] closedBy = new Command2[1];
        // The alert is shown from a separate thread because show blocks, which leaves the test
        // thread free to idle the phone and press keys.
        Thread caller = new Thread()
        {
            public void run()
            {
                closedBy[0] = AlertDialog.show("Title", "Text", "OK", null);
            }
        };
        caller.start();
        // Idles up to 100 times for the alert to become current; after one more idle, a live
        // caller shows that show is still waiting.
        for (int i = 0; i < 100 && !(Phone.current() instanceof AlertDialog); i++)
        {
            Phone.idle();
        }
        AlertDialog alert = (AlertDialog) Phone.current();
        Phone.idle();
        assertTrue(caller.isAlive());
        Phone.press(Phone.LEFT_SOFT);
        caller.join(5000);
        assertFalse(caller.isAlive());
        // The left soft key closes the alert, and show hands its okCommand back to the caller.
        assertSame(alert.okCommand, closedBy[0]);
    }

    @Test
    public void eventFiredElsewhereReachesItsListenerOnTheEventThread() throws Exception
    {
        final EventDispatcher dispatcher = new EventDispatcher();
        final boolean[] onEventThread = new boolean[1];
        dispatcher.addListener(new ActionHandler()
        {
            public void actionPerformed(CommandEvent event)
            {
                onEventThread[0] = Bootstrap.getInstance().isEventThread();
            }
        });
        // Fired from the test thread, so the flag recorded after Phone.idle shows the listener ran
        // on the event thread.
        dispatcher.fireActionEvent(new CommandEvent(this));
        Phone.idle();
        assertTrue(onEventThread[0]);
        try
        {
            // Running the dispatch task directly on a thread other than the event thread must
            // throw IllegalStateException.
            new EventDispatchTask(dispatcher).run();
            fail();
        }
        catch (IllegalStateException expected)
        {
        }
    }

    @Test
    public void invokeAndBlockRethrowsWhatModeOneKept()
    {
        final RuntimeException error = new IllegalArgumentException("bad");
        Runnable failing = new Runnable()
        {
            public void run()
            {
                throw error;
            }
        };
        // Mode 1 keeps the thrown error on the runner instead of letting it escape run.
        BlockingTaskRunner guarded = new BlockingTaskRunner(failing, 1);
        guarded.run();
        assertSame(error, guarded.getError());
        try
        {
            // invokeAndBlock rethrows that same instance on the caller, unwrapped.
            Bootstrap.getInstance().invokeAndBlock(failing);
            fail();
        }
        catch (IllegalArgumentException e)
        {
            assertSame(error, e);
        }
    }

    @Test
    public void poolRunsQueuedTasksInOrder() throws Exception
    {
        final Object gate = new Object();
        final int[] started = new int[1];
        final boolean[] open = new boolean[1];
        for (int i = 0; i < 2; i++)
        {
            BlockingTaskRunner.submit(new Runnable()
            {
                public void run()
                {
                    synchronized (gate)
                    {
                        started[0]++;
                        gate.notifyAll();
                        while (!open[0])
                        {
                            try
                            {
                                gate.wait();
                            }
                            catch (InterruptedException e)
                            {
                            }
                        }
                    }
                }
            });
            synchronized (gate)
            {
                // Waits until this task has entered the gate before submitting the next, so each
                // one holds its own worker.
                while (started[0] <= i)
                {
                    gate.wait();
                }
            }
        }
        // Two of the three workers are held: the one left takes the queue in turn.
        final Vector order = new Vector();
        for (int i = 0; i < 5; i++)
        {
            final Integer n = new Integer(i);
            BlockingTaskRunner.submit(new Runnable()
            {
                public void run()
                {
                    order.addElement(n);
                }
            });
        }
        // Polls for up to 200 × 10 ms for all five tasks to finish on the free worker.
        for (int i = 0; i < 200 && order.size() < 5; i++)
        {
            Thread.sleep(10);
        }
        // The gate opens only after the polling ends, so the five could not have used a held
        // worker; opening it lets the two held tasks finish.
        synchronized (gate)
        {
            open[0] = true;
            gate.notifyAll();
        }
        assertEquals("[0, 1, 2, 3, 4]", order.toString());
    }

    @Test
    public void colourRules()
    {
        GraphicsContext g = new GraphicsContext(Image.createImage(4, 4).getGraphics());
        // setColor drops the top byte, so 0x80FF0000 becomes 0xFF0000.
        g.setColor(0x80FF0000);
        assertEquals(0xFF0000, g.getColor());
        g.setColor(0x10F0FF);
        // brighten adds 0x20 per channel, capped at 0xFF: 0x10 becomes 0x30, 0xF0 becomes 0xFF,
        // and 0xFF stays.
        g.brighten(0x20);
        assertEquals(0x30FFFF, g.getColor());
        g.setColor(0x104080);
        // darken subtracts per channel with a floor of 0: 0x10 becomes 0x00, 0x40 becomes 0x20,
        // and 0x80 becomes 0x60.
        g.darken(0x20);
        assertEquals(0x002060, g.getColor());
        g.translate(3, 4);
        // translate adds to the offset: x is 3+2=5 and y is 4−1=3.
        g.translate(2, -1);
        assertEquals(5, g.getOffsetX());
        assertEquals(3, g.getOffsetY());
    }

    @Test
    public void drawWithAlphaBlendsTheRectangle()
    {
        Image image = Image.createImage(4, 4);
        GraphicsContext g = new GraphicsContext(image.getGraphics());
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, 4, 4);
        g.setColor(0x000000);
        // Black at alpha 0x80 goes over the left two columns of white; the blue byte of a covered
        // pixel should be about 255×(1−128/255)=127. Pixels (1,1) and (2,1) are read back.
        g.drawWithAlpha(0, 0, 2, 4, (byte) 0x80);
        int[] pixels = new int[2];
        image.getRGB(pixels, 0, 2, 1, 1, 2, 1);
        assertEquals(0x7F, pixels[0] & 0xFF, 1);
        assertEquals(0xFF, pixels[1] & 0xFF);
        // After drawing, the port's native alpha stands at 255.
        assertEquals(255, Bootstrap.getInstance().getGraphicsPort().getNativeAlpha());
    }

    @Test
    public void blendsRunBetweenTheTwoColours()
    {
        Image image = Image.createImage(20, 20);
        GraphicsContext g = new GraphicsContext(image.getGraphics());
        // With true the blend runs along x: column 0 is the first colour, column 19 the second,
        // and each column keeps one colour down its height.
        g.fillLinearGradient(0xFF0000, 0x0000FF, 0, 0, 20, 20, true);
        assertEquals(0xFF0000, pixel(image, 0, 5));
        assertEquals(0x0000FF, pixel(image, 19, 5));
        int middle = pixel(image, 10, 5);
        assertTrue((middle >> 16) > 0 && (middle & 0xFF) > 0);
        assertEquals(middle, pixel(image, 10, 15));
        // With false it runs along y, so a row is uniform and rows differ.
        g.fillLinearGradient(0xFF0000, 0x0000FF, 0, 0, 20, 20, false);
        assertEquals(pixel(image, 3, 10), pixel(image, 17, 10));
        assertFalse(pixel(image, 3, 2) == pixel(image, 3, 17));
        // Centred at half width and height, the centre pixel is the first colour and a corner is
        // not.
        g.fillRadialGradient(0x00FF00, 0x000000, 0, 0, 20, 20, 0.5f, 0.5f, 1f);
        assertEquals(0x00FF00, pixel(image, 10, 10));
        assertFalse(pixel(image, 1, 1) == 0x00FF00);
    }

    @Test
    public void drawRgbReadsFromTheOffset()
    {
        Image image = Image.createImage(2, 1);
        GraphicsContext g = new GraphicsContext(image.getGraphics());
        // Offset 1 skips the red entry, so the two pixels come out green then blue.
        g.drawRGB(new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF}, 1, 0, 0, 2, 1, false);
        assertEquals(0x00FF00, pixel(image, 0, 0));
        assertEquals(0x0000FF, pixel(image, 1, 0));
    }

    /**
     * Masks off the alpha byte so results compare as 0xRRGGBB.
     */
    private static int pixel(Image image, int x, int y)
    {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
