/*
 * Shows text over several lines, wrapping it between words at the available width, and hands
 * editing to the phone's own text editor. wrap splits the text first at its line breaks and then
 * at spaces. paint and calcPreferredSize both use wrap, so the lines drawn and the height reported
 * come from the same split. setText stores the new text and asks the parent form to lay out again,
 * because the number of lines, and so the height, may change. Select or a pointer release calls
 * edit, which opens nothing once setEditable(false) has been called.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * Text over several lines, wrapped at the width; rows and cols give its preferred size. While
 * it is editable, select or a tap opens the phone's text editor on it.
 */
public class AddressLabel extends ItemEvent
{
    private String text;
    private final int rows;
    private final int cols;
    /**
     * Starts true and only edit checks it, so a label that is not editable still takes keys and
     * taps but opens no editor.
     */
    private boolean editable = true;
    int maxSize = 1000;
    int constraint;

    public AddressLabel(String text, int rows, int cols)
    {
        this.text = text;
        this.rows = rows;
        this.cols = cols;
        setLabel("TextArea");
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String text)
    {
        this.text = text;
        BaseForm form = getParentForm();
        if (form != null)
        {
            // The form lays out again so that a text wrapping into more or fewer lines can change
            // this component's height.
            form.revalidate();
        }
        repaint();
    }

    public final void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public void handleKey(int keyCode)
    {
        if (Bootstrap.getInstance().getKeyAction(keyCode) == Canvas.FIRE)
        {
            edit();
        }
    }

    public void onPointerReleased(int x, int y)
    {
        edit();
    }

    private void edit()
    {
        if (editable)
        {
            ((DefaultLayout) Bootstrap.getInstance().getGraphicsPort()).editText(this, text, maxSize, constraint);
        }
    }

    public void paint(GraphicsContext g)
    {
        Bundle s = getCurrentStyle();
        // The wrap width is the component width less its left and right padding, and line i is
        // drawn i font heights down.
        Vector lines = wrap(getWidth() - s.getPadding(false, Bundle.LEFT) - s.getPadding(false, Bundle.RIGHT));
        for (int i = 0; i < lines.size(); i++)
        {
            drawText(g, (String) lines.elementAt(i), i * s.getFont().getHeight());
        }
    }

    protected LayoutSize calcPreferredSize()
    {
        Bundle s = getCurrentStyle();
        int padX = s.getPadding(false, Bundle.LEFT) + s.getPadding(false, Bundle.RIGHT);
        // The preferred width is cols widths of 'n': 20 cols with a 6-pixel 'n' give 120 pixels,
        // before padding is added.
        int width = cols * s.getFont().charWidth('n');
        // The height allows at least rows lines, and more if the text wraps into more lines at the
        // larger of that width and the current inner width.
        int lines = Math.max(rows, wrap(Math.max(width, getWidth() - padX)).size());
        return new LayoutSize(width + padX, lines * s.getFont().getHeight() + s.getPadding(false, Bundle.TOP) + s.getPadding(false, Bundle.BOTTOM));
    }

    /** The text cut into lines at its line breaks and, between words, at the width. */
    private Vector wrap(int width)
    {
        TextFont font = getCurrentStyle().getFont();
        Vector lines = new Vector();
        int start = 0;
        // Using <= means a text ending in a line break yields a final empty line, and an empty
        // text yields one empty line.
        while (start <= text.length())
        {
            int end = text.indexOf('\n', start);
            String paragraph = text.substring(start, end < 0 ? text.length() : end);
            while (font.stringWidth(paragraph) > width && paragraph.indexOf(' ') > 0)
            {
                int cut = paragraph.lastIndexOf(' ');
                // Steps back through the spaces until the part before the cut fits; for "ab cd ef"
                // with room for five characters, the cut stays at the last space, giving "ab cd"
                // and then "ef".
                while (cut > 0 && font.stringWidth(paragraph.substring(0, cut)) > width)
                {
                    cut = paragraph.lastIndexOf(' ', cut - 1);
                }
                // When even the first word is too wide, the cut falls after that word, so it takes
                // a line of its own.
                if (cut <= 0)
                {
                    cut = paragraph.indexOf(' ');
                }
                lines.addElement(paragraph.substring(0, cut));
                paragraph = paragraph.substring(cut + 1);
            }
            lines.addElement(paragraph);
            if (end < 0)
            {
                break;
            }
            start = end + 1;
        }
        return lines;
    }
}
