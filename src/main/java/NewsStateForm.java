/*
 * Shows a form with one state combo box and sends the chosen state as an SMS request. The
 * constructor registers the form with Bootstrap, builds its items and commands, makes itself the
 * action handler and shows itself. Back shows the parent form again; Submit needs a state other
 * than index 0, then sends a text message to a fixed number and alerts on the outcome.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

//News Form
public final class NewsStateForm extends BaseForm implements ActionHandler 
{
    // Labels
    private LabelItem stateLabel;
    // Choices
    private ComboBox stateChoice;  
    //command
    private Command2 backCommand,submitCommand;
    private BaseForm parentScreen;
    private String smsNumber = "55555";
    private ItemFactory itemFactory;
    /*
     * builds the form with the state selection
     */
    
    public NewsStateForm(String title,BaseForm parent)
    {
        Bootstrap.register(this);
        parentScreen = parent;
        //create form
        this.setTitle(title);
        itemFactory = new ItemFactory();
        stateLabel = itemFactory.createLabel("State:");
        addItem(stateLabel);
        stateChoice = itemFactory.stateChoices();
        // Combo box events also reach actionPerformed, where they match neither command and are
        // ignored.
        stateChoice.addActionHandler(this);
        addItem(stateChoice);
         submitCommand = new Command2("Submit");
         addCommand(submitCommand);
        // backCommand
        backCommand = new Command2("Back");
        addCommand(backCommand);
        setActionHandler(this);
        show();
    }
    /*
     * handles the commands
     */
    public final void actionPerformed(CommandEvent evt)
    {
        String smstxt;
        Object cmd = evt.getSource();
        if (cmd.equals(backCommand))
        {
            parentScreen.show();
        }
        else if (cmd.equals(submitCommand))
        {
            // Index 0 counts as no state chosen: the alert shows and nothing is sent.
            if(stateChoice.getSelectedIndex() == 0)
            {
                AlertDialog.show("News", "Please select State.","OK",null);
                return;
            }
            // Builds "HH 10$" followed by the state index, e.g. index 7 gives "HH 10$7".
            smstxt = "HH" + " ";
            smstxt = smstxt + "10";
            smstxt = smstxt + "$";
            smstxt = smstxt + Integer.toString(stateChoice.getSelectedIndex());
            String address = "sms://" + smsNumber;
            // The connection is closed whether or not the send went through. If opening or
            // sending throws, an alert says the request was not sent.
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
                AlertDialog.show("News", "For latest Property News check Result Option.","OK",null);
            }
            catch (Exception e) {
                // Covers failures in open, newMessage, send and close alike; the success alert is
                // skipped.
                AlertDialog.show("Not Sent", "The message could not be sent. Please try again.","OK",null);
            }
         
        }
    }
}
