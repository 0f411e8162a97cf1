/*
 * Writes one fixed value into a MutableState, chosen by mode. Modes 0, 5, 13 and 19 store FALSE.
 * Modes 3, 6, 8 and any unlisted value store TRUE. Modes 1, 2, 4, 7, 10, 11, 12, 16, 17, 18 and 20
 * store null. Modes 14 and 15 flip the current Boolean, and mode 9 calls setFlag with false. The
 * same instance can be invoked repeatedly, and only the flipping modes give a different result
 * each time.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    /**
     * Fixed at construction. The mode decides both the value written and whether the current value
     * is read first.
     */
    public final int mode;
    public final MutableState state;

    public FlagSetter(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                // Mode 9 writes through setFlag rather than setValue.
                // ChannelSelectionJob installs this mode as the player's onReady.
                WatchHistoryComponentsKt.setFlag(state, false);
                return Unit.INSTANCE;
            case 10:
                state.setValue(null);
                return Unit.INSTANCE;
            case 11:
                state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                {
                    // Writes the negation of what getValue reports for the state.
                    state.setValue(!((Boolean) state.getValue()));
                    return Unit.INSTANCE;
                }

            case 15:
                {
                    // Same flip as mode 14, so TRUE becomes FALSE and the reverse. A state holding
                    // null makes the unboxing throw NullPointerException, and a non-Boolean value
                    // throws ClassCastException.
                    state.setValue(!((Boolean) state.getValue()));
                    return Unit.INSTANCE;
                }
            case 16:
                state.setValue(null);
                return Unit.INSTANCE;

            case 17:
                state.setValue(null);
                return Unit.INSTANCE;

            case 18:
                state.setValue(null);
                return Unit.INSTANCE;

            case 19:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 20:
                state.setValue(null);
                return Unit.INSTANCE;

            default:
                // Any mode outside 0 to 20, negative values included, stores TRUE.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
