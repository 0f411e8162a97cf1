package app.ui.channels;

import app.iptv.player.PlayerController;
import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Channel;

/**
 * Click handler for a channel. It either plays the channel at once or parks the play step and
 * opens a confirmation dialog.
 */
public final class ChannelPlayAction implements K2.a_2 {
    public final boolean requiresConfirm;
    public final IptvViewModel viewModel;
    public final Channel channel;
    public final PlayerController player;
    public final R.I0_2 channelState;
    public final R.I0_2 progressState;
    public final R.I0_2 dialogState;
    public final R.I0_2 visibleState;

    public ChannelPlayAction(boolean z, IptvViewModel iptvViewModel, Channel channel, PlayerController playerController, R.I0_2 mutableState, R.I0_2 mutableState2, R.I0_2 mutableState3, R.I0_2 mutableState4) {
        this.requiresConfirm = z;
        this.viewModel = iptvViewModel;
        this.channel = channel;
        this.player = playerController;
        this.channelState = mutableState;
        this.progressState = mutableState2;
        this.dialogState = mutableState3;
        this.visibleState = mutableState4;
    }

    @Override
    public final Object invoke() {
        Channel channel = this.channel;
        IptvViewModel iptvViewModel = this.viewModel;
        R.I0_2 channelState = this.channelState;
        R.I0_2 progressState = this.progressState;
        PlayerController playerController = this.player;
        SelectionActions selection = new SelectionActions(channel, playerController, iptvViewModel, channelState, progressState);
        // While a refresh is running, confirmation is skipped, so playback starts immediately even
        // when requiresConfirm is set.
        if (this.requiresConfirm && !iptvViewModel.refreshInProgress) {
            // The pending action is stored before the dialog is made visible, so a visible dialog
            // always has an action to run.
            this.dialogState.setValue(selection);
            ChannelComposables.setBoolState(this.visibleState, true);
        } else {
            selection.invoke();
        }
        return t2.M_2.a;
    }
}
