// Adapter to ui's key input: a key event's type (KeyEvent.type), as the number of its KeyEventType.
package androidx.compose.ui.input.key

object KeyEventTypeCalls {
    /** KeyEvent(event).type as a number: 2 KeyDown, 1 KeyUp, 0 Unknown. */
    @JvmStatic
    fun type(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}
