/*
 * Builds a vertical registration form of label and input pairs and sends the completed entries as
 * one text message. The constructor creates each row through ItemFactory, adds Submit and Back
 * commands and shows the form; actionPerformed is the single handler for the commands and for the
 * user type, marital status and state boxes. It dispatches on the event source: user type shows or
 * hides the age rows, state replaces the city list, Submit validates and builds the message, and
 * Back returns to parentScreen. fieldNames is refilled on every event before being passed to the
 * row helpers.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class RegistrationForm extends BaseForm  implements ActionHandler {
	private BaseForm parentScreen;
	private Command2 backButton;
	private Command2 submitButton;
	private ItemFactory formBuilder;
	private ComboBox stateCombo;
	private ComboBox cityCombo;
	private ComboBox userTypeCombo;
	private ComboBox maritalStatusCombo;
	private ComboBox sexCombo;
	private ComboBox educationCombo;
	private ComboBox industryCombo;
	private ComboBox occupationCombo;
	private ComboBox termsCombo;
	private TextField nameField;
	private TextField companyField;
	private TextField ageField;
	private TextField addressField;
	private TextField localityField;
	private TextField otherMobileField;
	private TextField landLineField;
	private TextField emailField;
	private LabelItem userTypeLabel;
	private LabelItem personNameLabel;
	private LabelItem companyLabel;
	private LabelItem ageLabel;
	private LabelItem sexLabel;
	private LabelItem maritalStatusLabel;
	private LabelItem addressLabel;
	private LabelItem stateLabel;
	private LabelItem cityLabel;
	private LabelItem localityLabel;
	private LabelItem otherMobileLabel;
	private LabelItem landLineLabel;
	private LabelItem emailLabel;
	private LabelItem educationLabel;
	private LabelItem occupationLabel;
	private LabelItem industryLabel;
	private LabelItem termsLabel;
	private String smsNumber="50505";
	private MessageConnection smsConnection=null;
	/**
	 * fieldNames has 34 columns: row 0 gets 17 label and field name pairs, label at even and field
	 * at odd index, and row 1 gets "1" in every column.
	 */
	private int fieldCount=34;
	private String fieldNames[][] = new String[2][fieldCount];
		  
	public RegistrationForm(String title,BaseForm parentScreen) {
		// Any exception while building is only printed, so a failing step leaves the form partly
		// filled and show() is never reached.
		try {
			Bootstrap.register(this);
			this.parentScreen=parentScreen;
			this.setTitle(title);
			this.setLayout(new LinearLayout(LinearLayout.Y_AXIS));
			formBuilder=new ItemFactory();
			
			userTypeLabel=formBuilder.createLabel("User Type:");
			addComponent(userTypeLabel);
			userTypeCombo=formBuilder.posterTypeChoices();
			// Only the user type, marital status and state boxes report changes to this form; the
			// other boxes are just read at submit.
			userTypeCombo.addActionHandler(this);
			addComponent(userTypeCombo);
			
			personNameLabel=formBuilder.createLabel("Name of Person:");
			addComponent(personNameLabel);
			nameField=formBuilder.createTextField(20);
			addComponent(nameField);
			
			companyLabel=formBuilder.createLabel("Company Name:");
			addComponent(companyLabel);
			companyField=formBuilder.createTextField(30);
			addComponent(companyField);
			
			// The age rows start on the form for every user type; they are removed or reinserted
			// only when the user type changes.
			ageLabel=formBuilder.createLabel("Age:");
			addComponent(ageLabel);
			ageField=formBuilder.createTextField(2);
			ageField.setConstraint(2);
			addComponent(ageField);
			
			sexLabel=formBuilder.createLabel("Sex:");
			addComponent(sexLabel);
			sexCombo=formBuilder.genderChoices();
			addComponent(sexCombo);	
			
			maritalStatusLabel=formBuilder.createLabel("Marital Status:");
			addComponent(maritalStatusLabel);
			maritalStatusCombo=formBuilder.maritalStatusChoices();
			// No branch in actionPerformed matches maritalStatusCombo, so its events only refill
			// fieldNames.
			maritalStatusCombo.addActionHandler(this);
			addComponent(maritalStatusCombo);
			
			addressLabel=formBuilder.createLabel("Address:");
			addComponent(addressLabel);
			addressField=formBuilder.createTextField(26);
			addComponent(addressField);
			
			stateLabel=formBuilder.createLabel("State:");
			addComponent(stateLabel);
			stateCombo=formBuilder.stateChoices();
			stateCombo.addActionHandler(this);
			addComponent(stateCombo);
			
			cityLabel=formBuilder.createLabel("City:");
			addComponent(cityLabel);
			// Starts with the city list for state index 0; a state change replaces it through
			// fillCities.
			cityCombo=formBuilder.defaultCities(0);
			addComponent(cityCombo);
			
			localityLabel=formBuilder.createLabel("Locality:");
			addComponent(localityLabel);
			localityField=formBuilder.createTextField(20);
			addComponent(localityField);
			
			otherMobileLabel=formBuilder.createLabel("Other Mobile(If Any):");
			addComponent(otherMobileLabel);
			otherMobileField=formBuilder.createTextField(10);
			otherMobileField.setConstraint(2);
			addComponent(otherMobileField);
			
			landLineLabel=formBuilder.createLabel("Land Line No.:");
			addComponent(landLineLabel);
			landLineField=formBuilder.createTextField(8);
			landLineField.setConstraint(2);
			addComponent(landLineField);
			
			emailLabel=formBuilder.createLabel("Email ID:");
			addComponent(emailLabel);
			emailField=formBuilder.createTextField(25);
			emailField.setConstraint(1);
			addComponent(emailField);
			
			educationLabel=formBuilder.createLabel("Education:");
			addComponent(educationLabel);
			educationCombo=formBuilder.educationChoices();
			addComponent(educationCombo);
			
			occupationLabel=formBuilder.createLabel("Occupation:");
			addComponent(occupationLabel);
			occupationCombo=formBuilder.occupationChoices();
			addComponent(occupationCombo);
			
			industryLabel=formBuilder.createLabel("Industry:");
			addComponent(industryLabel);
			industryCombo=formBuilder.industryChoices();
			addComponent(industryCombo);	
			
			termsLabel=formBuilder.createLabel("I agree to terms & conditions and privacy policy.:");
			addComponent(termsLabel);
			termsCombo=formBuilder.yesNoChoices();
			addComponent(termsCombo);	
			
			submitButton=new Command2("Submit");
			addCommand(submitButton);
			backButton=new Command2("Back");
			addCommand(backButton);
			
			this.setActionHandler(this);
			show();
		}catch(Exception ex){
			ex.printStackTrace();	
		}
	}

	public void actionPerformed(CommandEvent ev) {
		Object source=ev.getSource();
		// The name table is rebuilt on each event before any branch, in the same order the rows
		// were added to the form.
		fieldNames[0][0]="labelUserType";
		fieldNames[0][1]="userType";
		
		fieldNames[0][2]="labelPersonName";
		fieldNames[0][3]="personName";
		
		fieldNames[0][4]="labelCompanyName";
		fieldNames[0][5]="companyName";
		
		fieldNames[0][6]="labelAge";
		fieldNames[0][7]="age";
		
		fieldNames[0][8]="labelSex";
		fieldNames[0][9]="sex";
		
		fieldNames[0][10]="labelMaritalStatus";
		fieldNames[0][11]="maritalStatus";
		
		fieldNames[0][12]="labelAddress";
		fieldNames[0][13]="address";
		
		fieldNames[0][14]="labelState";
		fieldNames[0][15]="state";
		
		fieldNames[0][16]="labelCity";
		fieldNames[0][17]="city";
		
		fieldNames[0][18]="labelLocality";
		fieldNames[0][19]="locality";
		
		fieldNames[0][20]="labelOtherMobile";
		fieldNames[0][21]="otherMobile";
		
		fieldNames[0][22]="labelLandLine";
		fieldNames[0][23]="landLine";
		
		fieldNames[0][24]="labelEmail";
		fieldNames[0][25]="email";
		
		fieldNames[0][26]="labelEducation";
		fieldNames[0][27]="education";
		
		fieldNames[0][28]="labelOccupation";
		fieldNames[0][29]="occupation";
		
		fieldNames[0][30]="labelIndustry";
		fieldNames[0][31]="industry";
		
		fieldNames[0][32]="labelTC";
		fieldNames[0][33]="tc";
		
		for(int i=0;i<fieldCount;i++){
			fieldNames[1][i]="1";
		}
			
		if(source.equals(userTypeCombo)){
			// the age fields are only shown for user type 3
			if(userTypeCombo.getSelectedIndex()==3){
				formBuilder.insertItem(fieldNames,"labelAge",this,ageLabel,fieldCount);
				formBuilder.insertItem(fieldNames,"age",this,ageField,fieldCount);
			}else{
				ItemFactory.removeItem(fieldNames,"labelAge",this,ageLabel);
				ItemFactory.removeItem(fieldNames,"age",this,ageField);
			}
		}else if(source.equals(stateCombo)){
			int stateIndex=stateCombo.getSelectedIndex();
			// The returned box replaces the field, so submit reads the city index from the list
			// built for the newly chosen state.
			cityCombo=formBuilder.fillCities(stateIndex,cityCombo);	
		}else if(source.equals(submitButton)){
			System.out.println("Start of submit");
			// the form is sent as one '$'-separated SMS
			String smsData="HH"+" "+"0"+"$";
			// Each check returns at its first failure with an alert, before any connection is
			// opened, so nothing is sent for a partly valid form.
			try{
				if(userTypeCombo.getSelectedIndex()==0){
					AlertDialog.show("Missing Field","Please select User Type","OK",null);
					return;
				}
				// Choice boxes are sent as their selected index and text fields as their raw text;
				// index 0 counts as no choice in every checked box.
				smsData+=Integer.toString(userTypeCombo.getSelectedIndex());
				smsData+="$";
				
				if(nameField.getText().length()==0){
					AlertDialog.show("Missing Field","Please enter Name","OK",null);
					return;
				}
				smsData+=nameField.getText();
				smsData+="$";
				
				// Company, other mobile, land line and email are sent even when empty, so an empty
				// entry still leaves its separator.
				smsData+=companyField.getText();
				smsData+="$";
				
				// Age, sex and marital status are required and sent only for user type 3; other
				// types omit these fields entirely rather than sending empty slots.
				if(userTypeCombo.getSelectedIndex()==3){
					// Emptiness is tested on the raw text but parsing uses trimmed text; 18 and
					// above pass, and text that is not a number throws NumberFormatException,
					// caught below.
					if(ageField.getText().length()==0){
						AlertDialog.show("Missing Field","Please enter Age.","OK",null);
						return;
					}else if(Integer.parseInt(ageField.getText().trim())<18){
						AlertDialog.show("Missing Field","Age should be greater than 18 years.","OK",null);
						return;
					}

					smsData+=ageField.getText();
					smsData+="$";
					
					if(sexCombo.getSelectedIndex()==0){
						AlertDialog.show("Missing Field","Please select Sex","OK",null);
						return;
					}
					smsData+=Integer.toString(sexCombo.getSelectedIndex());
					smsData+="$";
					
					if(maritalStatusCombo.getSelectedIndex()==0){
						AlertDialog.show("Missing Field","Please select Marital Status","OK",null);
						return;
					}
					smsData+=Integer.toString(maritalStatusCombo.getSelectedIndex());
					smsData+="$";
				}
				
				if(addressField.getText().length()==0){
					AlertDialog.show("Missing Field","Please enter Address","OK",null);
					return;
				}
				smsData+=addressField.getText();
				smsData+="$";
				
				if(stateCombo.getSelectedIndex()==0){
					AlertDialog.show("Missing Field","Please select State","OK",null);
					return;
				}
				smsData+=Integer.toString(stateCombo.getSelectedIndex());
				smsData+="$";
				
				if(cityCombo.getSelectedIndex()==0){
					AlertDialog.show("Missing Field","Please select City","OK",null);
					return;
				}
				smsData+=Integer.toString(cityCombo.getSelectedIndex());
				smsData+="$";
				
				// Locality is required and sent only for user types 1 and 2; for other types it is
				// left out.
				if(userTypeCombo.getSelectedIndex()==1 || userTypeCombo.getSelectedIndex()==2){
					if(localityField.getText().length()==0){
						AlertDialog.show("Missing Field","Please enter Locality","OK",null);
						return;
					}
					smsData+=localityField.getText();
					smsData+="$";
				}
				
				smsData+=otherMobileField.getText();
				smsData+="$";
				
				smsData+=landLineField.getText();
				smsData+="$";
				
				smsData+=emailField.getText();
				smsData+="$";
				
				// Education, occupation and industry follow the same type 3 rule as age.
				if(userTypeCombo.getSelectedIndex()==3){
					if(educationCombo.getSelectedIndex()==0){
						AlertDialog.show("Missing Field","Please select Education.","OK",null);
						return;
					}
					smsData+=Integer.toString(educationCombo.getSelectedIndex());
					smsData+="$";
					
					if(occupationCombo.getSelectedIndex()==0){
						AlertDialog.show("Missing Field","Please select Occupation.","OK",null);
						return;
					}
					smsData+=Integer.toString(occupationCombo.getSelectedIndex());
					smsData+="$";
					
					if(industryCombo.getSelectedIndex()==0){
						AlertDialog.show("Missing Field","Please select Industry.","OK",null);
						return;
					}
					smsData+=Integer.toString(industryCombo.getSelectedIndex());
					smsData+="$";
				}
				
				// This check passes only when index 0 is selected, so the last field is always 0
				// and, unlike the others, has no trailing $.
				if(termsCombo.getSelectedIndex()!=0){
					AlertDialog.show("Missing Field","Please accept Terms and Conditions.","OK",null);
					return;
				}
				
				// For user type 1 the message runs header, type, name, company, address, state,
				// city, locality, other mobile, land line, email and terms, e.g. HH
				// 0$1$name$$addr$4$2$loc$$$$0 with the optional texts left empty.
				smsData+=Integer.toString(termsCombo.getSelectedIndex());
				
				}catch(Exception e){
				// Every exception from the block above, including the age parse, ends in the same
				// valid-age alert and stops the submit.
				e.printStackTrace();	
				AlertDialog.show("Missing Field","Please enter a valid Age.","OK",null);
				return;
				}  
			  	// If opening or sending throws, the trace is printed and alerted, showBack is
			  	// skipped and the form stays up.
			  	try{
			  		System.out.println("Start of try inmessage block");
			  		// A client connection to the fixed number is opened on each submit; the inner
			  		// finally closes it whether or not newMessage or send fails.
			  		smsConnection=(MessageConnection)Connector.open("sms://"+smsNumber);
			  		try{
			  			TextMessage message=(TextMessage)smsConnection.newMessage(MessageConnection.TEXT_MESSAGE);
			  			message.setPayloadText(smsData);
			  			smsConnection.send(message);
			  		}finally{
			  			smsConnection.close();
			  		}
			  		 // parentScreen is shown only after send returns without an exception.
			  		 parentScreen.showBack();
			  	}catch(Exception e){
			  		e.printStackTrace();
			  		AlertDialog.show("Not Sent","The message could not be sent. Please try again.","OK",null);
			  	}		
		}else if(source.equals(backButton)){
			 // Back leaves the form without sending anything.
			 parentScreen.showBack();
		}
	}
}
