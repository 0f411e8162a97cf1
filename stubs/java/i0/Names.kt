// Stand-in names for androidx.compose.ui.focus types: s_2 is FocusRequester, w_2 FocusState
// (its a() is isFocused).
package i0

typealias s_2 = androidx.compose.ui.focus.FocusRequester
typealias w_2 = androidx.compose.ui.focus.FocusState

fun w_2.a(): Boolean = isFocused
