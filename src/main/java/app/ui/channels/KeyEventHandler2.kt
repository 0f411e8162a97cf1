package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.player.PlayerController
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

/**
 * Handles key presses: one key triggers the action with -1, the other with 1.
 */
class KeyEventHandler2(
    val viewModel: PlayerController,
    val pinState: R.F0_2,
    val digitState: R.G0_2,
    val focusState: R.F0_2,
    val cursorState: R.G0_2,
    val selectionState: R.G0_2,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val thirdState: MutableState<Any?>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val e = event.nativeKeyEvent
        // Only key-down events are handled
        if (t0.c_2.G(e) == 2) {
            // Key.DirectionLeft passes -1 and Key.DirectionRight passes 1. All other
            // arguments go to B_2.k unchanged, and both cases consume the event.
            when (kotlin.collections.c_2.d(e.keyCode) == Key.DirectionLeft.keyCode) {
                true -> {
                    collections.B_2.k(viewModel, pinState, digitState, focusState, cursorState, selectionState, firstState, secondState, thirdState, -1)
                    return true
                }
                else -> if (kotlin.collections.c_2.d(e.keyCode) == Key.DirectionRight.keyCode) {
                    collections.B_2.k(viewModel, pinState, digitState, focusState, cursorState, selectionState, firstState, secondState, thirdState, 1)
                    return true
                }
            }
        }
        // Any other key, or any event that is not key-down, returns false and is left unhandled.
        return false
    }
}
