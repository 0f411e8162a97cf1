package dialogs

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.iptv2.IptvViewModel
import app.ui.theme.Accent
import app.ui.theme.DialogContainerColor
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

/**
 * The parental PIN dialog in front of restricted content. The right PIN (`iptv_parental_pin`,
 * "0000" until one is set) unlocks restricted content for the session and runs [onConfirm];
 * [onDismiss] cancels.
 */
@Composable
fun LoadingDialog(viewModel: IptvViewModel, onConfirm: () -> Any?, onDismiss: () -> Any?) {
    var pin by remember { mutableStateOf("") }
    var wrong by remember { mutableStateOf(false) }
    val submit = {
        val stored = viewModel.store.primary.getString("iptv_parental_pin", "0000") ?: "0000"
        if (pin == stored) {
            viewModel.refreshInProgress = true
            onConfirm()
        } else {
            wrong = true
            pin = ""
        }
    }
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = { Text("Controle Parental", color = TextPrimary) },
        text = {
            OutlinedTextField(
                value = pin,
                onValueChange = { value -> if (value.length <= 4 && value.all { it.isDigit() }) pin = value; wrong = false },
                label = { Text(if (wrong) "PIN incorreto" else "Digite o PIN de 4 digitos:") },
                isError = wrong,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
            )
        },
        confirmButton = { TextButton(onClick = { submit() }, enabled = pin.length == 4) { Text("Confirmar", color = Accent) } },
        dismissButton = { TextButton(onClick = { onDismiss() }) { Text("Cancelar", color = TextSecondary) } },
        containerColor = DialogContainerColor
    )
}
