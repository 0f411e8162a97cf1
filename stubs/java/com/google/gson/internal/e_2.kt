// Stand-in name: Brush.radialGradient(colors) with its defaults (the shrinker put it under a Gson
// package name; it is compose-ui-graphics API).
package com.google.gson.internal

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object e_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(colors: List<Color>, center: Long, radius: Float, defaults: Int): Brush = Brush.radialGradient(colors)
}
