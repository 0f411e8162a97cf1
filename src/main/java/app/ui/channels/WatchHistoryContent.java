/*
 * Redraws WatchHistoryComponentsKt.WatchHistoryItemCard with a stored item, enabled flag and play
 * and remove callbacks. The mask is always updateChangedFlags(1). The caller's changed value is
 * only cast to Integer, and the constructor's changed argument is not kept.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import com.welnozo.player.data.models.WatchHistoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WatchHistoryContent implements Function2 {
    public final WatchHistoryItem item;
    public final boolean enabled;
    public final Function0 onPlay;
    public final Function0 onRemove;

    public WatchHistoryContent(WatchHistoryItem item, boolean enabled, Function0 onPlay, Function0 onRemove, int changed) {
        this.item = item;
        this.enabled = enabled;
        this.onPlay = onPlay;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object composerProp, Object changedProp) {
        Composer composer = (Composer) composerProp;
        ((Integer) changedProp).getClass();
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        WatchHistoryItem wItem = this.item;
        boolean isEnabled = this.enabled;
        Function0 cbPlay = this.onPlay;
        Function0 cbRemove = this.onRemove;
        WatchHistoryComponentsKt.WatchHistoryItemCard(wItem, isEnabled, cbPlay, cbRemove, composer, mask);
        return Unit.INSTANCE;
    }
}
