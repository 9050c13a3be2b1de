/**
 * The style of a component: colours, font, padding, margin, border, and the painter of its
 * background. Sides are numbered 0 top, 1 right, 2 bottom, 3 left. A change is told to the
 * style's listeners, which repaint their component.
 */
public final class Bundle
{
    public static final int TOP = 0;
    public static final int RIGHT = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;

    private int fgColor;
    private int bgColor;
    private boolean opaque;
    private TextFont font = TextFont.getDefault();
    private final int[] padding = new int[4];
    private final int[] margin = new int[4];
    private Layer border;
    private Callback callback;
    private final EventDispatcher listeners = new EventDispatcher();

    public Bundle(int fgColor, int bgColor, boolean opaque, int padding, int margin, Layer border)
    {
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        this.opaque = opaque;
        for (int i = 0; i < 4; i++)
        {
            this.padding[i] = padding;
            this.margin[i] = margin;
        }
        this.border = border;
    }

    public final void addStyleListener(ResourceListener listener)
    {
        listeners.addListener(listener);
    }

    public final int getFgColor()
    {
        return fgColor;
    }

    public final int getBgColor()
    {
        return bgColor;
    }

    public final boolean isOpaque()
    {
        return opaque;
    }

    public final TextFont getFont()
    {
        return font;
    }

    /**
     * With rtl the left and right sides trade places.
     */
    public final int getPadding(boolean rtl, int side)
    {
        if (rtl && (side == LEFT || side == RIGHT))
        {
            side = side == LEFT ? RIGHT : LEFT;
        }
        return padding[side];
    }

    public final int getMargin(int side)
    {
        return margin[side];
    }

    public final Layer getBorder()
    {
        return border;
    }

    public final void setBorder(Layer border)
    {
        this.border = border;
        listeners.fireStyleChanged("border", this);
    }

    public final Callback getCallback()
    {
        return callback;
    }

    public final void setCallback(Callback callback)
    {
        this.callback = callback;
        listeners.fireStyleChanged("callback", this);
    }
}
