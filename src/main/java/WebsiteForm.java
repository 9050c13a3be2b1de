/**
 * Shows the given title with one label holding the site address, made by ItemFactory, and a Back
 * command. The constructor makes the form its own action handler and calls show() last; Back
 * returns to the parent form through showBack().
 */
public final class WebsiteForm extends BaseForm implements ActionHandler {
    private BaseForm parent;
    private LabelItem siteLabel;
    private Command2 backCommand;
    private ItemFactory formBuilder;

    public WebsiteForm(String title, BaseForm parent) {
        Bootstrap.register(this);
        this.parent = parent;
        setTitle(title);
        setLayout(new LinearLayout(LinearLayout.Y_AXIS));
        formBuilder = new ItemFactory();
        siteLabel = formBuilder.createLabel("www.propertyads.example");
        addComponent(siteLabel);
        backCommand = new Command2("Back");
        addCommand(backCommand);
        setActionHandler(this);
        show();
    }

    public final void actionPerformed(CommandEvent event) {
        Object source = event.getSource();
        if (source.equals(backCommand)) {
            parent.showBack();
        }
    }
}
