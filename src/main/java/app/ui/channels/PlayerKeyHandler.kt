package app.ui.channels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel
import androidx.navigation.NavController

/**
 * Key handler for playback; returning true consumes the event, false lets it pass on.
 */
class PlayerKeyHandler(
    val navController: NavController,
    val player: PlayerController,
    val contentType: String,
    val viewModel: IptvViewModel,
    val controlsVisible: MutableState<Boolean>,
    val isPlaying: MutableState<Boolean>,
    val channelName: MutableState<String>,
    val channelIndex: MutableIntState,
    val listState: MutableLongState,
    val categoryIndex: MutableIntState,
    val scrollState: MutableLongState,
    val focusState: MutableLongState,
    val overlayVisible: MutableState<Boolean>,
    val menuVisible: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Only KeyDown acts, so one press triggers once rather than on both down and up.
        if (event.type != KeyEventType.KeyDown) return false
        return when (event.key) {
            Key.Back, Key.Escape -> {
                navController.navigateUp(); true
            }
            Key.DirectionCenter, Key.Enter -> {
                // First press only reveals the controls; a press while they show toggles playback.
                if (!controlsVisible.value) {
                    controlsVisible.value = true
                } else {
                    player.exoPlayer?.let { it.playWhenReady = !it.playWhenReady }
                    isPlaying.value = player.exoPlayer?.playWhenReady == true
                }
                true
            }
            Key.DirectionUp -> {
                // Live content always consumes Up, even when previousChannel returns null and
                // nothing changes.
                if (contentType == "live") {
                    viewModel.previousChannel()?.let { ch ->
                        channelName.value = ch.name
                        player.playChannel(ch)
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    moveSelection(player, channelIndex, listState, categoryIndex, scrollState, focusState, overlayVisible, menuVisible, controlsVisible, -1); true
                } else false
            }
            Key.DirectionDown -> {
                if (contentType == "live") {
                    viewModel.nextChannel()?.let { ch ->
                        channelName.value = ch.name
                        player.playChannel(ch)
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    moveSelection(player, channelIndex, listState, categoryIndex, scrollState, focusState, overlayVisible, menuVisible, controlsVisible, 1); true
                } else false
            }
            // ChannelUp steps to the next channel, the opposite direction from DirectionUp.
            Key.ChannelUp -> {
                if (contentType == "live") {
                    viewModel.nextChannel()?.let { ch ->
                        channelName.value = ch.name
                        player.playChannel(ch)
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    controlsVisible.value = true; true
                } else false
            }
            Key.ChannelDown -> {
                if (contentType == "live") {
                    viewModel.previousChannel()?.let { ch ->
                        channelName.value = ch.name
                        player.playChannel(ch)
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    controlsVisible.value = true; true
                } else false
            }
            Key.MediaPlayPause, Key.Spacebar -> {
                player.exoPlayer?.let { it.playWhenReady = !it.playWhenReady }
                isPlaying.value = player.exoPlayer?.playWhenReady == true
                controlsVisible.value = true; true
            }
            else -> {
                // Unhandled keys still reveal the controls but return false so other handlers
                // receive them.
                controlsVisible.value = true; false
            }
        }
    }
}
