package app.ui.channels

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * If [visibleState] is set, waits 1200 ms and then clears it.
 */
internal suspend fun clearFlagAfter1200ms(visibleState: MutableState<Boolean>) {
    // The flag is checked once, on entry. If the coroutine is cancelled during the delay, the flag
    // stays set.
    if (visibleState.value) {
        delay(1200)
        visibleState.value = false
    }
}
