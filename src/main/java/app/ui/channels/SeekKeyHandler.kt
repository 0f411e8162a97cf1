package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.player.PlayerController
import t0.a

/**
 * Handles key presses: one key triggers the action with -1, the other with 1.
 */
class SeekKeyHandler(
    val player: PlayerController,
    val step: R.F0_2,
    val target: R.G0_2,
    val repeat: R.F0_2,
    val position: R.G0_2,
    val duration: R.G0_2,
    val seeking: MutableState<Any?>,
    val preview: MutableState<Any?>,
    val controls: MutableState<Any?>
) : (t0.b_2) -> Boolean {
    override fun invoke(event: t0.b_2): Boolean {
        val e = event.a
        // Only key-down events are handled
        if (t0.c_2.G(e) == 2) {
            // A key matching t0.a_2.e passes -1 and one matching t0.a_2.f passes 1. All other
            // arguments go to B_2.k unchanged, and both cases consume the event.
            when (t0.a_2.a(kotlin.collections.c_2.d(e.keyCode), t0.a_2.e)) {
                true -> {
                    collections.B_2.k(player, step, target, repeat, position, duration, seeking, preview, controls, -1)
                    return true
                }
                else -> if (t0.a_2.a(kotlin.collections.c_2.d(e.keyCode), t0.a_2.f)) {
                    collections.B_2.k(player, step, target, repeat, position, duration, seeking, preview, controls, 1)
                    return true
                }
            }
        }
        // Any other key, or any event that is not key-down, returns false and is left unhandled.
        return false
    }
}
