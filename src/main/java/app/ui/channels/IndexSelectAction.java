package app.ui.channels;

/**
 * Writes the Integer argument into the int state. Both kinds behave the same, and a non-Integer
 * argument throws ClassCastException.
 */
public final class IndexSelectAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState selection;

    public IndexSelectAction(int i, androidx.compose.runtime.MutableIntState mutableIntState) {
        this.kind = i;
        this.selection = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                selection.setIntValue(((Integer) obj).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                selection.setIntValue(((Integer) obj).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
