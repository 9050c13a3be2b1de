/*
 * Builds a form that collects a property listing, shows or hides fields as choices change, and on
 * Post checks the input and sends it as one text SMS. The constructor adds each label and its
 * input in a fixed order, then registers the form as handler for its commands and for four combo
 * boxes. actionPerformed branches on the event source: Back returns to the parent, Post builds and
 * sends the message, and the property type, transaction type, availability and state combos adjust
 * the form. The message starts with "HH 5$", then lists each field followed by "$": combos as
 * their selected index, text fields as typed. The visibility rules and the Post checks use the
 * same index values (property types 4, 16, 17 and 5, transaction type 2, availability 2), so they
 * must be changed together.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;


public final class PropertyPostForm2 extends BaseForm implements ActionHandler {
	
	/**
	 * The form that opened this one; Back calls its showBack(), so it must not be null.
	 */
	private BaseForm parentScreen; 
	/**
	 * Each label sits directly above its input and is hidden or shown together with it.
	 */
	private LabelItem propertyTypeLabel,totalFloorsLabel,transactionTypeLabel,builtUpAreaLabel,builtUpUnitLabel,plotSizeLabel,	plotUnitLabel,
		floorLabel,propertyNameLabel,addressLabel,stateLabel,cityLabel,localityLabel,pincodeLabel,facingLabel,availabilityLabel,monthLabel,yearLabel,
		companyLeaseLabel,newProjectLabel,expectedPriceLabel,pricePerUnitLabel,priceUnitLabel,bookingAmountLabel,totalRoomsLabel,qualityRatingLabel,accreditationLabel,flooringLabel,
		furnishingLabel,leasePeriodLabel;
	/**
	 * For every validated combo, index 0 counts as "nothing selected", so the first entry of each
	 * factory list is treated as a placeholder.
	 */
	private ComboBox propertyTypeChoice,transactionTypeChoice,floorChoice,totalFloorsChoice,stateChoice,cityChoice,facingChoice,availabilityChoice,
	monthChoice,yearChoice,companyLeaseChoice,newProjectChoice,	flooringChoice, furnishingChoice,accreditationChoice,builtUpUnitChoice,plotUnitChoice,priceUnitChoice,qualityRatingChoice;
	/**
	 * Values from these fields are copied into the SMS exactly as typed, with no trimming.
	 */
	private TextField builtUpAreaField,plotSizeField,propertyNameField,addressField,localityField,pincodeField,expectedPriceField,pricePerUnitField,
	bookingAmountField,leasePeriodField,totalRoomsField;
	private ItemFactory itemFactory; 
	/**
	 * actionPerformed compares the event source against these instances, so they must stay the
	 * same objects that were added in the constructor.
	 */
	private Command2 backCommand,postCommand;
	private String smsShortCode = "55555"; 
	
	/**
	 * The constructor builds the whole form and shows it at once, so the caller gets a visible
	 * screen back. Items are added in display order.
	 */
	public PropertyPostForm2(String title,BaseForm parent) {
		Bootstrap.register(this);
		parentScreen = parent;
		setTitle(title);
		
		setLayout(new LinearLayout(LinearLayout.Y_AXIS));
		itemFactory = new ItemFactory();
		propertyTypeLabel = itemFactory.createLabel("Type of Property");
		PropertyPostForm2.this.addItem(propertyTypeLabel);
		// Handlers are attached only to the combos whose changes alter the form: property type,
		// transaction type, state and availability.
		propertyTypeChoice =itemFactory.commercialSubTypeChoices();
		propertyTypeChoice.addActionHandler(this);
		PropertyPostForm2.this.addItem(propertyTypeChoice);
		
		transactionTypeLabel = itemFactory.createLabel("Transaction Type");
		PropertyPostForm2.this.addItem(transactionTypeLabel);
		transactionTypeChoice = itemFactory.saleTypeChoices();
		transactionTypeChoice.addActionHandler(this);
		PropertyPostForm2.this.addItem(transactionTypeChoice);
		
		builtUpAreaLabel = itemFactory.createLabel("Built up Area");
		PropertyPostForm2.this.addItem(builtUpAreaLabel);
		builtUpAreaField = itemFactory.createTextField(8);
		// Constraint 2 is applied to every amount field and to the pincode field. Room count and
		// text fields keep the default.
		builtUpAreaField.setConstraint(2);
		PropertyPostForm2.this.addItem(builtUpAreaField);
		
		builtUpUnitLabel = itemFactory.createLabel("Unit of Area");
		PropertyPostForm2.this.addItem(builtUpUnitLabel);
		builtUpUnitChoice =itemFactory.areaUnitChoices();
		PropertyPostForm2.this.addItem(builtUpUnitChoice);
		
		plotSizeLabel = itemFactory.createLabel("Plot Size");
		PropertyPostForm2.this.addItem(plotSizeLabel);
		plotSizeField = itemFactory.createTextField(8);
		plotSizeField.setConstraint(2);
		PropertyPostForm2.this.addItem(plotSizeField);
		
		plotUnitLabel = itemFactory.createLabel("Unit of Area");
		PropertyPostForm2.this.addItem(plotUnitLabel);
		plotUnitChoice =itemFactory.areaUnitChoices();
		PropertyPostForm2.this.addItem(plotUnitChoice);
		
		floorLabel = itemFactory.createLabel("Property on Floor");
		PropertyPostForm2.this.addItem(floorLabel);
		floorChoice =itemFactory.floorNumberChoices();
		PropertyPostForm2.this.addItem(floorChoice);
				
		totalRoomsLabel = itemFactory.createLabel("Total Rooms");
		PropertyPostForm2.this.addItem(totalRoomsLabel);
		totalRoomsField =itemFactory.createTextField(3);
		PropertyPostForm2.this.addItem(totalRoomsField);
		
		totalFloorsLabel = itemFactory.createLabel("Total Floors");
		PropertyPostForm2.this.addItem(totalFloorsLabel);
		totalFloorsChoice =itemFactory.floorCountChoices();
		PropertyPostForm2.this.addItem(totalFloorsChoice);	
		
		qualityRatingLabel = itemFactory.createLabel("Quality Rating");
		PropertyPostForm2.this.addItem(qualityRatingLabel);
		qualityRatingChoice =itemFactory.starRatingChoices();
		PropertyPostForm2.this.addItem(qualityRatingChoice);
		
		accreditationLabel = itemFactory.createLabel("Accrediation");
		PropertyPostForm2.this.addItem(accreditationLabel);
		accreditationChoice =itemFactory.tourismChoices();
		PropertyPostForm2.this.addItem(accreditationChoice);
		
		flooringLabel = itemFactory.createLabel("Flooring");
		PropertyPostForm2.this.addItem(flooringLabel);
		flooringChoice =itemFactory.flooringChoices();
		PropertyPostForm2.this.addItem(flooringChoice);
		
		furnishingLabel = itemFactory.createLabel("Furnishing");
		PropertyPostForm2.this.addItem(furnishingLabel);
		furnishingChoice =itemFactory.furnishingChoices();
		PropertyPostForm2.this.addItem(furnishingChoice);
		
		
		
		propertyNameLabel = itemFactory.createLabel("Property Name");
		PropertyPostForm2.this.addItem(propertyNameLabel);
		propertyNameField = itemFactory.createTextField(18);
		PropertyPostForm2.this.addItem(propertyNameField);
		
		addressLabel = itemFactory.createLabel("Address");
		PropertyPostForm2.this.addItem(addressLabel);
		addressField = itemFactory.createTextField(23);
		PropertyPostForm2.this.addItem(addressField);
		
		stateLabel = itemFactory.createLabel("State:");
		PropertyPostForm2.this.addItem(stateLabel);
		stateChoice = itemFactory.stateChoices();
		// A state change refills cityChoice; see the stateChoice branch in actionPerformed.
		stateChoice.addActionHandler(this);
		PropertyPostForm2.this.addItem(stateChoice);
				
		cityLabel = itemFactory.createLabel("City:");
		PropertyPostForm2.this.addItem(cityLabel);
		// Cities start from the list for index 0, the placeholder state, until a state is picked.
		cityChoice = itemFactory.defaultCities(0);
		PropertyPostForm2.this.addItem(cityChoice);
		
		localityLabel = itemFactory.createLabel("Locality");
		PropertyPostForm2.this.addItem(localityLabel);
		localityField = itemFactory.createTextField(20);
		PropertyPostForm2.this.addItem(localityField);
		
		pincodeLabel = itemFactory.createLabel("Pincode");
		PropertyPostForm2.this.addItem(pincodeLabel);
		pincodeField = itemFactory.createTextField(6);
		pincodeField.setConstraint(2);
		PropertyPostForm2.this.addItem(pincodeField);
		
		facingLabel = itemFactory.createLabel("Facing");
		PropertyPostForm2.this.addItem(facingLabel);
		facingChoice = itemFactory.directionChoices();
		PropertyPostForm2.this.addItem(facingChoice);
		
		availabilityLabel = itemFactory.createLabel("Property Availability");
		PropertyPostForm2.this.addItem(availabilityLabel);
		availabilityChoice =itemFactory.possessionChoices();
		// Availability drives whether the month and year rows are shown.
		availabilityChoice.addActionHandler(this);
		PropertyPostForm2.this.addItem(availabilityChoice);
				
		monthLabel = itemFactory.createLabel("Month");
		PropertyPostForm2.this.addItem(monthLabel);
		monthChoice = itemFactory.monthChoices();
		PropertyPostForm2.this.addItem(monthChoice);
	
		yearLabel = itemFactory.createLabel("Year");
		PropertyPostForm2.this.addItem(yearLabel);
		yearChoice =itemFactory.yearChoices();
		PropertyPostForm2.this.addItem(yearChoice);
		
		companyLeaseLabel = itemFactory.createLabel("Company Lease");
		PropertyPostForm2.this.addItem(companyLeaseLabel);
		companyLeaseChoice = itemFactory.yesNoChoices();
		PropertyPostForm2.this.addItem(companyLeaseChoice);
		
		newProjectLabel = itemFactory.createLabel("New Project");
		PropertyPostForm2.this.addItem(newProjectLabel);
		newProjectChoice = itemFactory.yesNoChoices();
		PropertyPostForm2.this.addItem(newProjectChoice);
		
		expectedPriceLabel = itemFactory.createLabel("Expected Price/Rent");
		PropertyPostForm2.this.addItem(expectedPriceLabel);
		expectedPriceField = itemFactory.createTextField(10);
		expectedPriceField.setConstraint(2);
		PropertyPostForm2.this.addItem(expectedPriceField);
		
		pricePerUnitLabel = itemFactory.createLabel("Price/Unit Area");
		PropertyPostForm2.this.addItem(pricePerUnitLabel);
		pricePerUnitField = itemFactory.createTextField(9);
		pricePerUnitField.setConstraint(2);
		PropertyPostForm2.this.addItem(pricePerUnitField);
		
		priceUnitLabel = itemFactory.createLabel("Unit of Area");
		PropertyPostForm2.this.addItem(priceUnitLabel);
		priceUnitChoice =itemFactory.areaUnitChoices();
		PropertyPostForm2.this.addItem(priceUnitChoice);
		
		bookingAmountLabel = itemFactory.createLabel("Booking Amount");
		PropertyPostForm2.this.addItem(bookingAmountLabel);
		bookingAmountField = itemFactory.createTextField(9);
		bookingAmountField.setConstraint(2);
		PropertyPostForm2.this.addItem(bookingAmountField);
		
		leasePeriodLabel = itemFactory.createLabel("Lease Period");
		PropertyPostForm2.this.addItem(leasePeriodLabel);
		leasePeriodField = itemFactory.createTextField(2);
		leasePeriodField.setConstraint(2);
		PropertyPostForm2.this.addItem(leasePeriodField);
		
		// Commands are only labelled here; they act through actionPerformed once setActionHandler
		// registers the form.
		postCommand = new Command2("Post");
		PropertyPostForm2.this.addCommand(postCommand);
		
		backCommand = new Command2("Back");
		PropertyPostForm2.this.addCommand(backCommand);
		
		setActionHandler(this);
		
		// Every item is already added, so the first display shows the complete form.
		show();
	}	
	
	/**
	 * Runs for both commands and the four watched combos. The outer try catches any exception,
	 * prints it and drops the event, so a failure leaves the form unchanged.
	 */
	public final void actionPerformed(CommandEvent actionCommand) {
		
		Object source = actionCommand.getSource();
		
		
		try{
			// Only the matched branch runs; an event from an unwatched source does nothing.
			if(source.equals(backCommand))
			{
				
				parentScreen.showBack();
				
				
			}
			else if(source.equals(postCommand))
			{
				// Example of a full message for property type 1, transaction 1, built-up 1200 unit
				// 1, plot 1500 unit 1, floor 2, name "Sky", address "Main St", state 3, city 4,
				// locality "East", pincode "123456", facing 1, availability 1, new project 1,
				// price 500000, price per unit 400 unit 1, booking 10000: "HH
				// 5$1$1$1200$1$1500$1$2$Sky$Main St$3$4$East$123456$1$1$1$500000$400$1$10000".
				String textData = "HH"+" "; //message prefix followed by space
				textData+="5";
				textData+="$"; //field delimiter
				// Each check returns right after its alert, so the first missing field stops the
				// send and the text built so far is discarded.
				if(propertyTypeChoice.getSelectedIndex()==0)
				{
					AlertDialog.show("Missing Field","Please select Property Type","OK",null);
					return;
				}
				textData+=Integer.toString(propertyTypeChoice.getSelectedIndex()); // choice option against the Property Type
				textData+="$";
				
				if(transactionTypeChoice.getSelectedIndex()==0)
				{
					AlertDialog.show("Missing Field","Please select Transaction Type","OK",null);
					return;
				}
				
				textData+=Integer.toString(transactionTypeChoice.getSelectedIndex());
				textData+="$";
				
				// Validation uses only the property type index, not item visibility. Hidden fields
				// are skipped by these same conditions, not by looking at whether they are shown.
				if(propertyTypeChoice.getSelectedIndex()!=4 && propertyTypeChoice.getSelectedIndex()!=16 && propertyTypeChoice.getSelectedIndex()!=17) // types 4, 16 and 17 have no built-up area or floor
				{
					if(builtUpAreaField.getText().length()>0)
					{
						textData+=builtUpAreaField.getText();
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter Built Up area.","OK",null);
						return;
					}
					textData+="$";
					if(builtUpUnitChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(builtUpUnitChoice.getSelectedIndex()); //choice option return
					}
					else
					{
						AlertDialog.show("Missing Field","Please select unit of Built Up Area","OK",null);
						return;
					}
					textData+="$";
				}
				
				// Plot size and its unit are required for every property type.
				if(plotSizeField.getText().length()>0)
				{
					textData+=plotSizeField.getText();
				}
				else
				{
					AlertDialog.show("Missing Field","Please enter Plot Size.","OK",null);
					return;
				}
				textData+="$";
				if(plotUnitChoice.getSelectedIndex()!=0)
				{
					textData+=Integer.toString(plotUnitChoice.getSelectedIndex()); //choice option return
				}
				else
				{
					AlertDialog.show("Missing Field","Please select unit of Plot Size","OK",null);
					return;
				}
				textData+="$";
				
				// The floor comes after the plot fields, so it is a separate check on the same
				// three types rather than part of the built-up block above.
				if(propertyTypeChoice.getSelectedIndex()!=4 && propertyTypeChoice.getSelectedIndex()!=16 && propertyTypeChoice.getSelectedIndex()!=17)
				{
					if(floorChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(floorChoice.getSelectedIndex()); // for ON Floor Choice
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter Property on Floor.","OK",null);
						return;
					}
					textData+="$";
				}
				// Type 5 adds six more fields in this order: rooms, total floors, quality rating,
				// accreditation, flooring and furnishing. The receiver depends on this order.
				if(propertyTypeChoice.getSelectedIndex()==5)
				{
					if(totalRoomsField.getText().length()>0)
					{
						textData+=totalRoomsField.getText();
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter No. of Rooms.","OK",null);
						return;
					}
					textData+="$";
					if(totalFloorsChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(totalFloorsChoice.getSelectedIndex()); //choice option return
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter No. of Floors.","OK",null);
						return;
					}
					textData+="$";
					if(qualityRatingChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(qualityRatingChoice.getSelectedIndex()); //choice option return
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter Quality Rating.","OK",null);
						return;
					}
					textData+="$";
					if(accreditationChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(accreditationChoice.getSelectedIndex()); //choice option return
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter Accreditation.","OK",null);
						return;
					}
					textData+="$";
					if(flooringChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(flooringChoice.getSelectedIndex()); //choice option return
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter Flooring.","OK",null);
						return;
					}
					textData+="$";
					if(furnishingChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(furnishingChoice.getSelectedIndex()); //choice option return
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter Furnishing.","OK",null);
						return;
					}
					textData+="$";
				}
				
				// The property name is not required, so an empty name gives two delimiters in a
				// row.
				textData+=propertyNameField.getText();
				textData+="$";
				
				if(addressField.getText().length()>0)
				{
					textData+=addressField.getText();
				}
				else
				{
					AlertDialog.show("Missing Field","Please enter Address.","OK",null);
					return;
				}
				textData+="$";
				if(stateChoice.getSelectedIndex()!=0)
				{
					textData+=Integer.toString(stateChoice.getSelectedIndex());
				}
				else
				{
					AlertDialog.show("Missing Field","Please select State.","OK",null);
					return;
				}
				textData+="$";
				if(cityChoice.getSelectedIndex()!=0)
				{
					textData+=Integer.toString(cityChoice.getSelectedIndex());
				}
				else
				{
					AlertDialog.show("Missing Field","Please select City.","OK",null);
					return;
				}
				textData+="$";
				if(localityField.getText().length()>0)
				{
					textData+=localityField.getText();
				}
				else
				{
					AlertDialog.show("Missing Field","Please enter Locality.","OK",null);
					return;
				}
				textData+="$";
				// The pincode is sent unchecked and may also be empty.
				textData+=pincodeField.getText();
				textData+="$";
				
				if(facingChoice.getSelectedIndex()!=0)
				{
					textData+=Integer.toString(facingChoice.getSelectedIndex());
				}
				else
				{
					AlertDialog.show("Missing Field","Please select Facing.","OK",null);
					return;
				}
				textData+="$";
				
				if(availabilityChoice.getSelectedIndex()!=0)
				{
					textData+=Integer.toString(availabilityChoice.getSelectedIndex());
				}
				else
				{
					AlertDialog.show("Missing Field","Please select Availability.","OK",null);
					return;
				}
				textData+="$";
				// With availability 2 the month and year indexes follow the availability field;
				// for any other value both are left out.
				if(availabilityChoice.getSelectedIndex()==2) // availability 2 needs month and year
				{
					if(monthChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(monthChoice.getSelectedIndex());
					}
					else
					{
						AlertDialog.show("Missing Field","Please select Month.","OK",null);
						return;
					}
					textData+="$";
					if(yearChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(yearChoice.getSelectedIndex());
					}
					else
					{
						AlertDialog.show("Missing Field","Please select Year.","OK",null);
						return;
					}
					textData+="$";
				}
				
				// Company lease is sent without a check, so placeholder index 0 can appear in the
				// message.
				if(transactionTypeChoice.getSelectedIndex()==2) // transaction type 2 carries company lease and lease period
				{
					textData+=Integer.toString(companyLeaseChoice.getSelectedIndex()); //choice option return
					textData+="$";
				}
				
				// The new project flag is likewise sent as its raw index for every type except 5,
				// including index 0.
				if(propertyTypeChoice.getSelectedIndex()!=5) // all types except 5
				{
					textData+=Integer.toString(newProjectChoice.getSelectedIndex()); //choice option return
					textData+="$";
				}
				if(expectedPriceField.getText().length()>0)
				{
					textData+=expectedPriceField.getText();
				}
				else
				{
					AlertDialog.show("Missing Field","Please enter Expected Price.","OK",null);
					return;
				}
				textData+="$";
				
				// Types other than 5 need the price per unit and its unit. Type 5 leaves both out,
				// matching the fields hidden for it.
				if(propertyTypeChoice.getSelectedIndex()!=5) // all types except 5
				{
					if(pricePerUnitField.getText().length()>0)
					{
						textData+=pricePerUnitField.getText();
					}
					else
					{
						AlertDialog.show("Missing Field","Please enter Price per Unit Area.","OK",null);
						return;
					}
					textData+="$";
					if(priceUnitChoice.getSelectedIndex()!=0)
					{
						textData+=Integer.toString(priceUnitChoice.getSelectedIndex()); //choice option return
					}
					else
					{
						AlertDialog.show("Missing Field","Please select Unit.","OK",null);
						return;
					}
					textData+="$";
				}
				
				// The booking amount gets no trailing delimiter, so unless transaction type is 2
				// the message ends with this value.
				if(bookingAmountField.getText().length()>0)
				{
					textData+=bookingAmountField.getText();
				}
				else
				{
					AlertDialog.show("Missing Field","Please enter Booking Amount.","OK",null);
					return;
				}
				
				// For transaction type 2 the lease period is added after a delimiter, unchecked,
				// so an empty field leaves the message ending in "$".
				if(transactionTypeChoice.getSelectedIndex()==2)
				{
					textData+="$";
					textData+=leasePeriodField.getText();
				}
				
					
				// Send errors are printed and alerted. The thank-you dialog is reached only after
				// send returns.
				try {
					String pxystSMSAddress = "sms://"+smsShortCode;
					
					// open the connection
					MessageConnection smsconn = (MessageConnection) Connector
							.open(pxystSMSAddress);
					// The inner try/finally closes the connection whether the send succeeds or
					// throws. The exception still reaches the outer catch.
					try {
						TextMessage txtmessage = (TextMessage) smsconn
								.newMessage(MessageConnection.TEXT_MESSAGE);
						
						// send the message to the network now
						txtmessage.setPayloadText(textData);
						smsconn.send(txtmessage);
					} finally {
						smsconn.close();
					}
					
					// Shown only when send returned without throwing.
					AlertDialog.show("Missing Field","Thanks for choosing propertyads.example for Ad Your Property. For Further Remarks Check Result options","OK",null);
				} catch (Exception ex) {
					// The user sees the "Not Sent" alert, and the form keeps its values so Post
					// can be tried again.
					ex.printStackTrace();
					AlertDialog.show("Not Sent","The message could not be sent. Please try again.","OK",null);
				}
				
				
				
			}
			else if(source.equals(propertyTypeChoice)) // property type choice change
			{
				// Types 4, 16 and 17 hide the built-up, floor and type 5 rows and show the new
				// project and price per unit rows. This matches the fields Post skips for them.
				if(propertyTypeChoice.getSelectedIndex()==4 || propertyTypeChoice.getSelectedIndex()==16 || propertyTypeChoice.getSelectedIndex()==17) // types without built-up area or floor
				{
					builtUpAreaLabel.setVisible(false);
					builtUpAreaField.setVisible(false);
					builtUpUnitLabel.setVisible(false);					
					builtUpUnitChoice.setVisible(false);					
					floorLabel.setVisible(false);
					floorChoice.setVisible(false);
					totalRoomsLabel.setVisible(false);
					totalRoomsField.setVisible(false);
					totalFloorsLabel.setVisible(false);
					totalFloorsChoice.setVisible(false);
					qualityRatingLabel.setVisible(false);
					qualityRatingChoice.setVisible(false);
					accreditationLabel.setVisible(false);
					accreditationChoice.setVisible(false);
					flooringLabel.setVisible(false);
					flooringChoice.setVisible(false);
					furnishingLabel.setVisible(false);
					furnishingChoice.setVisible(false);
					
					newProjectLabel.setVisible(true);
					newProjectChoice.setVisible(true);
					pricePerUnitLabel.setVisible(true);
					pricePerUnitField.setVisible(true);
					priceUnitLabel.setVisible(true);
					priceUnitChoice.setVisible(true);
				}
				else if(propertyTypeChoice.getSelectedIndex()==5) // type with room and quality details
				{
					// Type 5 shows all built-up, floor and room detail rows and hides the new
					// project and price per unit rows, which Post leaves out for it.
					builtUpAreaLabel.setVisible(true);
					builtUpAreaField.setVisible(true);
					builtUpUnitLabel.setVisible(true);					
					builtUpUnitChoice.setVisible(true);					
					floorLabel.setVisible(true);
					floorChoice.setVisible(true);
					totalRoomsLabel.setVisible(true);
					totalRoomsField.setVisible(true);
					totalFloorsLabel.setVisible(true);
					totalFloorsChoice.setVisible(true);
					qualityRatingLabel.setVisible(true);
					qualityRatingChoice.setVisible(true);
					accreditationLabel.setVisible(true);
					accreditationChoice.setVisible(true);
					flooringLabel.setVisible(true);
					flooringChoice.setVisible(true);
					furnishingLabel.setVisible(true);
					furnishingChoice.setVisible(true);
					
					newProjectLabel.setVisible(false);
					newProjectChoice.setVisible(false);
					pricePerUnitLabel.setVisible(false);
					pricePerUnitField.setVisible(false);
					priceUnitLabel.setVisible(false);
					priceUnitChoice.setVisible(false);
					
				}
				else // all other types
				{
					
					// Any other index, placeholder 0 included, shows built-up and floor and hides
					// the type 5 rows. The three branches together set every row they touch, so
					// the result depends only on the current index.
					builtUpAreaLabel.setVisible(true);
					builtUpAreaField.setVisible(true);
					builtUpUnitLabel.setVisible(true);					
					builtUpUnitChoice.setVisible(true);					
					floorLabel.setVisible(true);
					floorChoice.setVisible(true);
					totalRoomsLabel.setVisible(false);
					totalRoomsField.setVisible(false);
					totalFloorsLabel.setVisible(false);
					totalFloorsChoice.setVisible(false);
					qualityRatingLabel.setVisible(false);
					qualityRatingChoice.setVisible(false);
					accreditationLabel.setVisible(false);
					accreditationChoice.setVisible(false);
					flooringLabel.setVisible(false);
					flooringChoice.setVisible(false);
					furnishingLabel.setVisible(false);
					furnishingChoice.setVisible(false);
					
					newProjectLabel.setVisible(true);
					newProjectChoice.setVisible(true);
					pricePerUnitLabel.setVisible(true);
					pricePerUnitField.setVisible(true);
					
					priceUnitLabel.setVisible(true);
					priceUnitChoice.setVisible(true);
				}	
			}
			else if(source.equals(transactionTypeChoice)) // transaction type choice change
			{
				// Index 1 hides the lease rows. Index 0 matches neither branch, so the rows keep
				// whatever visibility they had before.
				if(transactionTypeChoice.getSelectedIndex()==1)
				{
					companyLeaseLabel.setVisible(false);
					companyLeaseChoice.setVisible(false);
					leasePeriodLabel.setVisible(false);
					leasePeriodField.setVisible(false);
				}
				else if(transactionTypeChoice.getSelectedIndex()>1)
				{
					// Any index above 1 shows the lease rows, but Post sends lease data only for
					// index 2.
					companyLeaseLabel.setVisible(true);
					companyLeaseChoice.setVisible(true);
					leasePeriodLabel.setVisible(true);
					leasePeriodField.setVisible(true);
				}
				
			}
			else if(source.equals(availabilityChoice)) // property availability choice change
			{
				// Same index test as Post uses, so the month and year rows are shown exactly when
				// they will be sent.
				if(availabilityChoice.getSelectedIndex()==2) // availability 2 needs month and year
				{
					monthLabel.setVisible(true);
					monthChoice.setVisible(true);
					yearLabel.setVisible(true);
					yearChoice.setVisible(true);
				}
				else
				{
					monthLabel.setVisible(false);
					monthChoice.setVisible(false);
					yearLabel.setVisible(false);
					yearChoice.setVisible(false);
				}
			}
			else if(source.equals(stateChoice))
			{
				// cityChoice is refilled for the new state index. A city index taken before the
				// change is not kept, so Post sends whatever index cityChoice holds after the
				// refill.
				itemFactory.fillCities(stateChoice.getSelectedIndex(),cityChoice);
			}
		}
		catch(Exception ex)
		{
			// Printing is the only handling here, so an unexpected error in any branch fails
			// without telling the user.
			ex.printStackTrace();
		}
	   
	    
	}
	
	
	
}
