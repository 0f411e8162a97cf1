package app.ui.channels

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Chama [service], espera 100 ms e então chama [onHide], se houver.
 */
class HideAfterDelay(
    val service: FocusRequester,
    val onHide: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.requestFocus()
        // When onHide is null, only service.requestFocus() and the 100 ms wait happen.
        delay(100L)
        onHide?.show()
    }
}
