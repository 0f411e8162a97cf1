// Stand-in names: remember-saveable, viewModel(), sp, a key event's type, the window's
// decor-fitting as the shrunk code calls them, and a cached icon (c).
package t0

import android.view.Window
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

object c_2 {
    /** n.sp */
    @JvmStatic
    @JvmName("E")
    fun E(value: Int): TextUnit = value.sp

    /** The type of a key event as a number: 2 down, 1 up, 0 unknown. */
    @JvmStatic
    fun G(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

    /** WindowCompat.setDecorFitsSystemWindows(window, fits). */
    @JvmStatic
    fun T(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)

    /** The cached Filled.Replay icon, built on first use. */
    @JvmField var c: ImageVector? = null
}
