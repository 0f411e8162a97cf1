/*
 * Delivers a stored int. Modes 0 and 1 pass value to a Function1, and any other mode writes value
 * + 1 into a MutableIntState.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallback implements Function0 {
    /**
     * Typed Object because it holds a Function1 for modes 0 and 1 and a MutableIntState otherwise.
     */
    public final Object callback;
    public final int value;
    public final int mode;

    public IntegerCallback(Function1 callback, int value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    /**
     * This constructor always selects mode 2, where callback is a MutableIntState.
     */
    public IntegerCallback(int value, MutableIntState callback) {
        this.mode = 2;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ((Function1) callback).invoke(value);
                return Unit.INSTANCE;
            case 1:
                ((Function1) callback).invoke(value);
                return Unit.INSTANCE;
            default:
                ((MutableIntState) callback).setIntValue(value + 1);
                return Unit.INSTANCE;
        }
    }
}
