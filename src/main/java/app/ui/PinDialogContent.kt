/*
 * Draws the body of a PIN prompt: an instruction line, a masked single-line field and, while the
 * error flag is set, an error message. It holds no state of its own. The caller owns the three
 * MutableState values and reads pinAccepted to learn of a match. Typing clears the error, and the
 * keyboard Done action sets either acceptance or the error.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * Conteúdo customizado para o diálogo de PIN.
 */
class PinDialogContent(
    val correctPin: String,
    val pinText: MutableState<String>,
    val pinAccepted: MutableState<Boolean>,
    val isError: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        Column {
            Text(
                text = "Digite o PIN para acessar:",
                color = AppColors.TextSecondary,
                fontSize = 14.sp
            )
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            // Each edit overwrites pinText and resets isError, so the error message below
            // disappears as soon as the user types again after a wrong PIN.
            OutlinedTextField(
                value = pinText.value,
                onValueChange = {
                    pinText.value = it
                    isError.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("PIN") },
                isError = isError.value,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                // Confirmar pelo teclado compara o PIN digitado com o esperado
                keyboardActions = KeyboardActions(onDone = {
                    if (pinText.value == correctPin) {
                        // This is the only place the flag is set, and nothing in this class sets
                        // it back to false, so resetting it is left to the owner of the state.
                        pinAccepted.value = true
                    } else {
                        // The check is exact string equality, so a typed "1234 " with a trailing
                        // space against an expected "1234" is marked as an error.
                        isError.value = true
                    }
                }),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = AppColors.TextPrimary,
                    unfocusedTextColor = AppColors.TextPrimary,
                    focusedContainerColor = AppColors.Accent,
                    unfocusedContainerColor = AppColors.Accent,
                    unfocusedIndicatorColor = AppColors.TextMuted.copy(alpha = 0.3f)
                )
            )
            // The spacer and the message are added or skipped together, so no gap remains below
            // the field when there is no error.
            if (isError.value) {
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
                Text(
                    text = "PIN incorreto",
                    color = AppColors.Error,
                    fontSize = 12.sp
                )
            }
        }
    }
}
