package app.ui.channels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.MutedText

/** The placeholders of the PIN fields (PinEntryContent, PinFieldContent). */
object PinFieldPlaceholders {
    val pinEntry: @Composable () -> Unit = { Text("****", color = MutedText) }
    val pinField: @Composable () -> Unit = { Text("****", color = MutedText) }
}
