// FocusRequester.requestFocus() for Java callers, which cannot name it (its no-argument form is
// hidden on the JVM, the other one's name is mangled), the lowered remember { FocusRequester() }, and
// FocusState.isFocused as the focus-change setters read it.
package androidx.compose.ui.focus

import androidx.compose.runtime.Composer

object FocusCalls {
    @JvmStatic
    fun requestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()

    /** The empty-slot half of remember { FocusRequester() }: a new requester, stored as the remembered value. */
    @JvmStatic
    fun rememberFocusRequester(composer: Composer): FocusRequester = FocusRequester().also { composer.updateRememberedValue(it) }

    /** FocusState.isFocused; [name] is the checked parameter's name. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isFocused(focusState: FocusState, name: String): Boolean = focusState.isFocused
}
