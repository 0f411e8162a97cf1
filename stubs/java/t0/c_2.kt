// Stand-in names: remember-saveable, viewModel(), sp, a key event's type, the window's
// decor-fitting as the shrunk code calls them, and a cached icon (c).
package t0

import R.composeValue
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.reflect.KClass

object c_2 {
    /** rememberSaveable(*inputs, saver) { init() } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(inputs: Array<*>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        composer.composeValue { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init() as Any } }

    /** viewModel(modelClass, owner, extras) */
    @JvmStatic
    fun <T : ViewModel> X(modelClass: KClass<T>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer): ViewModel =
        composer.composeValue { viewModel(modelClass, owner, extras = extras) }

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
