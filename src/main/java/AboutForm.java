/**
 * Shows a read-only, focusable label holding a fixed contact address under the given title, with a
 * single Back command. The constructor lays the screen out top to bottom, makes the form its own
 * action handler and calls show() last; actionPerformed reacts only to Back, returning to the
 * parent form through showBack().
 */
public final class AboutForm extends BaseForm implements ActionHandler {
    private BaseForm parent;
    private AddressLabel addressLabel;
    private Command2 backCommand;

    public AboutForm(String title, BaseForm parent) {
        Bootstrap.register(this);
        this.parent = parent;
        setTitle(title);
        setLayout(new LinearLayout(LinearLayout.Y_AXIS));
        String address =
                "SAMPLE LISTINGS CO. \n2nd Floor, Unit 1 \n10 Sample Street \nSample City - 000000 \nemail : info@propertyads.example \nph : 555 - 0100,\n5550101";
        addressLabel = new AddressLabel(address, 10, 20);
        addressLabel.setFocusable(true);
        addressLabel.setEditable(false);
        addComponent(addressLabel);
        backCommand = new Command2("Back");
        addCommand(backCommand);
        setActionHandler(this);
        show();
    }

    public final void actionPerformed(CommandEvent event) {
        Object source = event.getSource();
        if (source.equals(backCommand))
            parent.showBack();
    }
}
