package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusState

/**
 * Lambda que atualiza o estado de foco do campo.
 * Quando o estado recebido deixa de estar ativo, limpa [hasInput] e chama [keyboardController].
 */
class TextFieldFocusHandler(
    val keyboardController: SoftwareKeyboardController?,
    val focused: MutableState<Boolean>,
    val hasInput: MutableState<Boolean>,
    val kind: Int
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        when (kind) {
            0 -> {
                focused.value = state.isFocused
                // focused and hasInput are both set before keyboardController runs, so the callback
                // already sees them false.
                if (!state.isFocused) { hasInput.value = false; keyboardController?.hide() }
            }
            else -> {
                focused.value = state.isFocused
                if (!state.isFocused) { hasInput.value = false; keyboardController?.hide() }
            }
        }
    }
}
