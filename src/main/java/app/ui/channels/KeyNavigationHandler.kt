/*
 * Builds key and focus callbacks chosen by kind. Kinds 0 and 1 move focus to a FocusRequester on a
 * right-arrow or left-arrow event. The no-argument constructor gives kind 2, which forwards a
 * Boolean to a RequestDisallowInterceptTouchEvent held in target.
 */
package app.ui.channels

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent

// Handler para teclas direcionais
class KeyNavigationHandler : (Any?) -> Any? {
    val kind: Int
    /**
     * With the no-argument constructor this stays null until assigned, and while it is null, kind
     * 2 calls do nothing.
     */
    var target: Any? = null

    constructor() {
        kind = 2
    }

    constructor(focusTarget: FocusRequester, kind: Int) {
        this.kind = kind
        target = focusTarget
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val keyEvent = (value as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                var handled = false
                // Both the Compose Key code and the Android DPAD constant are compared, so a match
                // on either one moves focus.
                val eventType = androidx.compose.ui.input.key.KeyEventTypeCalls.type(keyEvent)
                // Tecla pressionada e seta para a direita
                if (eventType == 2 &&
                    (Key(keyEvent.keyCode).keyCode == Key.DirectionRight.keyCode ||
                        keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                ) {
                    (target as FocusRequester).requestFocus()
                    // Returning true consumes the event. Any other key or event type returns
                    // false, so the event passes on to other handlers.
                    handled = true
                }
                return handled
            }
            1 -> {
                val keyEvent = (value as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                var handled = false
                val eventType = androidx.compose.ui.input.key.KeyEventTypeCalls.type(keyEvent)
                // Tecla pressionada e seta para a esquerda
                if (eventType == 2 &&
                    (Key(keyEvent.keyCode).keyCode == Key.DirectionLeft.keyCode ||
                        keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                ) {
                    (target as FocusRequester).requestFocus()
                    handled = true
                }
                return handled
            }
            else -> {
                val focused = value as Boolean
                val state = target as RequestDisallowInterceptTouchEvent?
                if (state != null) {
                    // value must be a Boolean, or the cast above throws before this call.
                    state(focused)
                }
                return Unit
            }
        }
    }
}
