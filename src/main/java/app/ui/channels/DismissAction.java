/*
 * Hides a dialog by setting visibleState to false and then handles callbackHolder according to
 * mode. Modes 0, 2 and 5 run the Function0 stored in the holder, if any, and then set the holder
 * to null. Modes 1, 3 and every other value only set the holder to null. Mode 4 stores true in the
 * holder instead. Modes 0 and 4 write visibleState with setValue, while the rest go through
 * WatchHistoryComponentsKt.setFlag.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int mode;
    public final MutableState visibleState;

    public DismissAction(MutableState visibleState, MutableState callbackHolder, int mode) {
        this.mode = mode;
        this.visibleState = visibleState;
        this.callbackHolder = callbackHolder;
    }
    /**
     * In modes 0, 2 and 5 invoke casts its value to Function0, so any other non-null type there
     * throws ClassCastException.
     */
    public final MutableState callbackHolder;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                visibleState.setValue(Boolean.FALSE);
                MutableState state = this.callbackHolder;
                Function0 cb = (Function0) state.getValue();
                if (cb != null) {
                    // The callback runs before the holder is set to null, so it can still read the
                    // holder. If it throws, the holder keeps its value.
                    cb.invoke();
                }
                state.setValue(null);
                return Unit.INSTANCE;

            case 1:
                WatchHistoryComponentsKt.setFlag(visibleState, false);
                this.callbackHolder.setValue(null);
                return Unit.INSTANCE;

            case 2:
                WatchHistoryComponentsKt.setFlag(visibleState, false);
                MutableState state2 = this.callbackHolder;
                Function0 cb2 = (Function0) state2.getValue();
                if (cb2 != null) {
                    cb2.invoke();
                }
                state2.setValue(null);
                return Unit.INSTANCE;

            case 3:
                WatchHistoryComponentsKt.setFlag(visibleState, false);
                this.callbackHolder.setValue(null);
                return Unit.INSTANCE;

            case 4:
                visibleState.setValue(false);
                // Mode 4 neither runs nor clears the holder; it passes the holder and true to
                // MutableState.setValue.
                this.callbackHolder.setValue(true);
                return Unit.INSTANCE;

            case 5:
                WatchHistoryComponentsKt.setFlag(visibleState, false);
                MutableState state4 = this.callbackHolder;
                Function0 cb4 = (Function0) state4.getValue();
                if (cb4 != null) {
                    cb4.invoke();
                }
                state4.setValue(null);
                return Unit.INSTANCE;

            default:
                WatchHistoryComponentsKt.setFlag(visibleState, false);
                this.callbackHolder.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
