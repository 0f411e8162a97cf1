/*
 * Shows a single input field for the current login step. Each field writes into its own shared
 * state, and a separate button advances loginStep.
 */
package app.ui.channels

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Shows the input field that belongs to the current login step.
class LoginFieldsContent(
    private val loginStep: MutableIntState,
    private val serverCode: MutableState<String>,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // Reading intValue recomposes the column when the step changes. Only steps 1, 2 and 3
            // show a field, so any other value, such as 0 or 4, leaves the column empty.
            when (loginStep.intValue) {
            1 -> {
                // Each edit writes straight into the shared state, so the field shows the new text
                // on the next recomposition.
                AppField(
                    label = "Codigo de Ativacao",
                    value = serverCode.value,
                    onValueChange = { serverCode.value = it },
                )
            }
            2 -> {
                AppField(
                    label = "Usuario",
                    value = username.value,
                    onValueChange = { username.value = it },
                )
            }
            3 -> {
                AppField(
                    label = "Senha",
                    value = password.value,
                    onValueChange = { password.value = it },
                    isPassword = true,
                )
            }
            }
        }
    }
}
