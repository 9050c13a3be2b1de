/*
 * Checks the editor a text field opens. OK applies its text and returns the display to the
 * layout's canvas, cancel keeps the old text and clears the editor, and the About form (form 6)
 * opens none.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TextFieldTest extends OnPhone
{
    @Test
    public void okAppliesTheTypedText() throws Exception
    {
        Phone.open(0);
        TextField name = (TextField) Phone.after("Name of Person:");
        Phone.type(name, "Asha Rao", true);
        assertEquals("Asha Rao", name.getText());
        assertSame(DefaultLayout.getCanvas((DefaultLayout) Bootstrap.getInstance().getGraphicsPort()), DefaultLayout.display.getCurrent());
    }

    @Test
    public void cancelKeepsTheOldTextAndAgeIsNumericOfTwo() throws Exception
    {
        Phone.open(0);
        TextField age = (TextField) Phone.after("Age:");
        Phone.type(age, "42", true);
        Phone.focus(age);
        Phone.press(Phone.SELECT);
        DefaultLayout layout = (DefaultLayout) Bootstrap.getInstance().getGraphicsPort();
        // The age editor takes at most two characters, numeric only.
        assertEquals(2, layout.textEditor.getMaxSize());
        assertEquals(javax.microedition.lcdui.TextField.NUMERIC, layout.textEditor.getConstraints());
        layout.textEditor.setString("17");
        // Cancel is sent straight to the display's command handler after "17" is typed, and the
        // earlier 42 survives.
        Phone.display().commandAction(DefaultLayout.cancelCommand, layout.textEditor);
        Phone.idle();
        assertEquals("42", age.getText());
        assertNull(layout.textEditor);
    }

    @Test
    public void aboutsAddressRefusesTheEditor() throws Exception
    {
        BaseForm about = Phone.open(6);
        Phone.press(Phone.SELECT);
        // Select on the About form leaves no editor and keeps the form current.
        assertNull(((DefaultLayout) Bootstrap.getInstance().getGraphicsPort()).textEditor);
        assertSame(about, Phone.current());
        Phone.press(Phone.LEFT_SOFT);
    }
}
