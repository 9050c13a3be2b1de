/**
 * A command pressed, or a pick made in a list or combo: the source is the command or the
 * component.
 */
public class CommandEvent
{
    private final Object source;

    public CommandEvent(Object source)
    {
        this.source = source;
    }

    public final Object getSource()
    {
        return source;
    }
}
