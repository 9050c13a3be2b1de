/*
 * Starts the MIDlet, presses the left soft key on the home form, then polls for up to about two
 * seconds, 100 rounds of 20 ms, until the emulator no longer reports PropertyAds as current.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
    @Test
    public void exitEndsTheMidlet() throws Exception
    {
        Phone.start();
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof PropertyAds);
        Phone.display().keyPressed(Phone.LEFT_SOFT);
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof PropertyAds; i++)
        {
            Thread.sleep(20);
        }
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof PropertyAds);
    }
}
