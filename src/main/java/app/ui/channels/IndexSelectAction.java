/*
 * Callback that takes an Integer and writes it into the shared MutableIntState, returning Unit.
 * Both kind branches do the same, so kind only tells instances apart. A null or non-Integer
 * argument fails with an exception at the cast or the unboxing.
 */
package app.ui.channels;

public final class IndexSelectAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState selection;

    public IndexSelectAction(int kind, androidx.compose.runtime.MutableIntState mutableIntState) {
        this.kind = kind;
        this.selection = mutableIntState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                selection.setIntValue(((Integer) value).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                selection.setIntValue(((Integer) value).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
