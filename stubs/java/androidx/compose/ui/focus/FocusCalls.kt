// FocusRequester.requestFocus() for Java callers, which cannot name it (its no-argument form is
// hidden on the JVM, the other one's name is mangled).
package androidx.compose.ui.focus

object FocusCalls {
    @JvmStatic
    fun requestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()
}
