// Group steps that several lowered composables share: closing a group and opening the next one.
package shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

object GroupSteps {
    /** Ends the current group (a node if [node]) and starts the next one ([key]), giving its remembered value. */
    @JvmStatic
    fun startNextGroup(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Ends the current group, adds [onFocusChanged] to [modifier] and starts the next group ([key]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onFocusChangedBetweenGroups(composer: Composer, node: Boolean, modifier: Modifier, onFocusChanged: Any, key: Int): Modifier {
        if (node) composer.endNode() else composer.endReplaceGroup()
        val result = modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
        composer.startReplaceGroup(key)
        return result
    }
}
