// Stand-in names for androidx.compose.ui.focus: FocusRequester (s_2), FocusManager (h_2) and
// FocusState (w_2), and the members the shrunk code calls on them (FocusNames for Java).
@file:JvmName("FocusNames")

package i0

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

typealias s_2 = FocusRequester
typealias h_2 = FocusManager
typealias w_2 = FocusState

/** FocusRequester.requestFocus(); Java calls it as FocusNames.b, the JVM name being hidden. */
fun FocusRequester.b() = requestFocus()

/** FocusState.isFocused */
fun FocusState.a(): Boolean = isFocused

/** FocusManager.moveFocus, the direction given as FocusDirection's number (5 up, 6 down). */
fun FocusManager.j(direction: Int): Boolean = moveFocus(
    when (direction) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        else -> FocusDirection.Exit
    }
)

typealias m_2 = FocusProperties

/** FocusProperties.right = target */
fun FocusProperties.c(target: FocusRequester) {
    right = target
}

/** FocusProperties.left = target */
fun FocusProperties.d(target: FocusRequester) {
    left = target
}

/** FocusProperties.up = target */
fun FocusProperties.e(target: FocusRequester) {
    up = target
}

/** FocusProperties.down = target */
fun FocusProperties.f(target: FocusRequester) {
    down = target
}
