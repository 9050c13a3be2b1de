/*
 * Drives the land posting form (form 3), filled by one helper as a plot-only ad. It checks the
 * sent text for sale and for lease, plus two ways a post can fail without sending.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PostLandTest extends OnPhone
{
    /**
     * Fills every field up to the booking amount but not the lease period, so the lease test types
     * that after calling this.
     */
    private static void fill(int transaction) throws Exception
    {
        Phone.open(3);
        Phone.pick("Type of Property", 1);
        Phone.pick("Transaction Type", transaction);
        Phone.type("Plot Size", "1200");
        Phone.pick("Unit of Area", 2);
        Phone.type("Address", "9 Farm Rd");
        Phone.pick("State:", 10);
        Phone.pick("City:", 5);
        Phone.type("Locality", "Saket");
        Phone.pick("Facing", 3);
        Phone.pick("Property Availability", 1);
        Phone.type("Expected Price/Rent", "90000");
        Phone.type("Price/Unit Area", "75");
        Phone.pick((ComboBox) Phone.after("Unit of Area", 1), 2);
        Phone.type("Booking Amount", "10000");
    }

    @Test
    public void saleEndsWithTheBookingAmount() throws Exception
    {
        fill(1);
        Phone.press(Phone.LEFT_SOFT);
        // There is no built-up area, floor or 0 field here: type 1, transaction 1, plot 1200 in
        // unit 2, empty, then address, state 10, city 5, locality, empty, facing 3, availability
        // 1, then 90000, 75 per unit in unit 2, and booking 10000.
        assertEquals("55555: HH 6$1$1$1200$2$$9 Farm Rd$10$5$Saket$$3$1$90000$75$2$10000", Phone.lastSent());
        Phone.press(Phone.LEFT_SOFT);
    }

    @Test
    public void leaseEndsWithTheLeasePeriod() throws Exception
    {
        fill(2);
        Phone.type("Lease Period", "11");
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("55555: HH 6$1$2$1200$2$$9 Farm Rd$10$5$Saket$$3$1$90000$75$2$10000$11", Phone.lastSent());
        Phone.press(Phone.LEFT_SOFT);
    }

    @Test
    public void postWithNoNetworkAlertsThatNothingWasSent() throws Exception
    {
        int sent = Phone.sentCount();
        fill(1);
        Phone.pressWithNoNetwork(Phone.LEFT_SOFT);
        assertEquals("The message could not be sent. Please try again.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(sent, Phone.sentCount());
    }

    @Test
    public void missingStateIsAlertedAndNothingSent() throws Exception
    {
        int sent = Phone.sentCount();
        Phone.open(3);
        Phone.pick("Type of Property", 1);
        Phone.pick("Transaction Type", 1);
        Phone.type("Plot Size", "1200");
        Phone.pick("Unit of Area", 2);
        Phone.type("Address", "9 Farm Rd");
        // State is still unpicked here, so posting alerts and the sent count stays as it was.
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Please select State.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(sent, Phone.sentCount());
    }
}
