// Stand-in names for the node-building parts of an inlined layout.
package B0

import androidx.compose.foundation.layout.LayoutInternals
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

typealias p_2 = Function0<*>
typealias j_2 = Function2<*, *, *>

object D_2 {
    /** Stores the composite key hash and applies it to the node. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    /** Modifier.weight(1f) in a row */
    @JvmStatic
    fun C(): Modifier = LayoutInternals.rowWeight(Modifier, 1f)

    /** The outlined remember { FocusRequester() } of an empty slot: a new requester, remembered. */
    @JvmStatic
    fun m(composer: Composer): FocusRequester = FocusRequester().also { composer.updateRememberedValue(it) }
}
