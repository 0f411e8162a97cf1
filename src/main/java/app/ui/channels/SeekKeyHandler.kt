package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.player.PlayerController
import t0.a
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import app.iptv.player.seekBy
import androidx.compose.ui.input.key.Key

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
) : (t0.b_2) -> Boolean {
    override fun invoke(event: t0.b_2): Boolean {
        val e = event.a
        // Only key-down events are handled
        if (androidx.compose.ui.input.key.KeyEventTypeCalls.type(e) == 2) {
            // A key matching t0.a_2.e passes -1 and one matching t0.a_2.f passes 1. All other
            // arguments go to seekBy unchanged, and both cases consume the event.
            when (t0.a_2.a(Key(e.keyCode).keyCode, t0.a_2.e)) {
                true -> {
                    player.seekBy(step, target, repeat, position, duration, seeking, preview, controls, -1)
                    return true
                }
                else -> if (t0.a_2.a(Key(e.keyCode).keyCode, t0.a_2.f)) {
                    player.seekBy(step, target, repeat, position, duration, seeking, preview, controls, 1)
                    return true
                }
            }
        }
        // Any other key, or any event that is not key-down, returns false and is left unhandled.
        return false
    }
}
