// Stand-in names: WindowInsets.isImeVisible (j), Spacer (d), Modifier.padding(all) (m) and
// padding(horizontal, vertical) (n, and o with the defaults' mask) as the shrunk code calls them.
@file:OptIn(ExperimentalLayoutApi::class)

package androidx.compose.foundation.layout

import R.compose
import R.composeValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object j_2 {
    @JvmStatic
    fun j(composer: Composer): Boolean = composer.composeValue { WindowInsets.isImeVisible }

    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }

    @JvmStatic
    fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** Bit 1 of [defaults] leaves vertical at its default, 0. */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)
}
