// Adapter to runtime-saveable: rememberSaveable, called with an explicit composer.
package androidx.compose.runtime.saveable

import androidx.compose.runtime.composeValue
import androidx.compose.runtime.Composer

object SaveableCalls {
    /** rememberSaveable(*inputs, saver = saver) { init() } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<*>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        composer.composeValue {
            androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init() as Any }
        }
}
