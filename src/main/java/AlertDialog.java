/**
 * A modal form over part of the screen, with the form it covers showing through behind it.
 * showAt shows it and, modal, returns once it is closed, with the command that closed it.
 */
public class AlertDialog extends BaseForm
{
    public Command2 okCommand = new Command2("OK");
    public Command2 cancelCommand = new Command2("Cancel");
    private boolean disposeOnOutsideTap;
    private boolean disposed;
    private Command2 closedBy;
    private BaseForm behind;
    private final BlockingTaskRunner closer = new BlockingTaskRunner(null, 2);

    public AlertDialog(String title, String text)
    {
        setLabel("Dialog");
        setTitle(title);
        if (text.length() > 0)
        {
            AddressLabel body = new AddressLabel(text, 1, 20);
            body.setEditable(false);
            addComponent(body);
        }
    }

    /**
     * A message with an OK command and, unless cancelText is null, a Cancel one, in the middle of
     * the screen; returns the command that closed it.
     */
    public static Command2 show(String title, String text, String okText, String cancelText)
    {
        AlertDialog dialog = new AlertDialog(title, text);
        if (okText != null)
        {
            dialog.okCommand = new Command2(okText);
            dialog.addCommand(dialog.okCommand);
        }
        if (cancelText != null)
        {
            dialog.cancelCommand = new Command2(cancelText);
            dialog.addCommand(dialog.cancelCommand);
            dialog.setBackCommand(dialog.cancelCommand);
        }
        Bootstrap runtime = Bootstrap.getInstance();
        int width = runtime.getDisplayWidth();
        int height = runtime.getDisplayHeight();
        int margin = 6;
        dialog.setBounds(0, 0, width, height);
        dialog.areaLeft = margin;
        dialog.areaRight = margin;
        dialog.layoutContainer();
        int content = dialog.getTitleComponent().getPreferredHeight() + dialog.getContentPane().getPreferredHeight()
                      + dialog.getSoftButton(0).getParent().getPreferredHeight();
        int top = Math.max(0, (height - content) / 2);
        return dialog.showAt(top, Math.max(0, height - content - top), margin, margin, true, true);
    }

    public final void setDisposeOnOutsideTap(boolean disposeOnOutsideTap)
    {
        this.disposeOnOutsideTap = disposeOnOutsideTap;
    }

    /** Once shown, or closed. */
    public final boolean isReady()
    {
        return disposed || Bootstrap.getInstance().getCurrent() == this;
    }

    /**
     * Shows the dialog with its edges at these distances from the screen's, with its title or
     * not; modal, waits until it is closed (the event thread goes on meanwhile).
     */
    public final Command2 showAt(int top, int bottom, int left, int right, boolean includeTitle, boolean modal)
    {
        Bootstrap runtime = Bootstrap.getInstance();
        behind = runtime.getCurrent();
        areaTop = top;
        areaBottom = bottom;
        areaLeft = left;
        areaRight = right;
        getTitleComponent().setVisible(includeTitle);
        if (behind != null)
        {
            BlockingTaskRunner.submit(new BlockingTaskRunner(this, new Callback(new Paintable(behind), behind.getTintColor()), false));
        }
        runtime.showForm(this, false);
        if (modal)
        {
            runtime.invokeAndBlock(closer);
        }
        return closedBy;
    }

    /** OK in a list that closes on select picks its item; any other command closes the dialog. */
    protected void actionCommand(Command2 command)
    {
        ItemEvent focused = getFocused();
        if (command == okCommand && focused instanceof SelectableField && ((SelectableField) focused).closeOnSelect)
        {
            ((SelectableField) focused).pick();
        }
        else
        {
            dispose(command);
        }
    }

    public void pointerReleased(int x, int y)
    {
        if (!inArea(x, y) && disposeOnOutsideTap)
        {
            dispose(null);
        }
        else
        {
            super.pointerReleased(x, y);
        }
    }

    /** Closes the dialog with the command, showing again the form it covered. */
    final void dispose(Command2 command)
    {
        if (disposed)
        {
            return;
        }
        disposed = true;
        closedBy = command;
        for (int i = 0; i < getContentPane().getComponentCount(); i++)
        {
            if (getContentPane().getComponentAt(i) instanceof SelectableField)
            {
                ((SelectableField) getContentPane().getComponentAt(i)).detach();
            }
        }
        if (behind != null)
        {
            Bootstrap.getInstance().showForm(behind, true);
        }
        closer.release();
    }
}
