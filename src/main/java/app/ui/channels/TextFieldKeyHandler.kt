package app.ui.channels

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.a
import androidx.compose.ui.platform.b
import i0.j
import t0.a
import androidx.compose.ui.input.key.Key

// ── Key event handler: OK opens, Back closes, two other keys close and move focus ──
internal class TextFieldKeyHandler(
    private val keyboardController: androidx.compose.ui.platform.h1_2?,
    private val focusManager: i0.h_2,
    private val editingState: MutableState<Boolean>,
    private val kind: Int,
) : (t0.b_2) -> Any {
    override fun invoke(event: t0.b_2): Any {
        val nativeEvent: KeyEvent = event.a
        // Events for which this call does not return 2 are reported as not handled, so other
        // handlers still see them.
        if (androidx.compose.ui.input.key.KeyEventTypeCalls.type(nativeEvent) != 2) return false
        val keyCode = nativeEvent.keyCode
        val isOk = t0.a_2.a(Key(keyCode).keyCode, t0.a_2.j) ||
            t0.a_2.a(Key(keyCode).keyCode, t0.a_2.g) ||
            keyCode == KeyEvent.KEYCODE_DPAD_CENTER
        val isBack = t0.a_2.a(Key(keyCode).keyCode, t0.a_2.b) || keyCode == KeyEvent.KEYCODE_BACK
        // Branch order matters. OK only opens a closed keyboard and Back only closes an open
        // one. The last two keys close it and move focus whatever the state.
        return when {
            !editingState.value && isOk -> {
                editingState.value = true
                keyboardController?.b()
                true
            }

            editingState.value && isBack -> {
                editingState.value = false
                keyboardController?.a()
                true
            }

            t0.a_2.a(Key(keyCode).keyCode, t0.a_2.d) -> {
                editingState.value = false
                keyboardController?.a()
                focusManager.j(6)
                true
            }

            t0.a_2.a(Key(keyCode).keyCode, t0.a_2.c) -> {
                editingState.value = false
                keyboardController?.a()
                focusManager.j(5)
                true
            }

            else -> false
        }
    }
}
