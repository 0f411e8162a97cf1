// A focus step that the focus-change setters share: whether a FocusState is focused.
package shared

import androidx.compose.ui.focus.FocusState

object FocusSteps {
    /** FocusState.isFocused; [name] is the checked parameter's name. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isFocused(focusState: FocusState, name: String): Boolean = focusState.isFocused
}
