package app.ui.channels

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusProperties

/**
 * focusProperties block that links one direction of the node to [target].
 * [kind] selects which of the focus-properties setters is used.
 */
internal class FocusPropertiesLambda(
    private val target: FocusRequester,
    private val kind: Int,
    ) : (FocusProperties) -> Any {
    override fun invoke(scope: FocusProperties): Any {
        // Only 1 and 2 select their own setter. Every other value, including 0 and negatives, uses
        // the third.
        when (kind) {
            1 -> scope.up = target
            2 -> scope.left = target
            else -> scope.down = target
        }
        return Unit
    }
}
