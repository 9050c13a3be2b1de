/*
 * Drives the residential posting form (form 1) through one fill helper and checks the posted text
 * and the rows a residential plot hides. It also covers three alerts that keep the form up with
 * nothing sent. Failure tests record Phone.sentCount first and compare it afterwards. Where
 * asserted, assertSame on Phone.current shows the same form is still showing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PostResidentialTest extends OnPhone
{
    /** Fills the form from the property type down to the price unit, with this availability. */
    private static BaseForm fill(int type, int transaction, int availability) throws Exception
    {
        BaseForm form = Phone.open(1);
        Phone.pick("Property Type", type);
        Phone.pick("Transaction Type", transaction);
        if (type != 3)
        {
            Phone.type("Built up Area", "1200");
            Phone.pick("Unit of Area", 1);
            Phone.pick("No. of Bedrooms", 2);
            Phone.pick("Property on Floor", 3);
        }
        Phone.type("Plot Size", "1500");
        Phone.pick((ComboBox) Phone.after("Unit of Area", 1), 1);
        Phone.type("Address", "7 Hill St");
        Phone.pick("State:", 10);
        Phone.pick("City:", 5);
        Phone.type("Locality", "Saket");
        Phone.pick("Facing", 3);
        Phone.pick("Property Availability", availability);
        Phone.type("Expected Price/Rent", "25000");
        Phone.type("Price/Unit Area", "20");
        Phone.pick((ComboBox) Phone.after("Unit of Area", 2), 1);
        return form;
    }

    @Test
    public void postSendsTheAd() throws Exception
    {
        fill(1, 2, 1);
        Phone.type("Booking Amount", "50000");
        Phone.press(Phone.LEFT_SOFT);
        // Traced: type 1, transaction 2, area 1200 in unit 1, plot 1500 in unit 1, bedrooms 2,
        // floor 3, empty, then address, state 10, city 5 and locality. After another empty field
        // come facing 3, availability 1, two 0 fields, price 25000, 20 per unit in unit 1, and
        // booking 50000.
        assertEquals("12345: HH 4$1$2$1200$1$1500$1$2$3$$7 Hill St$10$5$Saket$$3$1$0$0$25000$20$1$50000", Phone.lastSent());
        assertEquals("Property Posted", Phone.current().getTitle());
        Phone.press(Phone.LEFT_SOFT);
    }

    @Test
    public void postWithNoNetworkAlertsThatNothingWasSent() throws Exception
    {
        int sent = Phone.sentCount();
        BaseForm form = fill(1, 2, 1);
        Phone.type("Booking Amount", "50000");
        Phone.pressWithNoNetwork(Phone.LEFT_SOFT);
        assertEquals("The message could not be sent. Please try again.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertSame(form, Phone.current());
        assertEquals(sent, Phone.sentCount());
    }

    @Test
    public void residentialPlotHidesFourRowsAndLeavesThemOut() throws Exception
    {
        fill(3, 1, 1);
        String[] hidden = {"Built up Area", "No. of Bedrooms", "Property on Floor"};
        for (int i = 0; i < hidden.length; i++)
        {
            assertFalse(hidden[i], Phone.after(hidden[i]).isVisible());
        }
        assertFalse(Phone.after("Unit of Area").isVisible());
        Phone.type("Booking Amount", "50000");
        Phone.press(Phone.LEFT_SOFT);
        // Compared with the flat, the area, its unit, bedrooms and floor are left out rather than
        // sent empty, and one 0 field precedes the price instead of two.
        assertEquals("12345: HH 4$3$1$1500$1$$7 Hill St$10$5$Saket$$3$1$0$25000$20$1$50000", Phone.lastSent());
        Phone.press(Phone.LEFT_SOFT);
    }

    @Test
    public void specificTimePeriodNeedsTheMonth() throws Exception
    {
        int sent = Phone.sentCount();
        // Availability 2 is the specific time period, which needs a month of possession that fill
        // never picks.
        fill(1, 2, 2);
        Phone.type("Booking Amount", "50000");
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Please select Month of Possession.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(sent, Phone.sentCount());
    }

    @Test
    public void emptyBookingAmountIsAlertedAndNothingSent() throws Exception
    {
        int sent = Phone.sentCount();
        BaseForm form = fill(1, 2, 1);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Please enter Booking Amount.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertSame(form, Phone.current());
        assertEquals(sent, Phone.sentCount());
    }
}
