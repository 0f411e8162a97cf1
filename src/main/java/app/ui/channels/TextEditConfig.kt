/*
 * Bundles a title, starting text, placeholder and callback receiving the saved string.
 */
package app.ui.channels

data class TextEditConfig(val title: String, val currentValue: String, val placeholder: String, val onSave: (String) -> Unit) {
}
