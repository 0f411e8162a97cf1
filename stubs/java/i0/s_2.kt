// Stand-in names for androidx.compose.ui.focus types.
package i0

typealias s_2 = androidx.compose.ui.focus.FocusRequester
