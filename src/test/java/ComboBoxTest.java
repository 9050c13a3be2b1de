/*
 * Drives combo boxes through the emulator. The first test uses the State combo on the News screen.
 * It checks that a pick from the popup updates the combo and fires exactly one event whose source
 * is the combo, and that LEFT_SOFT cancels without changing the selection or firing. The second
 * test builds its own form and checks where the popup list opens: below a combo near the top, and
 * above a combo in the lower half.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import org.junit.Test;

public class ComboBoxTest extends OnPhone
{
    @Test
    public void pickNotifiesWithTheComboAsSourceAndCancelRestores() throws Exception
    {
        BaseForm news = Phone.open(5);
        ComboBox state = (ComboBox) Phone.after("State:");
        final Vector events = new Vector();
        state.addActionHandler(new ActionHandler()
        {
            public void actionPerformed(CommandEvent event)
            {
                events.addElement(event.getSource());
            }
        });
        Phone.focus(state);
        Phone.press(Phone.SELECT);
        AlertDialog popup = (AlertDialog) Phone.current();
        assertEquals(36, ((SelectableField) popup.getFocused()).getModel().getSize());
        // Four DOWN presses from the first entry reach index 4.
        Phone.press(Phone.DOWN, 4);
        Phone.press(Phone.SELECT);
        assertSame(news, Phone.current());
        assertEquals(4, state.getSelectedIndex());
        assertEquals("Assam", state.getModel().getItemAt(state.getSelectedIndex()));
        assertEquals(1, events.size());
        assertSame(state, events.elementAt(0));

        // Reopens the popup and moves two rows before cancelling, so the selection must stay 4 and
        // no second event may arrive.
        Phone.press(Phone.SELECT);
        Phone.press(Phone.DOWN, 2);
        Phone.press(Phone.LEFT_SOFT);
        assertSame(news, Phone.current());
        assertEquals(4, state.getSelectedIndex());
        assertEquals(1, events.size());
    }

    @Test
    public void popupOpensBelowOrAboveTheComboAndStaysOnScreen() throws Exception
    {
        BaseForm form = new BaseForm();
        ItemFactory factory = new ItemFactory();
        ComboBox top = factory.yesNoChoices();
        form.addComponent(top);
        // Sits between the combos so that the second one lands in the lower half of the form, as a
        // later assertion checks.
        form.addComponent(new AddressLabel("", 7, 10));
        ComboBox low = factory.yesNoChoices();
        form.addComponent(low);
        form.show();
        Phone.idle();

        // The top combo holds the focus when the form is shown, so SELECT opens its popup.
        Phone.press(Phone.SELECT);
        AlertDialog popup = (AlertDialog) Phone.current();
        LayoutContainer list = popup.getContentPane();
        assertEquals(top.getAbsoluteY() + top.getHeight(), list.getY());
        assertTrue(popup.areaLeft < top.getAbsoluteX());
        assertEquals(0, popup.areaRight);
        Phone.press(Phone.LEFT_SOFT);

        Phone.press(Phone.DOWN);
        assertSame(low, form.getFocused());
        assertEquals(0, top.getSelectedIndex());
        assertTrue(low.getAbsoluteY() > form.getHeight() / 2);
        Phone.press(Phone.SELECT);
        popup = (AlertDialog) Phone.current();
        list = popup.getContentPane();
        // For the lower combo, the list's bottom edge meets the combo's top.
        assertEquals(low.getAbsoluteY(), list.getY() + list.getHeight());
        Phone.press(Phone.RIGHT_SOFT);
        assertSame("" + Phone.current(), form, Phone.current());
        // This form is not home, so it goes back to home explicitly before the check that runs
        // after each test.
        home.showBack();
        Phone.idle();
    }
}
