/*
 * Compose slot body that draws the confirm button of a remove-from-history dialog. kind 0 uses the
 * movie confirm label and any other value uses the series one. Both paths remember a
 * RemoveHistoryAction for viewModel and historyItem and pass it to TextButton as the click
 * handler. The action is rebuilt only when one of those two inputs changes or the slot is still
 * empty, so recomposition reuses a single handler instance.
 */
package app.ui.channels;

import com.welnozo.player.data.models.WatchHistoryItem;

import app.iptv2.IptvViewModel;

public final class HistoryRemoveComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final IptvViewModel viewModel;
    public final WatchHistoryItem historyItem;
    public final androidx.compose.runtime.MutableState dialogState;

    public HistoryRemoveComposable(IptvViewModel viewModel, WatchHistoryItem watchHistoryItem, androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.historyItem = watchHistoryItem;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer;
        Object removeHistoryAction;
        switch (this.kind) {
            case 0:
                composer = (androidx.compose.runtime.Composer) composerArg;
                // The body runs unless the low two bits of changedArg equal 2 and the composer
                // reports skipping; in that case skipToGroupEnd keeps the slot table in step
                // without drawing anything.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1068638321);
                    // changed compares viewModel by equality, while changedInstance compares
                    // historyItem by identity, so an equal but distinct item object still counts
                    // as a change.
                    boolean invalid = composer.changed(viewModel);
                    // The |= is not short-circuiting, so both checks run on every pass and the
                    // composer's slot reads stay in a fixed order.
                    invalid |= composer.changedInstance(historyItem);
                    Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
                    removeHistoryAction = composer.rememberedValue();
                    // dialogState is not part of the check, so passing a different dialogState
                    // alone reuses the remembered action that holds the earlier one.
                    if (invalid || removeHistoryAction == emptySlot) {
                        removeHistoryAction = new RemoveHistoryAction(viewModel, historyItem, dialogState, 0);
                        composer.updateRememberedValue(removeHistoryAction);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) removeHistoryAction;
                    // The group closes before TextButton composes, so only the remembered handler
                    // lives inside this replace group.
                    composer.endReplaceGroup();
                    androidx.compose.material3.Material3Calls.TextButton(onClick, null, false, null, null, null, MovieHistoryDialogLambdas.movieConfirm, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(119686053);
                    boolean different = composer.changed(viewModel);
                    different |= composer.changedInstance(historyItem);
                    Object emptyHandler = androidx.compose.runtime.Composer.Companion.getEmpty();
                    Object historyAction = composer.rememberedValue();
                    if (different || historyAction == emptyHandler) {
                        // Mirrors case 0, except that RemoveHistoryAction gets kind 1 and the
                        // label comes from SeriesHistoryDialogLambdas.
                        historyAction = new RemoveHistoryAction(viewModel, historyItem, dialogState, 1);
                        composer.updateRememberedValue(historyAction);
                    }
                    kotlin.jvm.functions.Function0 onHistoryClick = (kotlin.jvm.functions.Function0) historyAction;
                    composer.endReplaceGroup();
                    androidx.compose.material3.Material3Calls.TextButton(onHistoryClick, null, false, null, null, null, SeriesHistoryDialogLambdas.seriesConfirm, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
