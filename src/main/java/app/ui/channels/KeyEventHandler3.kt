package app.ui.channels

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import t0.a

// ── Key event handler: OK opens, Back closes, two other keys close and move focus ──
internal class KeyEventHandler3(
    private val hostView: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val menuOpenState: MutableState<Boolean>,
    private val kind: Int,
) : (t0.b_2) -> Any {
    override fun invoke(event: t0.b_2): Any {
        val nativeEvent: KeyEvent = event.a
        // Events for which this call does not return 2 are reported as not handled, so other
        // handlers still see them.
        if (t0.c_2.G(nativeEvent) != 2) return false
        val keyCode = nativeEvent.keyCode
        val isOk = t0.a_2.a(kotlin.collections.c_2.d(keyCode), t0.a_2.j) ||
            t0.a_2.a(kotlin.collections.c_2.d(keyCode), t0.a_2.g) ||
            keyCode == 23
        val isMenuKey = t0.a_2.a(kotlin.collections.c_2.d(keyCode), t0.a_2.b) || keyCode == 4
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

            t0.a_2.a(kotlin.collections.c_2.d(keyCode), t0.a_2.d) -> {
                menuOpenState.value = false
                hostView?.hide()
                focusManager.moveFocus(FocusDirection.Down)
                true
            }

            t0.a_2.a(kotlin.collections.c_2.d(keyCode), t0.a_2.c) -> {
                menuOpenState.value = false
                hostView?.hide()
                focusManager.moveFocus(FocusDirection.Up)
                true
            }

            else -> false
        }
    }
}
