package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.h1_2
import androidx.compose.ui.platform.a
import i0.a

/**
 * Lambda que atualiza estado de visibilidade.
 * Quando o estado recebido deixa de estar ativo, limpa [hasInput] e chama [onDismiss].
 */
class VisibilityUpdater(
    val onDismiss: h1_2?,
    val isVisible: MutableState<Boolean>,
    val hasInput: MutableState<Boolean>,
    val kind: Int
) : (i0.w_2) -> Unit {
    override fun invoke(state: i0.w_2) {
        when (kind) {
            0 -> {
                isVisible.value = state.a()
                // isVisible and hasInput are both set before onDismiss runs, so the callback
                // already sees them false.
                if (!state.a()) { hasInput.value = false; onDismiss?.a() }
            }
            else -> {
                isVisible.value = state.a()
                if (!state.a()) { hasInput.value = false; onDismiss?.a() }
            }
        }
    }
}
