/*
 * Click handler that starts playback of one channel, either at once or through a confirmation
 * dialog. Each invoke builds a fresh SelectionActions from the channel, player, view model,
 * channelState and progressState. It then either runs that action directly, or stores it in
 * dialogState and passes visibleState with true to ChannelComposables.setBoolValue so a dialog can
 * show it. The view model's parentalUnlocked flag is read on every call, so the choice follows its
 * current value and not its value at construction.
 */
package app.ui.channels;

import app.iptv.player.PlayerController;
import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Channel;

public final class ChannelPlayAction implements kotlin.jvm.functions.Function0 {
    public final boolean requiresConfirm;
    public final IptvViewModel viewModel;
    public final Channel channel;
    public final PlayerController player;
    public final androidx.compose.runtime.MutableState channelState;
    public final androidx.compose.runtime.MutableState progressState;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState visibleState;

    /**
     * The four MutableState arguments are stored by position as channelState, progressState,
     * dialogState and visibleState, so callers must pass them in that order.
     */
    public ChannelPlayAction(boolean requiresConfirm, IptvViewModel viewModel, Channel channel, PlayerController player, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.requiresConfirm = requiresConfirm;
        this.viewModel = viewModel;
        this.channel = channel;
        this.player = player;
        this.channelState = mutableState;
        this.progressState = mutableState2;
        this.dialogState = mutableState3;
        this.visibleState = mutableState4;
    }

    @Override
    public final Object invoke() {
        Channel channel = this.channel;
        IptvViewModel iptvViewModel = this.viewModel;
        androidx.compose.runtime.MutableState channelState = this.channelState;
        androidx.compose.runtime.MutableState progressState = this.progressState;
        PlayerController playerController = this.player;
        // The selection is built before the branch so the same object is either run now or parked
        // in dialogState; on the dialog path nothing is played by this call.
        SelectionActions selection = new SelectionActions(channel, playerController, iptvViewModel, channelState, progressState);
        // Once the parental PIN was entered, confirmation is skipped, so playback starts immediately even
        // when requiresConfirm is set.
        if (this.requiresConfirm && !iptvViewModel.parentalUnlocked) {
            // dialogState is filled before the visibility flag is raised, so whatever reads the
            // flag already finds the action in place.
            this.dialogState.setValue(selection);
            ChannelComposables.setBoolValue(this.visibleState, true);
        } else {
            selection.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
