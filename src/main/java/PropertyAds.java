/*
 * Runs the program as a MIDlet. The first startApp builds a home form with a list of the SCREENS
 * titles and an Exit command; later starts reuse that form and only show it again. This object
 * handles both the list's picks and the form's commands. A pick constructs the form matching the
 * selected index, giving it the title and home; the new form is not kept here.
 */
import javax.microedition.midlet.MIDlet;

/**
 * The start: a home screen that lists the screens. Picking one opens it with home as its
 * parent; Exit ends the program.
 */
public final class PropertyAds extends MIDlet implements ActionHandler
{
    /**
     * The order must match the switch in actionPerformed. The array is package-visible because
     * tests use its length to reach the first line.
     */
    static final String[] SCREENS = {"Registration", "Post Residential", "Post Commercial", "Post Land", "Search", "News",
                                     "About Us", "Website"};
    private BaseForm home;
    private SelectableField screens;
    private Command2 exitCommand;

    protected void startApp()
    {
        // Runs on every start, including a resume after pauseApp, before any form is shown.
        Bootstrap.register(this);
        if (home == null)
        {
            home = new BaseForm();
            home.setTitle("Property Ads");
            screens = new SelectableField(new ItemListModel(SCREENS));
            screens.addActionHandler(this);
            home.addComponent(screens);
            exitCommand = new Command2("Exit");
            home.addCommand(exitCommand);
            home.setActionHandler(this);
        }
        home.show();
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }

    public void actionPerformed(CommandEvent event)
    {
        if (event.getSource() == exitCommand)
        {
            // The return keeps Exit from reading the list selection below.
            new BlockingTaskRunner(null, 3).run();
            return;
        }
        // Any index past 6 falls through to the Website form.
        String title = SCREENS[screens.getSelectedIndex()];
        switch (screens.getSelectedIndex())
        {
            case 0:
                new RegistrationForm(title, home);
                break;
            case 1:
                new PropertyPostForm(title, home);
                break;
            case 2:
                new PropertyPostForm2(title, home);
                break;
            case 3:
                new PropertyPostForm3(title, home);
                break;
            case 4:
                new PropertySearchForm(title, home);
                break;
            case 5:
                new NewsStateForm(title, home);
                break;
            case 6:
                new AboutForm(title, home);
                break;
            default:
                new WebsiteForm(title, home);
                break;
        }
    }
}
