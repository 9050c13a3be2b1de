/*
 * Builds a long property-listing form, shows or hides rows as choices change, and on Post checks
 * the entries and joins them into one text message sent over SMS with the Wireless Messaging API.
 * The constructor adds each caption label and its input in screen order and sends events from its
 * commands and from the property type, state and availability boxes to actionPerformed. That
 * method routes by event source: Back returns to the parent form, Post validates and sends, and
 * the choice events change visibility or refill the city list. Property type indexes 3 and 5 drive
 * both the hidden rows and the fields skipped on Post, so those two rules must be changed
 * together.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Each input has its own caption label field so that actionPerformed can hide or show a caption
 * together with its input.
 */
public final class PropertyPostForm extends BaseForm implements ActionHandler {
    private BaseForm parent;
    /**
     * The built-up area, bedroom, floor, month and year captions are toggled along with their
     * inputs when the property type or availability changes.
     */
    private LabelItem propertyTypeGroup;
    private LabelItem transactionTypeGroup;
    private LabelItem builtUpAreaItem;
    private LabelItem builtUpAreaUnit;
    private LabelItem plotSizeItem;
    private LabelItem plotSizeUnit;
    private LabelItem bedroomsItem;
    private LabelItem floorItem;
    private LabelItem propertyNameItem;
    private LabelItem addressItem;
    private LabelItem stateItem;
    private LabelItem cityItem;
    private LabelItem localityItem;
    private LabelItem pincodeItem;
    private LabelItem facingItem;
    private LabelItem availabilityItem;
    private LabelItem monthItem;
    private LabelItem yearItem;
    private LabelItem companyLeaseItem;
    private LabelItem newProjectItem;
    private LabelItem expectedPriceItem;
    private LabelItem pricePerUnitItem;
    private LabelItem priceUnitItem;
    private LabelItem bookingAmountItem;
    /**
     * Each box is sent as its selected index; all but the company lease and new project boxes
     * reject index 0 as nothing chosen when Post reads them.
     */
    private ComboBox propertyTypeChoice;
    private ComboBox transactionTypeChoice;
    private ComboBox floorChoice;
    private ComboBox stateChoice;
    private ComboBox cityChoice;
    private ComboBox facingChoice;
    private ComboBox availabilityChoice;
    private ComboBox monthChoice;
    private ComboBox yearChoice;
    private ComboBox newProjectChoice;
    private ComboBox companyLeaseChoice;
    private ComboBox bedroomsChoice;
    private ComboBox builtUpUnitChoice;
    private ComboBox plotUnitChoice;
    private ComboBox priceUnitChoice;
    /**
     * Text is copied into the message as typed; all but property name and pincode must be
     * non-empty when Post reads them.
     */
    private TextField builtUpAreaField;
    private TextField plotSizeField;
    private TextField propertyNameField;
    private TextField addressField;
    private TextField localityField;
    private TextField pincodeField;
    private TextField expectedPriceField;
    private TextField pricePerUnitField;
    private TextField bookingAmountField;
    private Command2 postCommand;
    private Command2 backCommand;
    /**
     * Kept past construction because the state handler asks it to refill the city box.
     */
    private ItemFactory formBuilder;
    private String smsNumber = "12345";

