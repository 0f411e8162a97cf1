package app.ui.channels

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

// The settings screen's names for the settings row data and the text edit request.
typealias SettingsEntry = SettingsItem
typealias TextEditRequest = TextEditConfig

val SettingsItem.key: String get() = id
val SettingsItem.title: String get() = label

// The settings list content's name for the row.
@Composable
fun SettingsItemRow(label: String, value: String, isCompact: Boolean, focusRequester: FocusRequester?, onClick: () -> Any?) =
    SettingsItem(label, value, isCompact, focusRequester) { onClick() }
