package app.ui.channels

import i0.d
import i0.e
import i0.f

/**
 * focusProperties block that links one direction of the node to [target].
 * [kind] selects which of the focus-properties setters is used.
 */
internal class FocusPropertiesLambda(
    private val target: i0.s_2,
    private val kind: Int,
    ) : (i0.m_2) -> Any {
    override fun invoke(scope: i0.m_2): Any {
        // Only 1 and 2 select their own setter. Every other value, including 0 and negatives, uses
        // the third.
        when (kind) {
            1 -> scope.e(target)
            2 -> scope.d(target)
            else -> scope.f(target)
        }
        return Unit
    }
}
