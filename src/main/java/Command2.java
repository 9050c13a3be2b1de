/**
 * A command shown on a soft button.
 */
public class Command2
{
    private final String name;

    public Command2(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
