/*
 * Drives the commercial posting form (form 2) through the Phone helper and checks three things:
 * the "$"-joined text it sends, which rows a property type shows, and the alert that stops an
 * incomplete post. Each posting test fills the form with fill, presses the left soft key to post,
 * and compares Phone.lastSent with the whole expected text. It then presses the key once more
 * before ending.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PostCommercialTest extends OnPhone
{
    /** Fills a built property (not a plot) of this type, up to the booking amount. */
    private static BaseForm fill(int type, int transaction) throws Exception
    {
        BaseForm form = Phone.open(2);
        Phone.pick("Type of Property", type);
        Phone.pick("Transaction Type", transaction);
        Phone.type("Built up Area", "1200");
        Phone.pick("Unit of Area", 1);
        Phone.type("Plot Size", "1500");
        Phone.pick((ComboBox) Phone.after("Unit of Area", 1), 1);
        Phone.pick("Property on Floor", 3);
        if (type == 5)
        {
            Phone.type("Total Rooms", "12");
            Phone.pick("Total Floors", 4);
            Phone.pick("Quality Rating", 5);
            Phone.pick("Accrediation", 2);
            Phone.pick("Flooring", 1);
            Phone.pick("Furnishing", 3);
        }
        Phone.type("Address", "7 Hill St");
        Phone.pick("State:", 10);
        Phone.pick("City:", 5);
        Phone.type("Locality", "Saket");
        Phone.pick("Facing", 3);
        Phone.pick("Property Availability", 1);
        Phone.type("Expected Price/Rent", "25000");
        if (type != 5)
        {
            Phone.type("Price/Unit Area", "20");
            Phone.pick((ComboBox) Phone.after("Unit of Area", 2), 1);
        }
        return form;
    }

    @Test
    public void shopForSaleIsSent() throws Exception
    {
        fill(1, 1);
        Phone.type("Booking Amount", "50000");
        Phone.press(Phone.LEFT_SOFT);
        // Traced: type 1, transaction 1, area 1200 in unit 1, plot 1500 in unit 1, floor 3, an
        // empty field, then address, state 10, city 5 and locality. After another empty field come
        // facing 3, availability 1, a 0, price 25000, 20 per unit in unit 1, and booking 50000.
        assertEquals("55555: HH 5$1$1$1200$1$1500$1$3$$7 Hill St$10$5$Saket$$3$1$0$25000$20$1$50000", Phone.lastSent());
        Phone.press(Phone.LEFT_SOFT);
    }

    @Test
    public void hotelOnLeaseSendsItsRoomsAndTheLeasePeriod() throws Exception
    {
        fill(5, 2);
        assertFalse(Phone.after("New Project").isVisible());
        assertTrue(Phone.after("Lease Period").isVisible());
        Phone.type("Booking Amount", "50000");
        Phone.type("Lease Period", "11");
        Phone.press(Phone.LEFT_SOFT);
        // Unlike the shop, the hotel text carries 12$4$5$2$1$3 for its extra rows after the floor
        // and has no price-per-area pair. It ends with the lease period 11 after the booking
        // amount.
        assertEquals("55555: HH 5$5$2$1200$1$1500$1$3$12$4$5$2$1$3$$7 Hill St$10$5$Saket$$3$1$0$25000$50000$11", Phone.lastSent());
        Phone.press(Phone.LEFT_SOFT);
    }

    @Test
    public void plotHidesBuiltUpAndFloorAndSaleHidesLease() throws Exception
    {
        Phone.open(2);
        Phone.pick("Type of Property", 16);
        Phone.pick("Transaction Type", 1);
        String[] hidden = {"Built up Area", "Unit of Area", "Property on Floor", "Total Rooms", "Company Lease", "Lease Period"};
        for (int i = 0; i < hidden.length; i++)
        {
            assertFalse(hidden[i], Phone.after(hidden[i]).isVisible());
        }
        assertTrue(Phone.after("Plot Size").isVisible());
    }

    @Test
    public void missingPlotSizeIsAlertedAndNothingSent() throws Exception
    {
        int sent = Phone.sentCount();
        Phone.open(2);
        Phone.pick("Type of Property", 16);
        Phone.pick("Transaction Type", 1);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Please enter Plot Size.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        // The count taken before the form opened is unchanged, so the alert stopped the send.
        assertEquals(sent, Phone.sentCount());
    }
}