    /**
     * Rows are added in screen order, one caption then its input, and show() runs only after every
     * row, both commands and the handler are in place.
     */
    public PropertyPostForm(String title, BaseForm parent) {
        Bootstrap.register(this);
        this.parent = parent;
        setTitle(title);
        setLayout(new LinearLayout(LinearLayout.Y_AXIS));
        formBuilder = new ItemFactory();
        propertyTypeGroup = formBuilder.createLabel("Property Type");
        addComponent(this.propertyTypeGroup);
        // Index 0 counts as no type chosen on Post; index 3 or 5 hides some rows below through
        // actionPerformed.
        propertyTypeChoice = formBuilder.residentialSubTypeChoices();
        // Without this the type change would not reach actionPerformed and no rows would be hidden
        // or shown.
        propertyTypeChoice.addActionHandler(this);
        addComponent(propertyTypeChoice);
        transactionTypeGroup = formBuilder.createLabel("Transaction Type");
        addComponent(this.transactionTypeGroup);
        transactionTypeChoice = formBuilder.listingTypeChoices();
        addComponent(transactionTypeChoice);
        builtUpAreaItem = formBuilder.createLabel("Built up Area");
        addComponent(this.builtUpAreaItem);
        builtUpAreaField = formBuilder.createTextField(8);
        builtUpAreaField.setConstraint(2);
        addComponent(builtUpAreaField);
        builtUpAreaUnit = formBuilder.createLabel("Unit of Area");
        addComponent(builtUpAreaUnit);
        builtUpUnitChoice = formBuilder.areaUnitChoices();
        addComponent(builtUpUnitChoice);
        plotSizeItem = formBuilder.createLabel("Plot Size");
        addComponent(this.plotSizeItem);
        plotSizeField = formBuilder.createTextField(8);
        plotSizeField.setConstraint(2);
        addComponent(plotSizeField);
        plotSizeUnit = formBuilder.createLabel("Unit of Area");
        addComponent(plotSizeUnit);
        plotUnitChoice = formBuilder.areaUnitChoices();
        addComponent(plotUnitChoice);
        bedroomsItem = formBuilder.createLabel("No. of Bedrooms");
        addComponent(this.bedroomsItem);
        bedroomsChoice = formBuilder.bedroomChoices();
        addComponent(bedroomsChoice);
        floorItem = formBuilder.createLabel("Property on Floor");
        addComponent(this.floorItem);
        floorChoice = formBuilder.floorNumberChoices();
        addComponent(floorChoice);
        propertyNameItem = formBuilder.createLabel("Property Name");
        addComponent(propertyNameItem);
        propertyNameField = formBuilder.createTextField(18);
        addComponent(propertyNameField);
        addressItem = formBuilder.createLabel("Address");
        addComponent(this.addressItem);
        addressField = formBuilder.createTextField(23);
        addComponent(addressField);
        stateItem = formBuilder.createLabel("State:");
        addComponent(this.stateItem);
        stateChoice = formBuilder.stateChoices();
        // Lets a state change reach actionPerformed so the city box below can be refilled for the
        // new state.
        stateChoice.addActionHandler(this);
        addComponent(stateChoice);
        cityItem = formBuilder.createLabel("City:");
        addComponent(cityItem);
        // Starts with the city list for state index 0, the index Post rejects as no state chosen.
        cityChoice = formBuilder.defaultCities(0);
        addComponent(cityChoice);
        localityItem = formBuilder.createLabel("Locality");
        addComponent(localityItem);
        localityField = formBuilder.createTextField(20);
        addComponent(localityField);
        pincodeItem = formBuilder.createLabel("Pincode");
        addComponent(pincodeItem);
        pincodeField = formBuilder.createTextField(6);
        pincodeField.setConstraint(2);
        addComponent(pincodeField);
        facingItem = formBuilder.createLabel("Facing");
        addComponent(this.facingItem);
        facingChoice = formBuilder.directionChoices();
        addComponent(facingChoice);
        availabilityItem = formBuilder.createLabel("Property Availability");
        addComponent(availabilityItem);
        availabilityChoice = formBuilder.possessionChoices();
        // Availability changes are handled so the month and year rows can be hidden when index 1
        // is chosen.
        availabilityChoice.addActionHandler(this);
        addComponent(availabilityChoice);
        monthItem = formBuilder.createLabel("Month");
        addComponent(monthItem);
        monthChoice = formBuilder.monthChoices();
        addComponent(monthChoice);
        yearItem = formBuilder.createLabel("Year");
        addComponent(this.yearItem);
        // Sent on Post as its selected index, not as the year text shown.
        yearChoice = formBuilder.yearChoices();
        addComponent(yearChoice);
        this.companyLeaseItem = formBuilder.createLabel("Company Lease");
        addComponent(this.companyLeaseItem);
        // Sent only when the transaction type index is not 1, and index 0 is accepted without an
        // alert.
        companyLeaseChoice = formBuilder.yesNoChoices();
        addComponent(companyLeaseChoice);
        newProjectItem = formBuilder.createLabel("New Project");
        addComponent(this.newProjectItem);
        // Always sent, with index 0 accepted like any other index.
        newProjectChoice = formBuilder.yesNoChoices();
        addComponent(newProjectChoice);
        expectedPriceItem = formBuilder.createLabel("Expected Price/Rent");
        addComponent(expectedPriceItem);
        expectedPriceField = formBuilder.createTextField(10);
        expectedPriceField.setConstraint(2);
        addComponent(expectedPriceField);
        pricePerUnitItem = formBuilder.createLabel("Price/Unit Area");
        addComponent(pricePerUnitItem);
        pricePerUnitField = formBuilder.createTextField(9);
        pricePerUnitField.setConstraint(2);
        addComponent(pricePerUnitField);
        priceUnitItem = formBuilder.createLabel("Unit of Area");
        addComponent(priceUnitItem);
        priceUnitChoice = formBuilder.areaUnitChoices();
        // A separate area unit box from the two above, read on Post after the price per unit area.
        addComponent(priceUnitChoice);
        bookingAmountItem = formBuilder.createLabel("Booking Amount");
        addComponent(bookingAmountItem);
        bookingAmountField = formBuilder.createTextField(9);
        bookingAmountField.setConstraint(2);
        addComponent(bookingAmountField);
        // Post starts the validate-and-send path in actionPerformed; Back leaves without sending
        // anything.
        postCommand = new Command2("Post");
        addCommand(postCommand);
        backCommand = new Command2("Back");
        addCommand(backCommand);
        // Routes the Post and Back commands into actionPerformed alongside the choice box events.
        setActionHandler(this);
        show();
    }

