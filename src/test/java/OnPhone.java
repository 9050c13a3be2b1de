import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.BeforeClass;

/** A test that drives the MIDlet, started once for its class, and ends each test back home. */
public abstract class OnPhone
{
    static BaseForm home;

    @BeforeClass
    public static void startPhone() throws Exception
    {
        Phone.start();
        home = Phone.current();
    }

    @After
    public void backHome() throws Exception
    {
        if (Phone.current() != home)
        {
            Phone.press(Phone.RIGHT_SOFT);
        }
        assertSame(home, Phone.current());
    }
}
