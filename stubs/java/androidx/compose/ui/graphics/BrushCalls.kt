// Brush.radialGradient(colors, center, radius) as the lowered code calls it: the center an Offset
// packed as a Long, with a mask that marks center and radius as defaults.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset

object BrushCalls {
    /** Bit 1 of [defaults] leaves center unspecified, bit 2 radius infinite. */
    @JvmStatic
    fun radialGradient(colors: List<Color>, center: Long, radius: Float, defaults: Int): Brush = Brush.radialGradient(
        colors,
        if (defaults and 2 != 0) Offset.Unspecified else Offset(center),
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else radius,
    )
}