    /**
     * Compares the event source with each command and registered box in turn; a source that
     * matches none of them is ignored.
     */
    public final void actionPerformed(CommandEvent event) {
        Object source = event.getSource();
        if (source.equals(backCommand)) {
            // Back only asks the parent to show itself again; nothing entered here is sent or
            // cleared.
            parent.showBack();
        } else if (source.equals(postCommand)) {
            // The form values are joined with '$' and sent as one SMS.
            String smsMessage = "";
            // Every message starts with the fixed text "HH 4$" before the first field.
            smsMessage = new StringBuffer().append(smsMessage).append("HH")
                .append(" ").toString();
            smsMessage = new StringBuffer().append(smsMessage)
                .append("4").toString();
            smsMessage = new StringBuffer().append(smsMessage).append("$")
                .toString();
            // For this check and the transaction check the alert is followed by no return; the
            // else nesting alone keeps the later steps from running.
            if (propertyTypeChoice.getSelectedIndex() == 0) {
                AlertDialog.show("Missing Field", "Please select Property Type",
                              "OK", null);
            } else {
                // Choices go in as index numbers, not their text, so property type index 2 makes
                // the message "HH 4$2$".
                smsMessage = new StringBuffer().append(smsMessage)
                    .append(Integer.toString(propertyTypeChoice.getSelectedIndex()))
                    .toString();
                smsMessage = new StringBuffer().append(smsMessage).append("$").
                    toString();
                // Transaction index 0 counts as no transaction chosen and stops the post just like
                // the type check above.
                if (transactionTypeChoice.getSelectedIndex() == 0) {
                    AlertDialog.show("Missing Field",
                                  "Please select Transaction Type.", "OK", null);
                } else {
                    smsMessage = new StringBuffer().append(smsMessage).
                        append(Integer.toString(transactionTypeChoice.getSelectedIndex()))
                        .toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    // Type 3 skips built-up area and its unit here, and bedrooms and floor further
                    // down, matching the rows the handler hides. For type 3, transaction index 2,
                    // plot size "500" and plot unit index 1, the message so far is "HH
                    // 4$3$2$500$1$".
                    if (propertyTypeChoice.getSelectedIndex() != 3) {
                        if (builtUpAreaField.getText().length() == 0) {
                            AlertDialog.show("Missing Field",
                                          "Please enter Builtup Area.", "OK",
                                          null);
                            // Each failed check from here on shows an alert and returns, so the
                            // half-built message is dropped, nothing is sent, and the user sees
                            // one alert at a time in field order.
                            return;
                        }
                        smsMessage = new StringBuffer().append(smsMessage).
                            append(builtUpAreaField.getText()).toString();
                        smsMessage = new StringBuffer().append(smsMessage).
                            append("$").toString();
                        if (builtUpUnitChoice.getSelectedIndex() == 0) {
                            AlertDialog.show("Missing Field",
                                          "Please select Unit of Area.", "OK",
                                          null);
                            return;
                        }
                        smsMessage = new StringBuffer().append(smsMessage).
                            append(Integer.toString(builtUpUnitChoice.getSelectedIndex()))
                            .toString();
                        smsMessage = new StringBuffer().append(smsMessage)
                            .append("$").toString();
                    }
                    // Plot size and its unit are required for every property type.
                    if (plotSizeField.getText().length() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please enter Plot Size.", "OK", null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        plotSizeField.getText()).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (plotUnitChoice.getSelectedIndex() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please select Unit of Plot Size.", "OK",
                                      null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage)
                        .append(Integer.toString(plotUnitChoice.getSelectedIndex()))
                        .toString();
                    smsMessage = new StringBuffer().append(smsMessage)
                        .append("$").toString();
                    // Bedrooms is skipped for type 3 only.
                    if (propertyTypeChoice.getSelectedIndex() != 3) {
                        if (bedroomsChoice.getSelectedIndex() == 0) {
                            AlertDialog.show("Missing Field",
                                          "Please select No. of Bedrooms.",
                                          "OK", null);
                            return;
                        }
                        smsMessage = new StringBuffer().append(smsMessage).
                            append(Integer.toString(bedroomsChoice.getSelectedIndex()))
                            .toString();
                        smsMessage = new StringBuffer().append(smsMessage).
                            append("$").toString();
                    }
                    // Floor is skipped for types 3 and 5, the two types whose floor row the
                    // handler hides.
                    if (propertyTypeChoice.getSelectedIndex() != 5 &&
                        propertyTypeChoice.getSelectedIndex() != 3) {
                        if (floorChoice.getSelectedIndex() == 0) {
                            AlertDialog.show("Missing Field",
                                          "Please select Property on Floor.",
                                          "OK", null);
                            return;
                        }
                        smsMessage = new StringBuffer().append(smsMessage).
                            append(Integer.toString(floorChoice.getSelectedIndex())).
                            toString();
                        smsMessage = new StringBuffer().append(smsMessage).
                            append("$").toString();
                    }
                    // No check here, so an empty name puts "$$" at this point in the message.
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        propertyNameField.getText()).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (addressField.getText().length() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please enter Address.", "OK", null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        addressField.getText()).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (stateChoice.getSelectedIndex() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please select State.", "OK", null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        Integer.toString(stateChoice.getSelectedIndex())).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    // The city index refers to whatever list fillCities last placed in the box for
                    // the chosen state.
                    if (cityChoice.getSelectedIndex() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please select City.", "OK", null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        Integer.toString(cityChoice.getSelectedIndex())).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (localityField.getText().length() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please enter Locality.", "OK", null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        localityField.getText()).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    // Pincode is not checked, so an empty entry leaves two "$" side by side in the
                    // message.
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        pincodeField.getText()).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (facingChoice.getSelectedIndex() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please select Facing.", "OK", null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        Integer.toString(facingChoice.getSelectedIndex())).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    // Availability index 0 is rejected; the chosen index is sent before any month
                    // or year.
                    if (availabilityChoice.getSelectedIndex() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please select Property Availability.",
                                      "OK", null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        Integer.toString(availabilityChoice.getSelectedIndex())).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    // Month and year are required and sent only for availability index 2; any
                    // other index adds neither field, so the message goes straight on to the lease
                    // or project field.
                    if (availabilityChoice.getSelectedIndex() == 2) {
                        if (monthChoice.getSelectedIndex() == 0) {
                            AlertDialog.show("Missing Field",
                                          "Please select Month of Possession.",
                                          "OK", null);
                            return;
                        }
                        smsMessage = new StringBuffer().append(smsMessage)
                            .append(Integer.toString(monthChoice.getSelectedIndex()))
                            .toString();
                        smsMessage = new StringBuffer().append(smsMessage)
                            .append("$").toString();
                        // Year is checked only after a month has been accepted; both go in as
                        // indexes.
                        if (yearChoice.getSelectedIndex() == 0) {
                            AlertDialog.show("Missing Field",
                                          "Please select Year of Possession.",
                                          "OK", null);
                            return;
                        }
                        smsMessage = new StringBuffer().append(smsMessage)
                            .append(Integer.toString(yearChoice.getSelectedIndex()))
                            .toString();
                        smsMessage = new StringBuffer().append(smsMessage)
                            .append("$").toString();
                    }
                    // The company lease index is left out when transaction type index 1 is chosen.
                    if (transactionTypeChoice.getSelectedIndex() != 1) {
                        smsMessage = new StringBuffer().append(smsMessage)
                            .append(Integer.toString(companyLeaseChoice.getSelectedIndex()))
                            .toString();
                        smsMessage = new StringBuffer().append(smsMessage)
                            .append("$").toString();
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        Integer.toString(newProjectChoice.getSelectedIndex())).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    // The price fields and the price unit box are required for every type, and
                    // their order here is the order the recipient gets them in.
                    if (expectedPriceField.getText().length() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please enter Expected Price.", "OK",
                                      null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        expectedPriceField.getText()).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (pricePerUnitField.getText().length() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please enter Price per Unit.", "OK",
                                      null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        pricePerUnitField.getText()).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (priceUnitChoice.getSelectedIndex() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please enter Unit of Area.", "OK",
                                      null);
                        return;
                    }
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        Integer.toString(priceUnitChoice.getSelectedIndex())).toString();
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        "$").toString();
                    if (bookingAmountField.getText().length() == 0) {
                        AlertDialog.show("Missing Field",
                                      "Please enter Booking Amount.", "OK",
                                      null);
                        return;
                    }
                    // The booking amount ends the message with no trailing "$", unlike every field
                    // before it.
                    smsMessage = new StringBuffer().append(smsMessage).append(
                        bookingAmountField.getText()).toString();
                    String smsUrl = new StringBuffer().append("sms://").append(
                        smsNumber).toString();
                    // A connection is opened for each post and closed once the send has ended,
                    // sent or not.
                    try {
                        MessageConnection sender = (MessageConnection) Connector.open(smsUrl);
                        // An exception from newMessage, setPayloadText or send still passes
                        // through the close below before the outer catch shows the Not Sent alert.
                        try {
                            // TEXT_MESSAGE makes newMessage return a TextMessage, so this cast
                            // matches the requested type.
                            TextMessage message = (TextMessage) sender.newMessage(MessageConnection.TEXT_MESSAGE);
                            message.setPayloadText(smsMessage);
                            sender.send(message);
                        } finally {
                            sender.close();
                        }
                        // Reached only when every step in the try, close included, returns
                        // normally; any exception among them goes to the catch below instead.
                        AlertDialog.show("Property Posted",
                                      "Thanks for choosing propertyads.example for Ad Your Property. For Further Remarks Check Result options", "OK", null);
                    } catch (Exception e) {
                        // The form stays as filled, so the user can post again.
                        e.printStackTrace();
                        AlertDialog.show("Not Sent",
                                      "The message could not be sent. Please try again.", "OK", null);
                    }
                }
            }
        } else if (source.equals(propertyTypeChoice)) {
            // Type 3 hides the built-up area, bedroom and floor rows; any other type shows all of
            // them again, so switching away from type 3 restores them.
            if (propertyTypeChoice.getSelectedIndex() == 3) {
                builtUpAreaItem.setVisible(false);
                builtUpAreaField.setVisible(false);
                builtUpAreaUnit.setVisible(false);
                builtUpUnitChoice.setVisible(false);
                bedroomsItem.setVisible(false);
                bedroomsChoice.setVisible(false);
                floorItem.setVisible(false);
                floorChoice.setVisible(false);
            } else {
                builtUpAreaItem.setVisible(true);
                builtUpAreaField.setVisible(true);
                builtUpAreaUnit.setVisible(true);
                builtUpUnitChoice.setVisible(true);
                bedroomsItem.setVisible(true);
                bedroomsChoice.setVisible(true);
                floorItem.setVisible(true);
                floorChoice.setVisible(true);
            }
            // Must run after the if/else above, which has just shown the floor row for type 5;
            // this hides it again so type 5 ends without a floor row.
            if (propertyTypeChoice.getSelectedIndex() == 5) {
                floorItem.setVisible(false);
                floorChoice.setVisible(false);
            }
        } else if (source.equals(transactionTypeChoice)) {
            if (transactionTypeChoice.getSelectedIndex() == 1) {
                companyLeaseItem.setVisible(false);
            } else {
                companyLeaseItem.setVisible(false);
            }
        } else if (source.equals(availabilityChoice)) {
            // Index 1 hides the month and year rows and every other index shows them, although
            // Post reads them only for index 2.
            if (availabilityChoice.getSelectedIndex() == 1) {
                monthItem.setVisible(false);
                monthChoice.setVisible(false);
                yearItem.setVisible(false);
                yearChoice.setVisible(false);
            } else {
                monthItem.setVisible(true);
                monthChoice.setVisible(true);
                yearItem.setVisible(true);
                yearChoice.setVisible(true);
            }
        } else if (source.equals(stateChoice)) {
            // Hands the new state index and the city box to the builder so the city choices follow
            // the state; Post later reads the city index from that list.
            formBuilder.fillCities(stateChoice.getSelectedIndex(), cityChoice);
        }
    }
}
