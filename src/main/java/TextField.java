/**
 * A one-line editable field, edited in the phone's text editor with a maximum size and a
 * constraint as MIDP's TextField: 0 any, 1 e-mail address, 2 numeric.
 */
public class TextField extends AddressLabel
{
    public TextField()
    {
        super("", 1, 10);
        setLabel("TextField");
        setFocusable(true);
    }

    public final void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
    }

    public final void setConstraint(int constraint)
    {
        this.constraint = constraint;
    }
}
