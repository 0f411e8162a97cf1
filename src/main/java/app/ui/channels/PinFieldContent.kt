/*
 * Composable PIN field: a label, a 12 dp gap and a single-line masked text field whose text comes
 * from pinState. Edits go through a StateSetter that filters input before storing it. The
 * keyboard's Done key runs a SeriesCallback built from onPinChange, the same pinState and the
 * value 10.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.SeriesCallback
import app.ui.theme.Accent
import app.ui.theme.FieldText
import app.ui.theme.LabelText
import app.ui.theme.MutedText

/**
 * PIN entry with a text field.
 * Typing keeps up to 4 digits in [pinState]; the keyboard's done action
 * goes through a [SeriesCallback] built from [onPinChange].
 */
@Composable
fun PinFieldContent(
    onPinChange: (String) -> Unit,
    pinState: MutableState<String>
) {
    // Delegated read of pinState, so the composable recomposes when the PIN changes and the field
    // shows the stored value.
    val pin by pinState

    Column {
        Text(
            text = "PIN de 4 digitos:",
            color = LabelText,
            fontSize = 14.sp
        )
        Spacer(Modifier.height(12.dp))
        // Keyed on onPinChange alone, so the wrapper is rebuilt only when the caller passes a
        // different lambda.
        val onDoneAction = remember(onPinChange) {
            SeriesCallback(onPinChange, pinState, 10)
        }
        // Kind 14 shares the filter of kind 15: an edit is stored only if it is at most four
        // characters, all digits, so "0912" is kept while "09a" or "09123" leaves the previous
        // value in place.
        val onValueChange = remember { StateSetter(14, pinState) }
        // NumberPassword asks for a numeric keypad, and ImeAction.Done shows the Done key that
        // fires onDoneAction.
        OutlinedTextField(
            value = pin,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = PinFieldPlaceholders.pinField,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = onDoneAction),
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
