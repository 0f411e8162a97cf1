/*
 * Stores the captured WatchHistoryItem in the holder MutableState on every invoke. Every mode, 0
 * or otherwise, performs the same write, so mode does not change the result.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import com.welnozo.player.data.models.WatchHistoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WatchItemSetter implements Function0 {
    public final MutableState holder;
    public final WatchHistoryItem item;
    /**
     * Read only by the switch in invoke, where both branches store item.
     */
    public final int mode;

    public WatchItemSetter(WatchHistoryItem item, MutableState holder, int mode) {
        this.mode = mode;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                holder.setValue(item);
                return Unit.INSTANCE;
            default:
                holder.setValue(item);
                return Unit.INSTANCE;
        }
    }
}
