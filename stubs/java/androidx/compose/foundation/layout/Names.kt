// Stand-in names for compose foundation-layout values.
package androidx.compose.foundation.layout

import R.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias h0_2 = RowScope

/** Modifier.fillMaxSize() */
object k0_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(fraction) */
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.height(dp) */
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.size(dp) */
    @JvmStatic fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.width(dp) */
    @JvmStatic fun k(width: Float): Modifier = Modifier.width(width.dp)
}

/** Spacer and padding */
object j_2 {
    /** Spacer(modifier) */
    @JvmStatic fun d(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }

    /** modifier.padding(dp) on every side */
    @JvmStatic fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}

/** Arrangement.Start and Arrangement.Top */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
