package app.ui.channels;

import com.welnozo.player.data.models.WatchHistoryItem;

import app.iptv2.IptvViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Removes historyItem from watch history by content id, then closes the dialog and posts a status.
 * Every kind does the same.
 */
public final class RemoveHistoryAction implements Function0 {
    public final int kind;
    public final IptvViewModel viewModel;
    public final WatchHistoryItem historyItem;
    public final MutableState dialogState;

    public RemoveHistoryAction(IptvViewModel iptvViewModel, WatchHistoryItem watchHistoryItem, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = iptvViewModel;
        this.historyItem = watchHistoryItem;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String contentId = this.historyItem.getContentId();
                IptvViewModel iptvViewModel = this.viewModel;
                // The entry is removed before the dialog closes, so the list no longer holds it
                // once the dialog is gone.
                iptvViewModel.removeFromWatchHistory(contentId);
                this.dialogState.setValue(null);
                iptvViewModel.postStatus("Removido do historico");
                return Unit.INSTANCE;
            default:
                String contentId2 = this.historyItem.getContentId();
                IptvViewModel iptvViewModel2 = this.viewModel;
                iptvViewModel2.removeFromWatchHistory(contentId2);
                this.dialogState.setValue(null);
                iptvViewModel2.postStatus("Removido do historico");
                return Unit.INSTANCE;
        }
    }
}
