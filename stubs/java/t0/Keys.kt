// Stand-in names: androidx.compose.ui.input.key's KeyEvent (b_2, whose a is the Android event), and
// Key's equality (a_2.a) and arrow keys (a_2.e left, a_2.f right) as the shrunk key handlers use them.
package t0

import androidx.compose.ui.input.key.Key

typealias b_2 = androidx.compose.ui.input.key.KeyEvent

/** The Android key event. */
val b_2.a: android.view.KeyEvent get() = nativeKeyEvent

object a_2 {
    /** Whether [keyCode], a Compose key code (kotlin.collections.c_2.d), is [key]. */
    fun a(keyCode: Long, key: Key): Boolean = Key(keyCode) == key

    val e = Key.DirectionLeft
    val f = Key.DirectionRight
}
