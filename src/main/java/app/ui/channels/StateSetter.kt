package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Lambda que atualiza estado quando valor muda.
 * [kind] define como o valor recebido é lido antes de ser gravado em [state].
 */
class StateSetter<T>(
    val kind: Int,
    val state: MutableState<T>
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = (value as Boolean) as T
            in 1..11, 13 -> state.value = (value as FocusState).isFocused as T
            // Kinds 14 and 15 drop any edit longer than 4 characters or containing a non-digit, so
            // state keeps its last accepted text.
            14, 15 -> {
                val text = value as String
                // Aceita no máximo 4 caracteres, todos dígitos
                if (text.length <= 4 && text.all { it.isDigit() }) {
                    state.value = text as T
                }
            }
            else -> state.value = (value as String) as T
        }
    }
}
