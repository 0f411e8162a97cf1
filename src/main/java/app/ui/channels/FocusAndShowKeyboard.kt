package app.ui.channels

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Chama [focusRequester], espera 100 ms e então chama [keyboardController], se houver.
 */
class FocusAndShowKeyboard(
    val focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
        // When keyboardController is null, only focusRequester.requestFocus() and the 100 ms wait happen.
        delay(100L)
        keyboardController?.show()
    }
}
