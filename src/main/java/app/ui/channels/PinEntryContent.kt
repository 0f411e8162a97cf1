/*
 * Composable PIN prompt: a label, a 12 dp gap and a single-line masked text field bound to
 * pinState. Edits pass through a StateSetter that filters input before storing it. The keyboard's
 * Done key runs an ActionHandler built from the expected PIN, both callbacks and the same
 * pinState, so typing and submitting share one state.
 */
package app.ui.channels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionHandler
import app.ui.theme.Accent
import app.ui.theme.FieldText
import app.ui.theme.LabelText
import app.ui.theme.MutedText

/**
 * PIN entry with a text field.
 * Typing keeps up to 4 digits in [pinState]; the keyboard's done action
 * goes through an [ActionHandler] that knows the expected PIN.
 */
@Composable
fun PinEntryContent(
    expectedPin: String,
    onCorrect: () -> Unit,
    onWrong: () -> Unit,
    pinState: MutableState<String>
) {
    Column {
        Text(
            text = "Digite o PIN de 4 digitos:",
            color = LabelText,
            fontSize = 14.sp
        )
        Spacer(Modifier.height(12.dp))
        // Reading pinState.value here makes this composable recompose whenever the stored PIN
        // changes, keeping the field in sync.
        val pin = pinState.value
        // Keyed on expectedPin, onCorrect and onWrong, so a new handler is built only when one of
        // them changes, not on every recomposition.
        val onPinChange = remember(expectedPin, onCorrect, onWrong) {
            ActionHandler(expectedPin, onCorrect, onWrong, pinState)
        }
        // Kind 15 stores an edit only if it has at most four characters, all digits: with "123"
        // stored, an edit to "1234" is kept, while "12a" or a paste giving "12345" is dropped and
        // the field keeps "123"; clearing to "" is accepted.
        val onValueChange = remember { StateSetter(15, pinState) }
        OutlinedTextField(
            value = pin,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = PinFieldPlaceholders.pinEntry,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = onPinChange),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = FieldText,
                unfocusedTextColor = FieldText,
                cursorColor = Accent,
                focusedBorderColor = Accent,
                unfocusedBorderColor = MutedText.copy(alpha = 0.3f)
            )
        )
    }
}
