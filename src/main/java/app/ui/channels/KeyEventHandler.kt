/*
 * Maps Compose key events to actions for one focusable element. An instance is passed where a
 * (KeyEvent) -> Boolean callback is expected, and returning true marks the event as consumed. Both
 * public constructors fill the same four untyped slots, and invoke casts them back according to
 * kind. With kind 0 or 1, it tells a short select press from a long one by timing repeated KeyDown
 * events in two MutableStates, which must outlive each event. Kind 2 serves a search field.
 */
package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController
import android.view.KeyEvent.KEYCODE_DPAD_CENTER

/**
 * The slot types are erased so that both layouts fit one class, and their real types depend on
 * kind. The first public constructor must be given 0 or 1, because any other kind sends it to the
 * search branch, whose casts expect the second constructor's types.
 */
internal class KeyEventHandler private constructor(
    @JvmField
    val kind: Int,
    @JvmField
    val onLongPress: Any?,
    @JvmField
    val onShortPress: Function<*>,
    @JvmField
    val pressTimeState: MutableState<*>,
    @JvmField
    val longPressedState: Any
) : (KeyEvent) -> Boolean {

    // Tipos A e B: onLongPress (opcional) e onShortPress são ações sem argumentos
    constructor(
        onLongPress: (() -> Unit)?,
        onShortPress: () -> Unit,
        pressTimeState: MutableState<Long>,
        longPressedState: MutableState<Boolean>,
        kind: Int
    ) : this(
        kind = kind,
        onLongPress = onLongPress,
        onShortPress = onShortPress,
        pressTimeState = pressTimeState,
        longPressedState = longPressedState as Any
    )

    // Tipo C (campo de busca): onLongPress = teclado virtual, onShortPress = alteração do texto,
    // pressTimeState = estado de visibilidade, longPressedState = FocusManager
    constructor(
        keyboardController: SoftwareKeyboardController?,
        onValueChange: (String) -> Unit,
        focusManager: FocusManager,
        visibleState: MutableState<Boolean>
    ) : this(
        kind = 2,
        onLongPress = keyboardController,
        onShortPress = onValueChange,
        pressTimeState = visibleState,
        longPressedState = focusManager
    )

    override fun invoke(event: KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        return when (kind) {
            // ── Tipos A e B: lógica de long‑press com timer de 800 ms ──
            0, 1 -> {
                // A long press is detected only on a repeated KeyDown, not by a timer. For
                // example, a KeyDown at 1000 ms stores 1000. A repeat at 1500 ms gives 500 and
                // does nothing. A repeat at 1900 ms gives 900, which is over 800, so onLongPress
                // fires.
                val longPressMs = 800L
                val isSelectKey = event.key == Key.Enter ||
                        event.key == Key.NumPadEnter ||
                        keyEvent.keyCode == KEYCODE_DPAD_CENTER
                if (!isSelectKey) return false
                val keyAction = event.type
                val pressTime = pressTimeState as MutableState<Long>
                val longPressed = longPressedState as MutableState<Boolean>
                if (keyAction == KeyEventType.KeyDown) {
                    // Zero means no press is in progress, so the first KeyDown records its time,
                    // and later repeats keep that time.
                    if (pressTime.value == 0L) {
                        pressTime.value = System.currentTimeMillis()
                        longPressed.value = false
                    } else if (!longPressed.value &&
                        System.currentTimeMillis() - pressTime.value > longPressMs
                    ) {
                        // The flag is set before the call so that further repeats of the same hold
                        // do not fire it again, and so that the KeyUp below skips the short press.
                        longPressed.value = true
                        val lp = onLongPress as (() -> Unit)?
                        lp?.invoke()
                    }
                    return true
                } else if (event.type == KeyEventType.KeyUp) {
                    // Only the flag is checked, so a KeyUp with no recorded press still counts as
                    // a short press.
                    if (!longPressed.value) {
                        (onShortPress as () -> Unit).invoke()
                    }
                    // Resetting both states lets the next KeyDown start a new timing.
                    pressTime.value = 0L
                    longPressed.value = false
                    return true
                }
                return false
            }

            // ── Tipo C: campo de busca (teclado virtual e navegação de foco) ──
            else -> {
                // KeyUp and other event types are left unconsumed.
                if (event.type != KeyEventType.KeyDown) return false
                val keyboardController = onLongPress as SoftwareKeyboardController?
                if (event.key == Key.Back || event.key == Key.Escape) {
                    // Fecha o teclado, limpa o texto e esconde o campo
                    keyboardController?.hide()
                    (onShortPress as (String) -> Unit).invoke("")
                    (pressTimeState as MutableState<Boolean>).value = false
                    return true
                }
                val focusManager = longPressedState as FocusManager
                if (event.key == Key.DirectionDown) {
                    // Seta para baixo
                    keyboardController?.hide()
                    focusManager.moveFocus(FocusDirection.Down)
                    return true
                }
                if (event.key == Key.DirectionUp) {
                    // Seta para cima
                    keyboardController?.hide()
                    focusManager.moveFocus(FocusDirection.Up)
                    return true
                }

                // Tecla de confirmação abre o teclado virtual
                if (event.key == Key.Enter ||
                    event.key == Key.NumPadEnter ||
                    keyEvent.keyCode == KEYCODE_DPAD_CENTER
                ) {
                    // The select key only shows the keyboard and leaves focus where it is.
                    keyboardController?.show()
                    return true
                }

                // Any other key, including character keys, is not consumed.
                return false
            }
        }
    }
}
