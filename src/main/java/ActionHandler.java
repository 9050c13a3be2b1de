/**
 * Receives commands and the picks of lists and combos.
 */
public interface ActionHandler
{
    void actionPerformed(CommandEvent event);
}
