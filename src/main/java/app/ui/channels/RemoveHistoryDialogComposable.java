/*
 * Compose slot body that draws the message of a remove-from-history dialog: a question built from
 * the item's name, drawn in AppColors.textColor. Both kind branches build and draw the same
 * string, so the movie and series dialogs share one message.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;

import com.welnozo.player.data.models.WatchHistoryItem;

import app.ui.theme.AppColors;

public final class RemoveHistoryDialogComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final WatchHistoryItem historyItem;

    public RemoveHistoryDialogComposable(WatchHistoryItem historyItem, int kind) {
        this.kind = kind;
        this.historyItem = historyItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        StringBuilder sb;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                // The string is rebuilt on every composition that is not skipped; nothing is
                // remembered between passes.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // For example, an item named Matrix gives Remover "Matrix" do Continue
                    // Assistindo?, and a null name is appended as the text null.
                    sb = new StringBuilder("Remover \"");
                    sb.append(historyItem.getName());
                    sb.append("\" do Continue Assistindo?");
                    androidx.compose.material3.Material3Calls.Text(sb.toString(), null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    sb = new StringBuilder("Remover \"");
                    sb.append(historyItem.getName());
                    sb.append("\" do Continue Assistindo?");
                    androidx.compose.material3.Material3Calls.Text(sb.toString(), null, AppColors.textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
