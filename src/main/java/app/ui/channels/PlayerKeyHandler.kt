/*
 * Maps key presses on the playback screen to player actions, sharing the screen's MutableState
 * objects so its writes show in the controls at once. The content type decides what Up/Down and
 * the channel keys do. On "live" they zap through the view model's channel list and restart
 * playback with the chosen channel. On other content, Up/Down seek one step through seekOneStep,
 * and the channel keys only reveal the controls, while those are hidden. Play/pause flips
 * ExoPlayer's playWhenReady and reads it back into isPlaying.
 */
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
    val title: MutableState<String>,
    val step: MutableIntState,
    val target: MutableLongState,
    val repeat: MutableIntState,
    val position: MutableLongState,
    val duration: MutableLongState,
    val seeking: MutableState<Boolean>,
    val preview: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Only KeyDown acts, so one press triggers once rather than on both down and up.
        if (event.type != KeyEventType.KeyDown) return false
        return when (event.key) {
            Key.Back, Key.Escape -> {
                // The key is consumed even when navigateUp finds nothing to go up to, since its
                // result is ignored.
                navController.navigateUp(); true
            }
            Key.DirectionCenter, Key.Enter -> {
                // First press only reveals the controls; a press while they show toggles playback.
                if (!controlsVisible.value) {
                    controlsVisible.value = true
                } else {
                    // Without an ExoPlayer nothing toggles, and isPlaying becomes false, because
                    // null == true is false.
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
                        title.value = ch.name
                        player.playChannel(ch)
                        // The controls are shown so the new channel's title appears at once.
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    // Seeks one step back; with the controls visible the key returns false and
                    // passes on to other handlers.
                    seekOneStep(player, step, target, repeat, position, duration, seeking, preview, controlsVisible, -1); true
                } else false
            }
            Key.DirectionDown -> {
                if (contentType == "live") {
                    viewModel.nextChannel()?.let { ch ->
                        title.value = ch.name
                        player.playChannel(ch)
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    // One step forward, the mirror of Up.
                    seekOneStep(player, step, target, repeat, position, duration, seeking, preview, controlsVisible, 1); true
                } else false
            }
            // ChannelUp steps to the next channel, the opposite direction from DirectionUp.
            Key.ChannelUp -> {
                if (contentType == "live") {
                    viewModel.nextChannel()?.let { ch ->
                        title.value = ch.name
                        player.playChannel(ch)
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    // On other content the channel keys only reveal the controls; once they show,
                    // the key is passed on.
                    controlsVisible.value = true; true
                } else false
            }
            Key.ChannelDown -> {
                if (contentType == "live") {
                    // ChannelDown steps to the previous channel, like DirectionUp.
                    viewModel.previousChannel()?.let { ch ->
                        title.value = ch.name
                        player.playChannel(ch)
                        controlsVisible.value = true
                    }
                    true
                } else if (!controlsVisible.value) {
                    controlsVisible.value = true; true
                } else false
            }
            Key.MediaPlayPause, Key.Spacebar -> {
                // Unlike OK, this toggles playback even while the controls are hidden, and then
                // shows them.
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
