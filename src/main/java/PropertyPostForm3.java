/*
 * Collects a property ad in a vertical form and sends it as one SMS text message. The constructor
 * builds a label and an input for each field, makes the form the handler for its commands and for
 * some combo boxes, then shows itself. On Post, actionPerformed checks fields in screen order,
 * appending each value and a "$" to a message that starts with "HH 6$"; the first missing required
 * field raises an alert and stops, so nothing is sent. Choice events toggle the lease and
 * possession inputs and refill the city list for the chosen state.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

// Form for posting a property ad by SMS
public final class PropertyPostForm3 extends BaseForm implements ActionHandler 
{
    // Labels
  private LabelItem propertyTypeLabel,transactionTypeLabel,plotSizeLabel,plotUnitLabel,propertyNameLabel,addressLabel;
  private LabelItem stateLabel,cityLabel,localityLabel,pincodeLabel,facingLabel,availabilityLabel,monthLabel,yearLabel;
  private LabelItem priceLabel,priceUnitLabel,priceAreaUnitLabel,bookingAmountLabel,leasePeriodLabel;
    // Choices
  private ComboBox propertyTypeChoice,transactionTypeChoice,stateChoice,cityChoice,facingChoice,availabilityChoice;
  private ComboBox monthChoice,yearChoice,plotUnitChoice,priceUnitChoice;   
  // Text Fields
  private TextField plotSizeField,propertyNameField,addressField,localityField,pincodeField,expectedPriceField;
  private TextField priceUnitAreaField,bookingAmountField,leaseField;
    //command
  private Command2 backCommand,postCommand;
  private BaseForm parentScreen;
  private String smsNumber = "55555";
  private ItemFactory itemFactory;
    /*
     * builds the form: a label and an input for each field
     */
    public PropertyPostForm3(String title,BaseForm parent)
  {
    Bootstrap.register(this);
    parentScreen = parent;
   //create form
    this.setTitle(title); 
    // Y_AXIS layout stacks items top to bottom in the order addItem is called, so each label sits
    // above its input.
    this.setLayout(new LinearLayout(LinearLayout.Y_AXIS));
    itemFactory = new ItemFactory();
        
    propertyTypeLabel = itemFactory.createLabel("Type of Property");
    addItem(propertyTypeLabel);
    propertyTypeChoice = itemFactory.landZoneChoices();
    propertyTypeChoice.addActionHandler(this);
    addItem(propertyTypeChoice);
        
    transactionTypeLabel = itemFactory.createLabel("Transaction Type");
    addItem(transactionTypeLabel);
    transactionTypeChoice = itemFactory.saleTypeChoices();
    // Transaction changes reach actionPerformed, which shows or hides the lease inputs.
    transactionTypeChoice.addActionHandler(this);
    addItem(transactionTypeChoice);
        
    plotSizeLabel = itemFactory.createLabel("Plot Size");
    addItem(plotSizeLabel);
    plotSizeField = itemFactory.createTextField(8);
    // Constraint 2 is applied to plot size, pincode, expected price, price per unit area, booking
    // amount and lease period, and to no other text field.
    plotSizeField.setConstraint(2);
    addItem(plotSizeField);
        
    plotUnitLabel = itemFactory.createLabel("Unit of Area");
    addItem(plotUnitLabel);
    plotUnitChoice = itemFactory.areaUnitChoices();
    // No handler here: the plot unit is only read when Post is pressed.
    addItem(plotUnitChoice);
        
    propertyNameLabel = itemFactory.createLabel("Property Name");
    addItem(propertyNameLabel);
    propertyNameField = itemFactory.createTextField(18);
    addItem(propertyNameField);

    addressLabel = itemFactory.createLabel("Address");
    addItem(addressLabel);
    addressField = itemFactory.createTextField(23);                
    addItem(addressField);
       
    stateLabel = itemFactory.createLabel("State:");
    addItem(stateLabel);
    stateChoice = itemFactory.stateChoices();
    // State changes trigger fillCities, which reloads cityChoice for the new state.
    stateChoice.addActionHandler(this);
    addItem(stateChoice);
        
    cityLabel = itemFactory.createLabel("City:");
    addItem(cityLabel);
        
    // Starts with the city list for index 0. actionPerformed refills it through fillCities
    // whenever the state changes.
    cityChoice = itemFactory.defaultCities(0);
    addItem(cityChoice);
        
    localityLabel = itemFactory.createLabel("Locality");
    addItem(localityLabel);
    localityField = itemFactory.createTextField(20); 
    addItem(localityField);
        
    pincodeLabel = itemFactory.createLabel("Pincode");
    addItem(pincodeLabel);
    pincodeField = itemFactory.createTextField(6);
    pincodeField.setConstraint(2);
    addItem(pincodeField);   
        
    facingLabel = itemFactory.createLabel("Facing");
    addItem(facingLabel);
    facingChoice = itemFactory.directionChoices();
    addItem(facingChoice);
       
    availabilityLabel = itemFactory.createLabel("Property Availability");
    addItem(availabilityLabel);
    availabilityChoice = itemFactory.possessionChoices();
    // Availability changes show or hide the month and year inputs.
    availabilityChoice.addActionHandler(this);
    addItem(availabilityChoice);
      
    monthLabel = itemFactory.createLabel("Month");
    addItem(monthLabel);
    monthChoice = itemFactory.monthChoices();
    addItem(monthChoice);
        
    yearLabel = itemFactory.createLabel("Year");
    addItem(yearLabel);
    yearChoice = itemFactory.yearChoices();
    addItem(yearChoice);
        
    priceLabel = itemFactory.createLabel("Expected Price/Rent");
    addItem(priceLabel);
    expectedPriceField = itemFactory.createTextField(10);
    expectedPriceField.setConstraint(2);
    addItem(expectedPriceField);
        
    priceUnitLabel = itemFactory.createLabel("Price/Unit Area");
    addItem(priceUnitLabel);
    priceUnitAreaField = itemFactory.createTextField(9);
    priceUnitAreaField.setConstraint(2);
    addItem(priceUnitAreaField);
        
    priceAreaUnitLabel = itemFactory.createLabel("Unit of Area");
    addItem(priceAreaUnitLabel);
    priceUnitChoice = itemFactory.areaUnitChoices();
    addItem(priceUnitChoice);
        
    bookingAmountLabel = itemFactory.createLabel("Booking Amount");
    addItem(bookingAmountLabel);
    bookingAmountField = itemFactory.createTextField(9);
    bookingAmountField.setConstraint(2);
    addItem(bookingAmountField);
       
    leasePeriodLabel = itemFactory.createLabel("Lease Period");
    addItem(leasePeriodLabel);
    leaseField = itemFactory.createTextField(2);
    leaseField.setConstraint(2);
    addItem(leaseField);
      
    postCommand = new Command2("Post ");
    addCommand(postCommand);
    backCommand = new Command2("Back");
    addCommand(backCommand);
    // Commands from this form also go to actionPerformed, alongside the combo box events
    // registered above.
    setActionHandler(this);
    show();

  }
    /*
     * handles the commands and the choice changes
     */
    public final void actionPerformed(CommandEvent evt)
  {
    String smstxt;
    // Commands and combo boxes share this handler, so the source decides the branch; a source
    // matching none of them does nothing.
    Object cmd = evt.getSource();
    if (cmd.equals(backCommand))
    {
      parentScreen.show();
    }
    else if (cmd.equals(postCommand))
    {
      // Every message starts with "HH 6$"; fields follow in screen order, each ended by "$" up to
      // the booking amount.
      smstxt = "HH" + " ";
      smstxt = smstxt + "6";  // code for post property
      smstxt = smstxt + "$";
        
      // Index 0 of each combo box counts as nothing chosen; the alert shows and return abandons
      // the post before anything is sent.
      if(propertyTypeChoice.getSelectedIndex() == 0)
      {
        AlertDialog.show("Missing Field", "Please select Property Type", "OK",null);
        return;
      }
      else
      {
        smstxt = smstxt + Integer.toString((propertyTypeChoice.getSelectedIndex()));
        smstxt = smstxt + "$";
      }
      if(transactionTypeChoice.getSelectedIndex() == 0)
      {
        AlertDialog.show("Missing Field", "Please select Transction Type.","OK",null);
        return;
      }
      else
      {
        smstxt = smstxt + Integer.toString(transactionTypeChoice.getSelectedIndex());
        smstxt = smstxt + "$";
      }
      // Text inputs are only checked for being non-empty; their content is sent as typed.
      if(plotSizeField.getText().length() > 0)
      {
        smstxt = smstxt + plotSizeField.getText();
        smstxt = smstxt + "$";
      }
      else
      {
        AlertDialog.show("Missing Field", "Please enter Plot Size.","OK",null);
        return;
      }
      if(plotUnitChoice.getSelectedIndex() == 0)
      {
        AlertDialog.show("Missing Field", "Please select Unit of Plot Size.","OK",null);
        return;
      }
      else
      {
        smstxt = smstxt + Integer.toString(plotUnitChoice.getSelectedIndex());
        smstxt = smstxt + "$";
      }
      // Property name is optional: an empty one leaves two adjacent separators, as in "$2$$12 Main
      // Rd$".
      smstxt = smstxt + propertyNameField.getText();
      smstxt = smstxt + "$";
        
      if(addressField.getText().length() > 0)
      {
        smstxt = smstxt + addressField.getText();
        smstxt = smstxt + "$";
      }
      else
      {
        AlertDialog.show("Missing Field", "Please enter Address.","OK",null);
        return;
      }
      if(stateChoice.getSelectedIndex() == 0)
      {
        AlertDialog.show("Missing Field", "Please select State.","OK",null);
        return;
      }
      else
      {
        smstxt = smstxt + Integer.toString(stateChoice.getSelectedIndex());
        smstxt = smstxt + "$";
      }
      // The city index is relative to the list that fillCities loaded for the current state.
      if(cityChoice.getSelectedIndex() == 0)
      {
        AlertDialog.show("Missing Field", "Please select City.","OK",null);
        return;
      }
        else
       {
        smstxt = smstxt + Integer.toString(cityChoice.getSelectedIndex());
        smstxt = smstxt + "$";
       }
      if( localityField.getText().length() == 0)
      {
        AlertDialog.show("Missing Field", "Please enter Locality.","OK",null);
        return;
      }
      else
      {
        smstxt = smstxt + localityField.getText();
        smstxt = smstxt + "$";
      }    
      // Pincode is optional and may be empty, giving an empty field between separators.
      smstxt = smstxt + pincodeField.getText();
      smstxt = smstxt + "$";
        
      if(facingChoice.getSelectedIndex() == 0)
      {
        AlertDialog.show("Missing Field", "Please select Facing.","OK",null);
        return;
      }
      else
      {
        smstxt = smstxt + Integer.toString(facingChoice.getSelectedIndex());
        smstxt = smstxt + "$";
      }
      if(availabilityChoice.getSelectedIndex() == 0)
      {
        AlertDialog.show("Missing Field", "Please select Availability.","OK",null);
        return;
      }
      else
      {
        smstxt = smstxt + Integer.toString(availabilityChoice.getSelectedIndex());
        smstxt = smstxt + "$";
      }
      // Month and year are validated and appended only for availability index 2; for other indexes
      // both are left out, so the message has two fewer fields.
      if(availabilityChoice.getSelectedIndex() == 2)
      {
          if(monthChoice.getSelectedIndex() == 0)
          {
             AlertDialog.show("Missing Field", "Please select Month Of Possession.","OK",null);
             return;
          }
          else
          {
            smstxt = smstxt + Integer.toString(monthChoice.getSelectedIndex());
            smstxt = smstxt + "$";
          }
          if(yearChoice.getSelectedIndex() == 0)
          {
              AlertDialog.show("Missing Field", "Please select Year Of Possession.","OK",null);
              return;
          }
          else
          {
            smstxt = smstxt + Integer.toString(yearChoice.getSelectedIndex());
            smstxt = smstxt + "$";
          }
       }           
        if(expectedPriceField.getText().length() == 0)
        {
          AlertDialog.show("Missing Field", "Please enter Expected Price.","OK",null);
          return;
        }
        else 
        {
          smstxt = smstxt + expectedPriceField.getText();
          smstxt = smstxt + "$";
        }
        
        if(priceUnitAreaField.getText().length() == 0)
        {
          AlertDialog.show("Missing Field", "Please enter Price per Unit Area.","OK",null);
          return;
        }
        else
        {
          smstxt = smstxt + priceUnitAreaField.getText();
          smstxt = smstxt + "$";
        }
        if(priceUnitChoice.getSelectedIndex() == 0)
        {
          AlertDialog.show("Missing Field", "Please select Unit of Price per Unit.","OK",null);
          return;
        }
        else
        {
          smstxt = smstxt + Integer.toString(priceUnitChoice.getSelectedIndex());
          smstxt = smstxt + "$";
        }
        if(bookingAmountField.getText().length() == 0)
        {
          AlertDialog.show("Missing Field", "Please enter Booking Amount.","OK",null);
          return;
        }
        else
        {
          // Booking amount has no trailing separator; the lease field below adds its own leading
          // one.
          smstxt = smstxt + bookingAmountField.getText();
        }
        // Lease period is appended only for transaction index 2 and is not checked, so it can be
        // empty. Example: type 3, transaction 1, plot 1200 in unit 2, name Green Villa, address 12
        // Main Rd, state 5, city 4, locality Central, pincode 560001, facing 1, availability 1,
        // price 900000, 750 per unit 2, booking 50000 gives "HH 6$3$1$1200$2$Green Villa$12 Main
        // Rd$5$4$Central$560001$1$1$900000$750$2$50000".
        if(transactionTypeChoice.getSelectedIndex() == 2)
        {
          smstxt = smstxt + "$";
          smstxt = smstxt + leaseField.getText();
        }
        
      // Goes out as an SMS text message through the Wireless Messaging API. The thank-you alert
      // appears only after send returns. Any exception skips it, prints the trace and alerts
      // that nothing was sent.
      String address = "sms://" + smsNumber;
      try
      {
        MessageConnection smsconn = (MessageConnection)Connector.open(address);
        try
        {
          TextMessage txtmessage = (TextMessage)smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
          txtmessage.setPayloadText(smstxt);
          smsconn.send(txtmessage);
        }
        finally
        {
          smsconn.close();
        }
        AlertDialog.show("Post Property", "Thanks for choosing estatelink.example for Ad Your Property. For Further Remarks Check Result options","OK",null);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        AlertDialog.show("Not Sent", "The message could not be sent. Please try again.","OK",null);
      }
    } 
    else if (cmd.equals(transactionTypeChoice))
    {
        // Index 1 hides the lease label and field; every other index, 0 included, shows them.
        if(transactionTypeChoice.getSelectedIndex() == 1)
        {
          leasePeriodLabel.setVisible(false);
          leaseField.setVisible(false);
        }
        else
        {
          leasePeriodLabel.setVisible(true);
          leaseField.setVisible(true);
        }
            
    }
    else if (cmd.equals(availabilityChoice))
    {
       // Index 1 hides month and year; other indexes show them, while Post sends them only for
       // index 2.
       if(availabilityChoice.getSelectedIndex() == 1)
       {
         monthLabel.setVisible(false);
         monthChoice.setVisible(false);
         yearLabel.setVisible(false);
         yearChoice.setVisible(false);  
       }
       else
       {
         monthLabel.setVisible(true);
         monthChoice.setVisible(true);
         yearLabel.setVisible(true);
         yearChoice.setVisible(true);
       }
    }
    else if (cmd.equals(stateChoice))
    {
        // Reloads cityChoice in place for the selected state index, so Post reads the city index
        // from the new list.
        itemFactory.fillCities(stateChoice.getSelectedIndex(),cityChoice);
    }
  }
}
