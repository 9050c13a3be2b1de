/*
 * Drives the registration form (form 0). It covers a full submit with its sent text, the age check
 * for user type 3, the age rows leaving and returning as the user type changes, and the city list
 * that follows the state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RegistrationTest extends OnPhone
{
    @Test
    public void submitSendsTheEntriesAndReturnsHome() throws Exception
    {
        Phone.open(0);
        Phone.pick((ComboBox) Phone.after("User Type:"), 1);
        // Each entry is typed with true, as in the text field test where that applies the typed
        // text.
        Phone.type((TextField) Phone.after("Name of Person:"), "Asha Rao", true);
        Phone.type((TextField) Phone.after("Company Name:"), "Rao Homes", true);
        Phone.type((TextField) Phone.after("Address:"), "12 Lake Road", true);
        Phone.pick((ComboBox) Phone.after("State:"), 17);
        Phone.pick((ComboBox) Phone.after("City:"), 2);
        Phone.type((TextField) Phone.after("Locality:"), "Indiranagar", true);
        Phone.type((TextField) Phone.after("Email ID:"), "asha@example.com", true);
        Phone.press(Phone.LEFT_SOFT);
        // Traced: user type 1, name, company, address, state 17, city 2, locality, two empty
        // fields, email, then 0. Afterwards the base class's home screen is current.
        assertEquals("50505: HH 0$1$Asha Rao$Rao Homes$12 Lake Road$17$2$Indiranagar$$$asha@example.com$0", Phone.lastSent());
        assertSame(home, Phone.current());
    }

    @Test
    public void visitorUnder18OrWithNoNumberForAgeIsRefused() throws Exception
    {
        int sent = Phone.sentCount();
        BaseForm form = Phone.open(0);
        Phone.pick((ComboBox) Phone.after("User Type:"), 3);
        Phone.type((TextField) Phone.after("Name of Person:"), "Ravi", true);
        Phone.type((TextField) Phone.after("Age:"), "17", true);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Age should be greater than 18 years.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        // "-" is not a number, so it draws the valid-age alert rather than the age-limit one.
        Phone.type((TextField) Phone.after("Age:"), "-", true);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Please enter a valid Age.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertSame(form, Phone.current());
        assertEquals(sent, Phone.sentCount());
    }

    @Test
    public void ageRowsLeaveForOtherTypesAndComeBackBelowCompanyName() throws Exception
    {
        BaseForm form = Phone.open(0);
        LayoutContainer content = form.getContentPane();
        ItemEvent ageField = Phone.after("Age:");
        // The label is taken as the component just before the field in the content pane, so both
        // rows can be followed as they leave and return.
        ItemEvent ageLabel = content.getComponentAt(content.getComponentIndex(ageField) - 1);
        ComboBox userType = (ComboBox) Phone.after("User Type:");
        Phone.pick(userType, 1);
        assertFalse(form.contains(ageLabel));
        assertFalse(form.contains(ageField));
        Phone.pick(userType, 3);
        int company = content.getComponentIndex(Phone.after("Company Name:"));
        // The same label and field instances come back directly below Company Name, label first.
        assertSame(ageLabel, content.getComponentAt(company + 1));
        assertSame(ageField, content.getComponentAt(company + 2));
    }

    @Test
    public void newStateRefillsTheCities() throws Exception
    {
        Phone.open(0);
        ComboBox state = (ComboBox) Phone.after("State:");
        ComboBox city = (ComboBox) Phone.after("City:");
        Phone.pick(state, 17);
        // Both sizes count index 0, which is not checked; index 1 is the first city of each list.
        assertEquals(37, city.getModel().getSize());
        assertEquals("Bagalkot", city.getModel().getItemAt(1));
        Phone.pick(state, 3);
        assertEquals(18, city.getModel().getSize());
        assertEquals("Anjaw", city.getModel().getItemAt(1));
    }
}
