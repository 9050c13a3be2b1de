/*
 * Drives the search form (form 4). It checks the sent query before and after keywords are typed,
 * the budget list that changes with Search To, and the alert for a missing budget.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearchTest extends OnPhone
{
    @Test
    public void searchSendsTheQueryWithItsKeywords() throws Exception
    {
        Phone.open(4);
        Phone.pick("Search To", 1);
        Phone.pick("State:", 3);
        Phone.pick("City:", 5);
        Phone.pick("Budget:", 2);
        Phone.pick("ResultPattern", 1);
        Phone.press(Phone.LEFT_SOFT);
        // Traced: search to 1, a 0, state 3, city 5, budget 2, three empty keyword slots, 0, and
        // result pattern 1.
        assertEquals("53536: HH 2$1$0$3$5$2$$$$0$1", Phone.lastSent());
        assertEquals("Check your Properties in Result Option", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        Phone.type("Keyword 1:", "lift");
        Phone.type("Keyword 2:", "park");
        // The form stays up after the alert, so posting again sends "lift" and "park" in the first
        // two slots with the third still empty.
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("53536: HH 2$1$0$3$5$2$lift$park$$0$1", Phone.lastSent());
        Phone.press(Phone.LEFT_SOFT);
    }

    @Test
    public void searchToRefillsTheBudgetForBuyAndForRent() throws Exception
    {
        Phone.open(4);
        ComboBox budget = (ComboBox) Phone.after("Budget:");
        Phone.pick("Search To", 1);
        // Choice 1 gives 32 entries and choice 2 gives 18, each counting index 0.
        assertEquals(32, budget.getModel().getSize());
        assertEquals("Below 7 Lacs", budget.getModel().getItemAt(1));
        Phone.pick("Search To", 2);
        assertEquals(18, budget.getModel().getSize());
        assertEquals("Below 1 Thousand", budget.getModel().getItemAt(1));
    }

    @Test
    public void missingBudgetIsAlertedAndNothingSent() throws Exception
    {
        int sent = Phone.sentCount();
        Phone.open(4);
        Phone.pick("Search To", 1);
        Phone.pick("State:", 3);
        Phone.pick("City:", 5);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Please select Budget.", NewsTest.alertText());
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(sent, Phone.sentCount());
    }
}
