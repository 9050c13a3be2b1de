/*
 * Wraps a MIDP GameCanvas for one DefaultLayout, passing every key, pointer, resize and show/hide
 * callback to static DefaultLayout handlers along with that owner. run() blocks on the lock shared
 * through DefaultLayout until setRunning(true) sets the flag and notifies it; commandAction makes
 * that call when the owner's text editor screen closes.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameScreen extends GameCanvas implements Runnable, CommandListener {
    private boolean running;
    private Graphics graphics;
    private final DefaultLayout owner;

    /**
     * The 50 ms timeout makes the loop recheck the flag even if a notify arrives before this
     * thread starts waiting.
     */
    public final void run() {
        // Idles on the shared lock until setRunning(true) is called.
        while (!running) {
            synchronized (DefaultLayout.getLock()) {
                try {
                    DefaultLayout.getLock().wait(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setRunning(boolean run) {
        running = run;
        synchronized (DefaultLayout.getLock()) {
            DefaultLayout.getLock().notify();
        }
    }

    public final void commandAction(Command command, Displayable screen) {
        // OK copies the editor's text into the edited component and any other command drops it;
        // both first put this canvas back on the display, then clear the editor and release run().
        if (screen == owner.textEditor) {
            DefaultLayout.display.setCurrent(DefaultLayout.getCanvas(owner));
            if (command == DefaultLayout.okCommand) {
                String value = owner.textEditor.getString();
                Bootstrap.applyEditedText(owner.editedComponent, value);
            }
            owner.textEditor = null;
            ((GameScreen) DefaultLayout.getCanvas(owner)).setRunning(true);
        }
    }

    GameScreen(DefaultLayout layout) {
        super(false);
        owner = layout;
    }

    public final Graphics getGraphics() {
        // GameCanvas creates a new Graphics on each call, so the first one is cached and reused.
        if (graphics == null)
            graphics = super.getGraphics();
        return graphics;
    }

    protected final void keyPressed(int code) {
        DefaultLayout.onKeyPressed(owner, code);
    }

    protected final void keyReleased(int code) {
        DefaultLayout.onKeyReleased(owner, code);
    }

    protected final void pointerDragged(int x, int y) {
        DefaultLayout.onPointerDragged(owner, x, y);
    }

    protected final void pointerPressed(int x, int y) {
        DefaultLayout.onPointerPressed(owner, x, y);
    }

    protected final void pointerReleased(int x, int y) {
        DefaultLayout.onPointerReleased(owner, x, y);
    }

    protected final void sizeChanged(int w, int h) {
        DefaultLayout.onSizeChanged(owner, w, h);
    }

    protected final void hideNotify() {
        DefaultLayout.onHideNotify(owner);
    }

    protected final void showNotify() {
        DefaultLayout.onShowNotify(owner);
    }
}
