/*
 * Confirm action for the remove-from-history dialogs. It passes the item's content id to the view
 * model's removeFromWatchHistory, clears dialogState and posts a status message. Both kind
 * branches run the same steps, so kind 0 and kind 1 behave alike.
 */
package app.ui.channels;

import com.welnozo.player.data.models.WatchHistoryItem;

import app.iptv2.IptvViewModel;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveHistoryAction implements Function0 {
    public final int kind;
    public final IptvViewModel viewModel;
    public final WatchHistoryItem historyItem;
    public final MutableState dialogState;

    public RemoveHistoryAction(IptvViewModel viewModel, WatchHistoryItem historyItem, MutableState dialogState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.historyItem = historyItem;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The id is read when the action runs, not when it is built, so it reflects
                // historyItem at click time.
                String contentId = this.historyItem.getContentId();
                IptvViewModel viewModel = this.viewModel;
                viewModel.removeFromWatchHistory(contentId);
                // Setting dialogState to null comes after the removal call, so the state no longer
                // refers to the item once it has been removed.
                this.dialogState.setValue(null);
                viewModel.postStatus("Removido do historico");
                return Unit.INSTANCE;
            default:
                String contentId2 = this.historyItem.getContentId();
                IptvViewModel viewModel2 = this.viewModel;
                viewModel2.removeFromWatchHistory(contentId2);
                this.dialogState.setValue(null);
                viewModel2.postStatus("Removido do historico");
                return Unit.INSTANCE;
        }
    }
}
