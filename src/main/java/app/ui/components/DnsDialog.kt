/*
 * Shows a DNS picker dialog with one radio row per entry of dnsModes. A row is checked when its
 * key equals current. Tapping a row reports that key through onSelect and leaves the dialog open.
 * Only the Fechar button and the dismiss request call onDismiss.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The DNS modes NetworkConfig.setDnsMode knows, with their labels. */
private val dnsModes = listOf(
    "system" to "Sistema",
    "cloudflare" to "Cloudflare",
    "google" to "Google",
    "opendns" to "OpenDNS",
)

/** Picks the DNS mode: [current] is checked; choosing one calls [onSelect] with its key. */
@Composable
fun DnsDialog(current: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("DNS") },
        text = {
            Column {
                // Rows appear in dnsModes order. If current matches none of the keys, no radio is
                // checked.
                dnsModes.forEach { (mode, label) ->
                    Row(
                        Modifier.fillMaxWidth().selectable(selected = mode == current, onClick = { onSelect(mode) }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With a null onClick the radio only displays state. The row's selectable
                        // modifier takes the tap, so a tap anywhere on the row selects the mode.
                        RadioButton(selected = mode == current, onClick = null)
                        Text(label)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Fechar") } },
    )
}
