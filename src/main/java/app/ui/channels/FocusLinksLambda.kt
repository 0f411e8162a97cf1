package app.ui.channels

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusProperties

/**
 * focusProperties block that links two directions of the node:
 * [firstTarget] always through the same setter, [secondTarget] through
 * the setter chosen by [kind] (0..6, 7, or any other value).
 */
internal class FocusLinksLambda(
    private val firstTarget: FocusRequester,
    private val secondTarget: FocusRequester,
    private val kind: Int,
    ) :
    (FocusProperties) -> Any {
    override fun invoke(scope: FocusProperties): Any {
        // This link is set before the switch, so it applies for every kind.
        scope.up = firstTarget
        when (kind) {
            in 0..6 -> scope.down = secondTarget
            7 -> scope.right = secondTarget
            else -> scope.left = secondTarget
        }
        return Unit
    }
}
