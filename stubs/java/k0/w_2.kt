// Stand-in names: androidx.compose.ui.graphics.Color's companion colours and copy(alpha).
package k0

import androidx.compose.ui.graphics.Color

object w_2 {
    /** Color.Black. */
    val b = Color.Black

    /** Color.White. */
    val c = Color.White

    /** color.copy(alpha = alpha). */
    fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
