package app.ui.channels

import androidx.compose.ui.platform.b
import i0.b
import androidx.compose.ui.platform.h1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Chama [service], espera 100 ms e então chama [onHide], se houver.
 */
class HideAfterDelay(
    val service: i0.s_2,
    val onHide: h1_2?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.b()
        // When onHide is null, only service.b() and the 100 ms wait happen.
        delay(100L)
        onHide?.b()
    }
}
