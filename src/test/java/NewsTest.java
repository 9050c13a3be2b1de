import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NewsTest extends OnPhone
{
    /** The text of the alert that is up. */
    static String alertText()
    {
        // The alert's message is the first component of its content pane.
        return ((AddressLabel) Phone.current().getContentPane().getComponentAt(0)).getText();
    }

    @Test
    public void submitSendsThePickedStateAndBackReturnsHome() throws Exception
    {
        BaseForm news = Phone.open(5);
        Phone.pick((ComboBox) Phone.after("State:"), 3);
        Phone.press(Phone.LEFT_SOFT);
        // Checked in the "number: text" form that Phone.lastSent builds.
        assertEquals("55555: HH 10$3", Phone.lastSent());
        assertEquals("For latest Property News check Result Option.", alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertSame(news, Phone.current());
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(home, Phone.current());
    }

    @Test
    public void submitWithNoNetworkAlertsThatNothingWasSent() throws Exception
    {
        // Taken before opening the screen, so that the later comparison proves the failed submit
        // added nothing to the outbox.
        int sent = Phone.sentCount();
        BaseForm news = Phone.open(5);
        Phone.pick((ComboBox) Phone.after("State:"), 3);
        Phone.pressWithNoNetwork(Phone.LEFT_SOFT);
        assertEquals("The message could not be sent. Please try again.", alertText());
        assertEquals(sent, Phone.sentCount());
        Phone.press(Phone.LEFT_SOFT);
        assertSame(news, Phone.current());
    }

    @Test
    public void submitWithoutStateAlertsOverTheTintedFormAndSendsNothing() throws Exception
    {
        int sent = Phone.sentCount();
        BaseForm news = Phone.open(5);
        Phone.press(Phone.LEFT_SOFT);
        AlertDialog alert = (AlertDialog) Phone.current();
        assertEquals("Please select State.", alertText());
        // Polls for up to 100 idle rounds until the alert's display has a callback.
        for (int i = 0; i < 100 && alert.getDisplay().getCallback() == null; i++)
        {
            Phone.idle();
        }
        assertNotNull(alert.getDisplay().getCallback());
        assertEquals(sent, Phone.sentCount());
        Phone.press(Phone.LEFT_SOFT);
        assertSame(news, Phone.current());
    }
}
