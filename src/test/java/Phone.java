import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import javax.microedition.lcdui.Command;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.cldc.sms.Connection;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorDelegate;

/**
 * Test helper: starts the MIDlet in the headless emulator, once a JVM, and presses its keys as a
 * user would, waiting after each until the program has handled it.
 */
final class Phone
{
    static final int UP = -1;
    static final int DOWN = -2;
    static final int SELECT = -5;
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    /** The emulator's opener of "sms" connections on a phone with no network: every open fails. */
    private static final Object NO_NETWORK = Proxy.newProxyInstance(Phone.class.getClassLoader(),
        new Class[] {ConnectorDelegate.class}, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args) throws IOException
            {
                throw new IOException("no network");
            }
        });

    private Phone()
    {
    }

    static void start() throws Exception
    {
        if (Bootstrap.getInstance() == null)
        {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "PropertyAds"});
        }
        long end = System.currentTimeMillis() + 20000;
        while ((Bootstrap.getInstance() == null || current() == null) && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
        idle();
    }

    static BaseForm current()
    {
        return Bootstrap.getInstance().getCurrent();
    }

    static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void press(int keyCode) throws Exception
    {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        idle();
    }

    /** Presses the key with the network down, so that no SMS connection opens meanwhile. */
    static void pressWithNoNetwork(int keyCode) throws Exception
    {
        ImplFactory.registerGCF("sms", NO_NETWORK);
        try
        {
            press(keyCode);
        }
        finally
        {
            ImplFactory.unregistedGCF("sms", NO_NETWORK);
        }
    }

    static void press(int keyCode, int times) throws Exception
    {
        for (int i = 0; i < times; i++)
        {
            press(keyCode);
        }
    }

    /** Waits until the emulator has delivered what it holds and the event thread has handled it. */
    static void idle() throws Exception
    {
        final Object done = new Object();
        final boolean[] flags = new boolean[2];
        DefaultLayout.display.callSerially(new Runnable()
        {
            public void run()
            {
                Bootstrap.getInstance().callSerially(new Runnable()
                {
                    public void run()
                    {
                        synchronized (done)
                        {
                            flags[0] = true;
                            done.notifyAll();
                        }
                    }
                });
            }
        });
        synchronized (done)
        {
            long end = System.currentTimeMillis() + 10000;
            while (!flags[0] && System.currentTimeMillis() < end)
            {
                done.wait(50);
            }
        }
        Thread.sleep(30);
    }

    /** From home, opens the screen at this line of the list. */
    static BaseForm open(int line) throws Exception
    {
        press(UP, PropertyAds.SCREENS.length);
        press(DOWN, line);
        press(SELECT);
        return current();
    }

    /** The component right after the label with this text on the current form. */
    static ItemEvent after(String label)
    {
        return after(label, 0);
    }

    /** The component right after the label's occurrence (0 the first) on the current form. */
    static ItemEvent after(String label, int occurrence)
    {
        LayoutContainer content = current().getContentPane();
        for (int i = 0; i < content.getComponentCount() - 1; i++)
        {
            ItemEvent c = content.getComponentAt(i);
            if (c instanceof LabelItem && ((LabelItem) c).getText().equals(label) && occurrence-- == 0)
            {
                return content.getComponentAt(i + 1);
            }
        }
        throw new AssertionError("no label " + label);
    }

    static void type(String label, String text) throws Exception
    {
        type((TextField) after(label), text, true);
    }

    static void pick(String label, int index) throws Exception
    {
        pick((ComboBox) after(label), index);
    }

    /** Moves the focus on the current form down or up to the component. */
    static void focus(ItemEvent target) throws Exception
    {
        BaseForm form = current();
        LayoutContainer content = form.getContentPane();
        int key = content.getComponentIndex(target) > content.getComponentIndex(form.getFocused()) ? DOWN : UP;
        for (int i = 0; i < 100 && form.getFocused() != target; i++)
        {
            press(key);
        }
    }

    /** Focuses the field, opens the phone's editor on it, types the text and confirms or not. */
    static void type(TextField field, String text, boolean ok) throws Exception
    {
        focus(field);
        press(SELECT);
        DefaultLayout layout = (DefaultLayout) Bootstrap.getInstance().getGraphicsPort();
        layout.textEditor.setString(text);
        Command command = ok ? DefaultLayout.okCommand : DefaultLayout.cancelCommand;
        display().commandAction(command, layout.textEditor);
        idle();
    }

    /** Focuses the combo, opens its list, moves to the item and picks it. */
    static void pick(ComboBox combo, int index) throws Exception
    {
        focus(combo);
        press(SELECT);
        int from = combo.getSelectedIndex();
        press(index > from ? DOWN : UP, Math.abs(index - from));
        press(SELECT);
    }

    static int sentCount()
    {
        return Connection.outbox.size();
    }

    /** "number: text" of the last SMS sent. */
    static String lastSent()
    {
        javax.wireless.messaging.TextMessage m = (javax.wireless.messaging.TextMessage) Connection.outbox.lastElement();
        return m.getAddress().substring("sms://".length()) + ": " + m.getPayloadText();
    }
}
