// Stand-in names for androidx.compose.ui.input.key: KeyEvent (b_2) with its Android event (a), and
// Key codes compared as numbers (a_2): Back, DirectionUp, DirectionDown, DirectionLeft,
// DirectionRight, DirectionCenter and Enter.
package t0

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

typealias b_2 = KeyEvent

val KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent

object a_2 {
    @JvmStatic
    fun a(key: Long, other: Long): Boolean = key == other

    @JvmField val b = Key.Back.keyCode
    @JvmField val c = Key.DirectionUp.keyCode
    @JvmField val d = Key.DirectionDown.keyCode
    @JvmField val e = Key.DirectionLeft.keyCode
    @JvmField val f = Key.DirectionRight.keyCode
    @JvmField val g = Key.DirectionCenter.keyCode
    @JvmField val j = Key.Enter.keyCode
}
