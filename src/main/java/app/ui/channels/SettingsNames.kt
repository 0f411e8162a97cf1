package app.ui.channels

// The settings screen's names for the settings row data and the text edit request.
typealias SettingsEntry = SettingsItem
typealias TextEditRequest = TextEditConfig

val SettingsItem.key: String get() = id
val SettingsItem.title: String get() = label
