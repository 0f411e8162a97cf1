package app.ui.channels;

import com.welnozo.player.data.models.WatchHistoryItem;

import app.iptv2.IptvViewModel;

/**
 * Button of the remove-from-history dialog. Kind 0 and other kinds differ only in the button
 * content shown.
 */
public final class HistoryRemoveComposable implements K2.p_2 {
    public final int kind;
    public final IptvViewModel viewModel;
    public final WatchHistoryItem historyItem;
    public final R.I0_2 dialogState;

    public HistoryRemoveComposable(IptvViewModel iptvViewModel, WatchHistoryItem watchHistoryItem, R.I0_2 mutableState, int i) {
        this.kind = i;
        this.viewModel = iptvViewModel;
        this.historyItem = watchHistoryItem;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.t_2 composer;
        Object removeHistoryAction;
        switch (this.kind) {
            case 0:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    composer.K(1068638321);
                    // The callback is rebuilt when viewModel or historyItem no longer match their
                    // slot values. The | keeps both checks running. dialogState is not compared.
                    boolean invalid = composer.k(viewModel);
                    invalid |= composer.J(historyItem);
                    R.J0_2 emptySlot = R.s_2.a;
                    removeHistoryAction = composer.f();
                    // An empty slot means first composition, so the action is created even when
                    // nothing changed.
                    if (invalid || removeHistoryAction == emptySlot) {
                        // The kind value makes no difference here, since RemoveHistoryAction does
                        // the same for every kind.
                        removeHistoryAction = new RemoveHistoryAction(viewModel, historyItem, dialogState, 0);
                        composer.D(removeHistoryAction);
                    }
                    K2.a_2 onClick = (K2.a_2) removeHistoryAction;
                    composer.C();
                    androidx.compose.material3.w0_2.f(onClick, null, false, null, null, null, SettingsLambdas.secondLambda, composer, 805306368, 510);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
            default:
                composer = (R.t_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
                    composer.K(119686053);
                    // Same check as kind 0. Only the tag and the button content differ.
                    boolean different = composer.k(viewModel);
                    different |= composer.J(historyItem);
                    R.J0_2 emptyHandler = R.s_2.a;
                    Object historyAction = composer.f();
                    if (different || historyAction == emptyHandler) {
                        historyAction = new RemoveHistoryAction(viewModel, historyItem, dialogState, 1);
                        composer.D(historyAction);
                    }
                    K2.a_2 onHistoryClick = (K2.a_2) historyAction;
                    composer.C();
                    androidx.compose.material3.w0_2.f(onHistoryClick, null, false, null, null, null, SettingsRows.pinRow, composer, 805306368, 510);
                } else {
                    composer.x();
                }
                return t2.M_2.a;
        }
    }
}
