// Foundation-layout calls as the lowered code makes them: Box and Spacer with an explicit composer,
// WindowInsets.isImeVisible read through one, and the padding and size modifiers with their dp as
// a Float.
@file:OptIn(ExperimentalLayoutApi::class)

package androidx.compose.foundation.layout

import androidx.compose.runtime.compose
import androidx.compose.runtime.composeValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LayoutCalls {
    /** Box(modifier), a box without content */
    @JvmStatic
    fun Box(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { Box(modifier) }

    /** Spacer(modifier) */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }

    /** WindowInsets.isImeVisible */
    @JvmStatic
    fun isImeVisible(composer: Composer): Boolean = composer.composeValue { WindowInsets.isImeVisible }

    /** modifier.padding(all.dp) */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** modifier.padding(horizontal.dp, vertical.dp) */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** The same; bit 1 of [defaults] leaves vertical at its default, 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)

    /** modifier.height(height.dp) */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.size(size.dp) */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.size(size.dp) */
    @JvmStatic
    fun size(size: Float): Modifier = Modifier.size(size.dp)

    /** Modifier.width(width.dp) */
    @JvmStatic
    fun width(width: Float): Modifier = Modifier.width(width.dp)
}
