/*
 * Requests focus once items exist, retrying after a short pause whenever the request throws.
 */
package app.ui.channels

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class FocusRetry(private val retryEnabled: Boolean, private val items: List<Any>, private val focusRequester: FocusRequester) {

    private val maxRetries = 8
    private val retryDelay = 60L // ms

    suspend fun run() {
        if (retryEnabled && items.isNotEmpty()) {
            var attempt = 0
            // At most 8 attempts with 60 ms between them, about half a second; after that the
            // failure is dropped silently.
            while (attempt < maxRetries) {
                try {
                    focusRequester.requestFocus()
                    break
                } catch (_: Exception) {
                    delay(retryDelay)
                    attempt++
                }
            }
        }
    }
}
