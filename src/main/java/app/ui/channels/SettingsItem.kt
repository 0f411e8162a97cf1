/*
 * Holds one settings row made of an identifier, label, value and type string.
 */
package app.ui.channels

data class SettingsItem(
    val id: String,
    val label: String,
    val value: String,
    val type: String
)
