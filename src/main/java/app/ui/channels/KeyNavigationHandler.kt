package app.ui.channels

import android.view.KeyEvent
import i0.b
import t0.a
import v0.c
import androidx.compose.ui.input.key.Key

// Handler para teclas direcionais
class KeyNavigationHandler : (Any?) -> Any? {
    /**
     * kind picks the behaviour: 0 handles right-direction keys, 1 handles left-direction keys, and
     * any other value stores a focus flag into target.
     */
    val kind: Int
    var target: Any? = null

    /**
     * The no-arg form sets kind 2, which selects the focus-flag branch. target stays null until it
     * is assigned, and a null target makes invoke do nothing.
     */
    constructor() {
        kind = 2
    }

    constructor(focusTarget: i0.s_2, kind: Int) {
        this.kind = kind
        target = focusTarget
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val keyEvent = (value as t0.b_2).a
                var handled = false
                val eventType = androidx.compose.ui.input.key.KeyEventTypeCalls.type(keyEvent)
                // Tecla pressionada e seta para a direita
                if (eventType == 2 &&
                    (t0.a_2.a(Key(keyEvent.keyCode).keyCode, t0.a_2.f) ||
                        keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                ) {
                    (target as i0.s_2).b()
                    handled = true
                }
                // Only an event of type 2 in the matching direction is consumed. Returning false
                // leaves the event for other handlers.
                return handled
            }
            1 -> {
                val keyEvent = (value as t0.b_2).a
                var handled = false
                val eventType = androidx.compose.ui.input.key.KeyEventTypeCalls.type(keyEvent)
                // Tecla pressionada e seta para a esquerda
                if (eventType == 2 &&
                    (t0.a_2.a(Key(keyEvent.keyCode).keyCode, t0.a_2.e) ||
                        keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                ) {
                    (target as i0.s_2).b()
                    handled = true
                }
                return handled
            }
            else -> {
                val focused = value as Boolean
                val state = target as v0.x_2?
                if (state != null) {
                    state.c = focused
                }
                return Unit
            }
        }
    }
}
