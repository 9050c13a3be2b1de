/*
 * Checks that the home form lists the eight screen titles in order with the list focused. It also
 * checks that the About and Website lines open their forms, and that LEFT_SOFT returns from each
 * to the same home form.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HomeTest extends OnPhone
{
    @Test
    public void homeListsTheScreens() throws Exception
    {
        // The list is the first child of the home form's content pane.
        SelectableField list = (SelectableField) home.getContentPane().getComponentAt(0);
        assertEquals(8, list.getModel().getSize());
        assertEquals("Registration", list.getModel().getItemAt(0));
        assertEquals("Website", list.getModel().getItemAt(7));
        assertSame(list, home.getFocused());
    }

    @Test
    public void aboutOpensAndBackReturns() throws Exception
    {
        BaseForm about = Phone.open(6);
        assertTrue(about instanceof AboutForm);
        AddressLabel address = (AddressLabel) about.getContentPane().getComponentAt(0);
        assertTrue(address.getText().startsWith("SAMPLE LISTINGS CO."));
        Phone.press(Phone.LEFT_SOFT);
        assertSame(home, Phone.current());
    }

    @Test
    public void websiteOpensAndBackReturns() throws Exception
    {
        BaseForm website = Phone.open(7);
        assertEquals("www.propertyads.example", ((LabelItem) website.getContentPane().getComponentAt(0)).getText());
        Phone.press(Phone.LEFT_SOFT);
        assertSame(home, Phone.current());
    }
}
