// Stand-in name: Brush.radialGradient(colors, center, radius) with its defaults mask (the shrinker put it under a Gson
// package name; it is compose-ui-graphics API).
package com.google.gson.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object e_2 {
    /** Bit 1 of [defaults] leaves center unspecified, bit 2 radius infinite. */
    @JvmStatic
    fun m(colors: List<Color>, center: Long, radius: Float, defaults: Int): Brush = Brush.radialGradient(
        colors,
        if (defaults and 2 != 0) Offset.Unspecified else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())),
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else radius,
    )
}
