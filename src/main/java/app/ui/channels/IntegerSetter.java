/*
 * Stores its captured int, boxed, into a MutableState on every invoke. Repeated calls write the
 * same value.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntegerSetter implements Function0 {
    public final MutableState holder;
    public final int value;

    public IntegerSetter(int value, MutableState holder) {
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        holder.setValue(value);
        return Unit.INSTANCE;
    }
}
