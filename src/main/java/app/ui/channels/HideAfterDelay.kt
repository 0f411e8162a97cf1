package app.ui.channels

import androidx.compose.ui.platform.b
import i0.b
import androidx.compose.ui.platform.h1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Chama [focusRequester], espera 100 ms e então chama [keyboardController], se houver.
 */
class HideAfterDelay(
    val focusRequester: i0.s_2,
    val keyboardController: h1_2?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.b()
        // When keyboardController is null, only focusRequester.b() and the 100 ms wait happen.
        delay(100L)
        keyboardController?.b()
    }
}
