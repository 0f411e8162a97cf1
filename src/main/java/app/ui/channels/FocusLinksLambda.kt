package app.ui.channels

import i0.c
import i0.d
import i0.e
import i0.f

/**
 * focusProperties block that links two directions of the node:
 * [firstTarget] always through the same setter, [secondTarget] through
 * the setter chosen by [kind] (0..6, 7, or any other value).
 */
internal class FocusLinksLambda(
    private val firstTarget: i0.s_2,
    private val secondTarget: i0.s_2,
    private val kind: Int,
    ) :
    (i0.m_2) -> Any {
    override fun invoke(scope: i0.m_2): Any {
        // This link is set before the switch, so it applies for every kind.
        scope.e(firstTarget)
        when (kind) {
            in 0..6 -> scope.f(secondTarget)
            7 -> scope.c(secondTarget)
            else -> scope.d(secondTarget)
        }
        return Unit
    }
}
