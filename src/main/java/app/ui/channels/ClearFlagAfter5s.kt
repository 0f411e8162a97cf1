package app.ui.channels

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * If [visibleState] is set, waits 5 seconds and then clears it.
 */
internal suspend fun clearFlagAfter5s(visibleState: MutableState<Boolean>) {
    // The flag is checked once, on entry. If the coroutine is cancelled during the delay, the flag
    // stays set.
    if (visibleState.value) {
        delay(5_000)
        visibleState.value = false
    }
}
