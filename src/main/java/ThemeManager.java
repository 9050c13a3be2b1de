/**
 * The look of the toolkit: the styles given to each style name and the look that draws combos.
 */
public final class ThemeManager
{
    /**
     * Used both as the focused style's background and as the focused text field's border colour.
     */
    private static final int FOCUS = 0x3875D7;
    private static ThemeManager instance;
    private final DefaultLookAndFeel lookAndFeel = new DefaultLookAndFeel();

    public static ThemeManager getInstance()
    {
        if (instance == null)
        {
            instance = new ThemeManager();
        }
        return instance;
    }

    public final DefaultLookAndFeel getLookAndFeel()
    {
        return lookAndFeel;
    }

    /**
     * A new style for a component with this style name, plain or focused.
     */
    public final Bundle createStyle(String name, boolean selected)
    {
        // The rules are tried from top to bottom and the first match wins. "ComboBoxFocus" gets
        // this focus style, "ComboBoxPopup" gets the dialog style, and "ComboBoxItem" skips the
        // field rule and falls to the default.
        if (name.endsWith("Focus"))
        {
            return new Bundle(0xFFFFFF, FOCUS, true, 1, 0, null);
        }
        if (name.equals("Title") || name.startsWith("SoftButton"))
        {
            return new Bundle(0xFFFFFF, 0x1F3A5F, true, 2, 0, null);
        }
        if (name.equals("Form") || name.equals("ContentPane"))
        {
            return new Bundle(0x000000, 0xFFFFFF, true, 0, 0, null);
        }
        if (name.equals("Dialog") || name.endsWith("Popup"))
        {
            return new Bundle(0x000000, 0xF2F2F2, true, 0, 0, new Layer(0x000000, 1));
        }
        if (name.equals("TextField") || name.equals("TextArea") || name.startsWith("ComboBox") && !name.endsWith("Item"))
        {
            // Only this branch depends on selected; every other style name ignores it.
            return selected ? new Bundle(0x000000, 0xE4ECFA, true, 2, 1, new Layer(FOCUS, 2))
                            : new Bundle(0x000000, 0xFFFFFF, true, 2, 1, new Layer(0x808080, 1));
        }
        // Any other name, including "Label" and "List", gets this default.
        return new Bundle(0x000000, 0xFFFFFF, false, 1, 0, null);
    }
}
