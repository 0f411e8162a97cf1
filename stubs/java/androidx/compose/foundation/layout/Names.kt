// Stand-in names for compose foundation-layout values.
package androidx.compose.foundation.layout

import R.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias h0_2 = RowScope

/** Modifier.fillMaxSize() (c), and the size modifiers the shrunk code calls. */
object k0_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction) */
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.height(dp) */
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.size(dp) */
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.size(dp) */
    @JvmStatic fun l(size: Float): Modifier = Modifier.size(size.dp)

    /** Modifier.width(dp) */
    @JvmStatic fun k(width: Float): Modifier = Modifier.width(width.dp)
}

/** Arrangement.Start and Arrangement.Top */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
