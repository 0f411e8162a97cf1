/*
 * A suspend function object ignores its CoroutineScope and never suspends. Once the input has
 * exactly four characters, it either clears the error and moves to CONFIRM_AGE, or sets the error
 * and empties the input.
 */
package app.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

// Checks the PIN as soon as four digits have been entered.
internal class PinCheckSuspend(
    private val expectedPin: String,
    private val pinInput: MutableState<String>,
    private val pinError: MutableState<Boolean>,
    private val screenState: MutableState<AgeGateStep>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pinInput.value.length == 4) {
            if (pinInput.value == expectedPin) {
                pinError.value = false
                screenState.value = AgeGateStep.CONFIRM_AGE
            } else {
                pinError.value = true
                pinInput.value = ""
            }
        }
    }
}
