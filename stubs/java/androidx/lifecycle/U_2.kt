// Stand-in names: shrinker outlines of a composable's group bookkeeping (they sit under this
// package name in the shrunk code; they are not lifecycle API).
package androidx.lifecycle

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

object U_2 {
    /** Ends the current group and starts the next one ([key]), giving its remembered value. */
    @JvmStatic
    fun u(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Ends the current group, adds [onFocusChanged] to [modifier] and starts the next group. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(composer: Composer, node: Boolean, modifier: Modifier, onFocusChanged: Any, key: Int): Modifier {
        if (node) composer.endNode() else composer.endReplaceGroup()
        val result = modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
        composer.startReplaceGroup(key)
        return result
    }

    /** Stores the composite key hash and applies it to the node. */
    @JvmStatic
    fun F(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) = androidx.compose.ui.node.ComposeUiNodeCalls.updateCompositeKeyHash(hash, composer, value, setter)

    /** Outline of a data class's hashCode step: ([hash] + [value]'s bits) * [factor]. */
    @JvmStatic
    fun q(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /** Outline of a data class's toString end: [value], then [end]. */
    @JvmStatic
    fun z(builder: StringBuilder, value: Float, end: Char): String = builder.append(value).append(end).toString()

    /** FocusState.isFocused, with the parameter check's name. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun t(focusState: FocusState, name: String): Boolean = focusState.isFocused
}
