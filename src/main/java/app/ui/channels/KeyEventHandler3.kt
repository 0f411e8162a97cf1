package app.ui.channels

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key

// ── Key event handler: OK opens, Back closes, two other keys close and move focus ──
internal class KeyEventHandler3(
    private val hostView: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val menuOpenState: MutableState<Boolean>,
    private val kind: Int,
) : (androidx.compose.ui.input.key.KeyEvent) -> Any {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Any {
        val nativeEvent: KeyEvent = event.nativeKeyEvent
        // Events for which this call does not return 2 are reported as not handled, so other
        // handlers still see them.
        if (t0.c_2.G(nativeEvent) != 2) return false
        val keyCode = nativeEvent.keyCode
        val isOk = kotlin.collections.c_2.d(keyCode) == Key.Enter.keyCode ||
            kotlin.collections.c_2.d(keyCode) == Key.DirectionCenter.keyCode ||
            keyCode == 23
        val isMenuKey = kotlin.collections.c_2.d(keyCode) == Key.Back.keyCode || keyCode == 4
        // Branch order matters. OK only opens a closed menu and the menu key only closes an open
        // one. The last two keys close it and move focus whatever the state.
        return when {
            !menuOpenState.value && isOk -> {
                menuOpenState.value = true
                hostView?.show()
                true
            }

            menuOpenState.value && isMenuKey -> {
                menuOpenState.value = false
                hostView?.hide()
                true
            }

            kotlin.collections.c_2.d(keyCode) == Key.DirectionDown.keyCode -> {
                menuOpenState.value = false
                hostView?.hide()
                focusManager.moveFocus(FocusDirection.Down)
                true
            }

            kotlin.collections.c_2.d(keyCode) == Key.DirectionUp.keyCode -> {
                menuOpenState.value = false
                hostView?.hide()
                focusManager.moveFocus(FocusDirection.Up)
                true
            }

            else -> false
        }
    }
}
