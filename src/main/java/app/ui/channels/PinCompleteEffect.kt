/*
 * Suspending effect that, once the PIN state holds exactly four characters, calls onCorrect if it
 * equals expectedPin and onWrong otherwise.
 */
package app.ui.channels

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * When the PIN reaches 4 digits, check it against [expectedPin].
 */
class PinCompleteEffect(
    val expectedPin: String,
    val onCorrect: () -> Unit,
    val onWrong: () -> Unit,
    val pinState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other length, including empty, calls neither callback.
        if (pinState.value.length == 4) {
            if (pinState.value == expectedPin) onCorrect.invoke()
            else onWrong.invoke()
        }
    }
}
