package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.player.PlayerController
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import app.iptv.player.seekBy
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

/**
 * Handles key presses: one key triggers the action with -1, the other with 1.
 */
class SeekKeyHandler(
    val player: PlayerController,
    val step: MutableIntState,
    val target: MutableLongState,
    val repeat: MutableIntState,
    val position: MutableLongState,
    val duration: MutableLongState,
    val seeking: MutableState<Any?>,
    val preview: MutableState<Any?>,
    val controls: MutableState<Any?>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val e = event.nativeKeyEvent
        // Only key-down events are handled
        if (androidx.compose.ui.input.key.KeyEventTypeCalls.type(e) == 2) {
            // Key.DirectionLeft passes -1 and Key.DirectionRight passes 1. All other
            // arguments go to seekBy unchanged, and both cases consume the event.
            when (Key(e.keyCode).keyCode == Key.DirectionLeft.keyCode) {
                true -> {
                    player.seekBy(step, target, repeat, position, duration, seeking, preview, controls, -1)
                    return true
                }
                else -> if (Key(e.keyCode).keyCode == Key.DirectionRight.keyCode) {
                    player.seekBy(step, target, repeat, position, duration, seeking, preview, controls, 1)
                    return true
                }
            }
        }
        // Any other key, or any event that is not key-down, returns false and is left unhandled.
        return false
    }
}
