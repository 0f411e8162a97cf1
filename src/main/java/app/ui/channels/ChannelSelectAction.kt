package app.ui.channels

import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.welnozo.player.data.models.Channel
import android.net.Uri

class ChannelSelectAction(
    val channel: Channel,
    val viewModel: IptvViewModel,
    val channels: List<Channel>,
    val index: Int,
    val navController: NavController,
    val playerController: PlayerController,
    val selectedChannel: MutableState<Channel?>,
    val selectedIndex: MutableIntState,
    val playingState: MutableState<Boolean>,
) : () -> Unit {
    /** 0 for a tap; 1 for a long press, which opens the channel full screen at once. */
    var kind = 0

    constructor(
        channel: Channel,
        viewModel: IptvViewModel,
        channels: List<Channel>,
        index: Int,
        navController: NavController,
        playerController: PlayerController,
        selectedChannel: MutableState<Channel?>,
        selectedIndex: MutableIntState,
        playingState: MutableState<Boolean>,
        kind: Int,
    ) : this(channel, viewModel, channels, index, navController, playerController, selectedChannel, selectedIndex, playingState) {
        this.kind = kind
    }

    override fun invoke() {
        // Selecting the channel that is already previewed opens the full-screen player;
        // any other channel starts a preview first.
        // A long press (kind 1) opens it full screen at once.
        if (kind == 1 || selectedChannel.value?.id == channel.id) {
            // The player screen reads this flag, the list and the index, so they are set before
            // navigating.
            viewModel.playerReady = true
            viewModel.setChannels(index, channels)
            viewModel.addToRecent(channel.id)
            navController.navigate("player/${Uri.encode(channel.url)}/${Uri.encode(channel.name)}/live")
        } else {
            selectedIndex.intValue = index
            selectedChannel.value = channel
            // This stays true while the preview loads: the player's onBuffering tells whether it is
            // buffering, and its onReady comes once it is ready to play.
            playingState.value = true
            playerController.initPlayer()
            playerController.onBuffering = {
                playingState.value = it == true
            }
            playerController.onReady = { playingState.value = false }
            // On a playback error, the view model moves to the next channel and the loading state
            // is shown again.
            playerController.onError = {
                viewModel.playNext()
                playingState.value = true
            }
            playerController.playChannel(channel)
        }
    }
}
