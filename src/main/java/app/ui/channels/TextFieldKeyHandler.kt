package app.ui.channels

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key

// ── Key event handler: OK opens, Back closes, two other keys close and move focus ──
internal class TextFieldKeyHandler(
    private val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val editingState: MutableState<Boolean>,
    private val kind: Int,
) : (androidx.compose.ui.input.key.KeyEvent) -> Any {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Any {
        val nativeEvent: KeyEvent = event.nativeKeyEvent
        // Events for which this call does not return 2 are reported as not handled, so other
        // handlers still see them.
        if (androidx.compose.ui.input.key.KeyEventTypeCalls.type(nativeEvent) != 2) return false
        val keyCode = nativeEvent.keyCode
        val isOk = Key(keyCode).keyCode == Key.Enter.keyCode ||
            Key(keyCode).keyCode == Key.DirectionCenter.keyCode ||
            keyCode == KeyEvent.KEYCODE_DPAD_CENTER
        val isBack = Key(keyCode).keyCode == Key.Back.keyCode || keyCode == KeyEvent.KEYCODE_BACK
        // Branch order matters. OK only opens a closed keyboard and Back only closes an open
        // one. The last two keys close it and move focus whatever the state.
        return when {
            !editingState.value && isOk -> {
                editingState.value = true
                keyboardController?.show()
                true
            }

            editingState.value && isBack -> {
                editingState.value = false
                keyboardController?.hide()
                true
            }

            Key(keyCode).keyCode == Key.DirectionDown.keyCode -> {
                editingState.value = false
                keyboardController?.hide()
                focusManager.moveFocus(FocusDirection.Down)
                true
            }

            Key(keyCode).keyCode == Key.DirectionUp.keyCode -> {
                editingState.value = false
                keyboardController?.hide()
                focusManager.moveFocus(FocusDirection.Up)
                true
            }

            else -> false
        }
    }
}
