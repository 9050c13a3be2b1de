/*
 * Builds a vertical search form of labelled combo boxes and keyword fields, shows it on
 * construction, and handles its own commands and selection changes as ActionHandler. Changing
 * State refills the city list and changing Search To refills the budget ranges through
 * ItemFactory. The Search command checks that four required choices are past their first entry,
 * joins the selected indices and keyword text into one '$'-separated string and sends it as a text
 * SMS through the Wireless Messaging API, reporting success or failure in an AlertDialog. Back
 * returns to the parent form.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class PropertySearchForm extends BaseForm implements ActionHandler
{
	private ComboBox searchTo;
	private ComboBox propertyType;
	private ComboBox state;
	private ComboBox city;
	private ComboBox budget;
	private ComboBox showCount;
	private ComboBox resultPattern;
	private TextField keyword1;
	private TextField keyword2;
	private TextField keyword3;

	private ItemFactory itemBuilder;
	private BaseForm parent;
	private LabelItem searchToLabel;
	private LabelItem propertyTypeLabel;
	private LabelItem stateLabel;
	private LabelItem cityLabel;
	private LabelItem budgetLabel;
	private LabelItem keyword1Label;
	private LabelItem keyword2Label;
	private LabelItem keyword3Label;
	private LabelItem showLabel;
	private LabelItem resultPatternLabel;
	private Command2 backCommand;
	private Command2 searchCommand;
	private String smsNumber = "53536";

	public PropertySearchForm(String title, BaseForm parent)
	{
		Bootstrap.register(this);
		this.parent = parent;
		this.setTitle(title);
		this.setLayout(new LinearLayout(LinearLayout.Y_AXIS));
		this.itemBuilder = new ItemFactory();

		this.searchToLabel = this.itemBuilder.createLabel("Search To");
		this.addComponent(this.searchToLabel);
		this.searchTo = this.itemBuilder.listingTypeChoicesByIndex();
		// Only searchTo and state get this form as handler, so only their changes reach the refill
		// branches of actionPerformed.
		this.searchTo.addActionHandler(this);
		this.addComponent(this.searchTo);

		this.propertyTypeLabel = this.itemBuilder.createLabel("Property Type");
		this.addComponent(this.propertyTypeLabel);
		this.propertyType = this.itemBuilder.residentialTypeChoices();
		this.addComponent(this.propertyType);

		this.stateLabel = this.itemBuilder.createLabel("State:");
		this.addComponent(this.stateLabel);
		this.state = this.itemBuilder.stateChoices();
		this.state.addActionHandler(this);
		this.addComponent(this.state);

		this.cityLabel = this.itemBuilder.createLabel("City:");
		this.addComponent(this.cityLabel);
		// The city list starts from defaultCities(0) and is refilled on each State change.
		this.city = this.itemBuilder.defaultCities(0);
		this.addComponent(this.city);

		this.budgetLabel = this.itemBuilder.createLabel("Budget:");
		this.addComponent(this.budgetLabel);
		// Budget starts with the ranges for index 0 and is refilled whenever Search To changes.
		this.budget = this.itemBuilder.defaultPriceRanges(0);
		this.addComponent(this.budget);

		this.keyword1Label = this.itemBuilder.createLabel("Keyword 1:");
		this.addComponent(this.keyword1Label);
		// Each keyword field's text goes into the message unchanged, so a '$' typed by the user
		// becomes an extra separator.
		this.keyword1 = this.itemBuilder.createTextField(45);
		this.addComponent(this.keyword1);

		this.keyword2Label = this.itemBuilder.createLabel("Keyword 2:");
		this.addComponent(this.keyword2Label);
		this.keyword2 = this.itemBuilder.createTextField(45);
		this.addComponent(this.keyword2);

		this.keyword3Label = this.itemBuilder.createLabel("Keyword 3:");
		this.addComponent(this.keyword3Label);
		this.keyword3 = this.itemBuilder.createTextField(45);
		this.addComponent(this.keyword3);

		this.showLabel = this.itemBuilder.createLabel("Show");
		this.addComponent(this.showLabel);
		// showCount is filled from postedByChoices, and only its selected index is sent.
		this.showCount = this.itemBuilder.postedByChoices();
		this.addComponent(this.showCount);

		this.resultPatternLabel = this.itemBuilder.createLabel("ResultPattern");
		this.addComponent(this.resultPatternLabel);
		this.resultPattern = this.itemBuilder.amenityChoices();
		this.addComponent(this.resultPattern);

		this.searchCommand = new Command2("Search");
		this.addCommand(this.searchCommand);
		this.backCommand = new Command2("Back");
		this.addCommand(this.backCommand);

		// The form handles its own commands, so Back and Search arrive in actionPerformed.
		this.setActionHandler(this);

		// Shown at the end of construction, so creating the form is enough to display it.
		this.show();
	}

	public final void actionPerformed(CommandEvent evt)
	{
		Object source = evt.getSource();

		// The source is compared against the stored commands and combo boxes, so each branch
		// matches one control.
		if (source.equals(this.backCommand))
		{
			this.parent.showBack();
		}
		else if (source.equals(this.searchCommand))
		{
			// The search request is sent as a '$'-separated SMS
			String message = "HH" + " ";

			message = message + "2";

			message += "$";

			// Index 0 in each required combo counts as no selection; the check returns before any
			// send, and the partly built message is dropped.
			if (this.searchTo.getSelectedIndex() == 0)
			{
				AlertDialog.show("Missing Field", "Please select Search To.", "OK", null);
				return;
			}
			// Indices are sent as numbers, not labels. Example: Search To 1, type 0, State 3, City
			// 2, Budget 4, all keyword fields empty, show 0, pattern 0 yields HH
			// 2$1$0$3$2$4$$$$0$0.
			message += Integer.toString(this.searchTo.getSelectedIndex());

			message += "$";

			// Property type, show count and result pattern are sent without a check, so index 0 is
			// accepted for them.
			message += Integer.toString(this.propertyType.getSelectedIndex());

			message += "$";

			if (this.state.getSelectedIndex() == 0)
			{
				AlertDialog.show("Missing Field", "Please select State.", "OK", null);
				return;
			}
			message += Integer.toString(this.state.getSelectedIndex());

			message += "$";

			if (this.city.getSelectedIndex() == 0)
			{
				AlertDialog.show("Missing Field", "Please select City.", "OK", null);
				return;
			}
			message += Integer.toString(this.city.getSelectedIndex());

			message += "$";

			if (this.budget.getSelectedIndex() == 0)
			{
				AlertDialog.show("Missing Field", "Please select Budget.", "OK", null);
				return;
			}
			message += Integer.toString(this.budget.getSelectedIndex());

			message += "$";

			message += this.keyword1.getText();

			message += "$";

			message += this.keyword2.getText();

			message += "$";

			message += this.keyword3.getText();

			message += "$";

			message += Integer.toString(this.showCount.getSelectedIndex());

			message += "$";

			message += Integer.toString(this.resultPattern.getSelectedIndex());

			String destination = "sms://" + this.smsNumber;
			try
			{
				MessageConnection conn = (MessageConnection) Connector.open(destination);
				try
				{
					TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
					msg.setPayloadText(message);
					conn.send(msg);
				}
				finally
				{
					// The inner finally closes the connection whether or not newMessage or send
					// throws, before the outer catch reports the failure.
					conn.close();
				}

				// Reached only after send returns; the alert does not wait for any reply.
				AlertDialog.show("Search", "Check your Properties in Result Option", "OK", null);
			}
			catch (Exception e)
			{
				// A failed send is printed and alerted, and the form stays open.
				e.printStackTrace();
				AlertDialog.show("Not Sent", "The message could not be sent. Please try again.", "OK", null);
			}
		}
		else if (source.equals(this.state))
		{
			// The city field is not reassigned, so fillCities has to change the existing combo the
			// form already holds.
			this.itemBuilder.fillCities(this.state.getSelectedIndex(), this.city);
		}
		else if (source.equals(this.searchTo))
		{
			// Budget ranges follow the Search To choice, passed as its selected index.
			this.itemBuilder.fillPriceRanges(this.searchTo.getSelectedIndex(), this.budget);
		}
	}
}
