package graphics.path;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import functions.ValueCallback;

public abstract class Drawable {
    public kotlin.collections.a_2 listener;

    public ValueCallback getListener() {
        return this.listener;
    }

    public abstract void draw(DrawScope scope);

    /**
     * Goes through getListener, so a subclass override decides who is told. With no listener this
     * does nothing.
     */
    public final void notifyListener() {
        ValueCallback listener = getListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    public void setListener(kotlin.collections.a_2 listener) {
        this.listener = listener;
    }
}
