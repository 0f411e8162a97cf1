/*
 * Base for drawable vector nodes. Subclasses implement draw, and notifyListener passes the node to
 * the listener that is set, or does nothing when none is set.
 */
package graphics.path;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

public abstract class Drawable {
    public Function1 listener;

    public Function1 getListener() {
        return this.listener;
    }

    public abstract void draw(DrawScope scope);

    public final void notifyListener() {
        // Reads through getListener, so a subclass that overrides it decides who is notified.
        Function1 listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public void setListener(Function1 listener) {
        this.listener = listener;
    }
}
