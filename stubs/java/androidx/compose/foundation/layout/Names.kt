// Stand-in names for compose foundation-layout values.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias h0_2 = RowScope

/** Modifier.fillMaxSize() (c), and the size modifiers the shrunk code calls. */
object k0_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp) */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** size(dp) */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.size(dp) */
    @JvmStatic
    fun l(size: Float): Modifier = Modifier.size(size.dp)
}
