package app.ui.channels

import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.welnozo.player.data.models.Channel
import java.net.URLEncoder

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
    override fun invoke() {
        // Selecting the channel that is already previewed opens the full-screen player;
        // any other channel starts a preview first.
        if (selectedChannel.value?.id == channel.id) {
            // The player screen reads this flag, the list and the index, so they are set before
            // navigating.
            viewModel.playerReady = true
            viewModel.setChannels(index, channels)
            viewModel.addToRecent(channel.id)
            navController.navigate("player/${URLEncoder.encode(channel.url, "UTF-8")}/${URLEncoder.encode(channel.name, "UTF-8")}/live")
        } else {
            selectedIndex.intValue = index
            selectedChannel.value = channel
            // This stays true while the preview loads. onReady clears it, and after that a tap
            // toggles it.
            playingState.value = true
            playerController.initPlayer()
            playerController.onReady = {
                playingState.value = false
            }
            playerController.onTap = { playingState.value = !playingState.value }
            // When a stream ends, the view model moves to the next channel and the loading state
            // is shown again.
            playerController.onEnded = {
                viewModel.playNext()
                playingState.value = true
            }
            playerController.playChannel(channel)
            viewModel.playStream(channel.id)
        }
    }
}
