/*
 * Click handler that selects a channel from a category list, possibly after a confirmation dialog.
 * kind chooses the variant: 0 builds a ChannelSelectAction with a final argument of 0, and any
 * other value builds one with 1. Both paths pass along the same channel, categories, index,
 * navigator, player and state holders. The built action is either invoked at once or stored in
 * dialogState with visibleState set, and invoke returns Unit either way.
 */
package app.ui.channels;

import app.iptv.player.PlayerController;
import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Channel;

import java.util.List;

public final class ChannelToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Channel channel;
    public final IptvViewModel viewModel;
    public final List categories;
    public final int index;
    public final androidx.navigation.NavController navigator;
    public final PlayerController player;
    public final androidx.compose.runtime.MutableState titleState;
    /**
     * selectedIndex is only forwarded to ChannelSelectAction; this class never reads or writes it
     * itself.
     */
    public final androidx.compose.runtime.MutableIntState selectedIndex;
    public final androidx.compose.runtime.MutableState progressState;
    public final boolean requiresConfirm;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState visibleState;

    /**
     * kind is the last constructor argument but is stored first; the unnamed states map by
     * position to titleState, selectedIndex, progressState, dialogState and visibleState.
     */
    public ChannelToggleAction(Channel channel, IptvViewModel viewModel, List categories, int index, androidx.navigation.NavController navController, PlayerController player, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableIntState mutableIntState, androidx.compose.runtime.MutableState mutableState2, boolean requiresConfirm, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, int kind) {
        this.kind = kind;
        this.channel = channel;
        this.viewModel = viewModel;
        this.categories = categories;
        this.index = index;
        this.navigator = navController;
        this.player = player;
        this.titleState = mutableState;
        this.selectedIndex = mutableIntState;
        this.progressState = mutableState2;
        this.requiresConfirm = requiresConfirm;
        this.dialogState = mutableState3;
        this.visibleState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // Only 0 has its own case; every other kind, including negative values, takes the default
        // branch.
        switch (this.kind) {
            case 0:
                ChannelSelectAction action = new ChannelSelectAction(channel, viewModel, categories, index, navigator, player, titleState, selectedIndex, progressState, 0);
                // The action runs directly when no confirmation is required or the parental PIN was
                // entered. Otherwise the action is stored first and the dialog is shown after, so
                // a visible dialog always has an action.
                if (!requiresConfirm || viewModel.parentalUnlocked) {
                    action.invoke();
                } else {
                    dialogState.setValue(action);
                    ChannelComposables.setBoolValue(visibleState, true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Same as case 0 except for the final argument 1, so any change to the
                // confirmation logic has to be made in both branches.
                ChannelSelectAction action2 = new ChannelSelectAction(channel, viewModel, categories, index, navigator, player, titleState, selectedIndex, progressState, 1);
                if (!requiresConfirm || viewModel.parentalUnlocked) {
                    action2.invoke();
                } else {
                    dialogState.setValue(action2);
                    ChannelComposables.setBoolValue(visibleState, true);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
