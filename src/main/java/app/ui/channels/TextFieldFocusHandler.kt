package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusState

/**
 * Lambda que atualiza estado de visibilidade.
 * Quando o estado recebido deixa de estar ativo, limpa [hasInput] e chama [onDismiss].
 */
class TextFieldFocusHandler(
    val onDismiss: SoftwareKeyboardController?,
    val isVisible: MutableState<Boolean>,
    val hasInput: MutableState<Boolean>,
    val kind: Int
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        when (kind) {
            0 -> {
                isVisible.value = state.isFocused
                // isVisible and hasInput are both set before onDismiss runs, so the callback
                // already sees them false.
                if (!state.isFocused) { hasInput.value = false; onDismiss?.hide() }
            }
            else -> {
                isVisible.value = state.isFocused
                if (!state.isFocused) { hasInput.value = false; onDismiss?.hide() }
            }
        }
    }
}
