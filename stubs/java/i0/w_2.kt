// Stand-in names: i0.w_2 is compose-ui's FocusState, and its a() is isFocused.
package i0

typealias w_2 = androidx.compose.ui.focus.FocusState

fun w_2.a(): Boolean = isFocused
