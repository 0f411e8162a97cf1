// Stand-in names for androidx.compose.ui.graphics: ImageBitmap (K_2) and asImageBitmap (i_2),
// Color from an ARGB int (r_2.c), a Color (w_2(color)) with copy(alpha) (w_2.b) and Transparent
// (w_2.f), Black (w_2.b), White (w_2.c), and SolidColor (f0_2).
package k0

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap

typealias K_2 = ImageBitmap

@Suppress("FunctionName")
fun i_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

@Suppress("FunctionName")
fun f0_2(color: Color): SolidColor = SolidColor(color)

object r_2 {
    @JvmStatic
    fun c(argb: Int): Color = Color(argb)
}

object w_2 {
    operator fun invoke(color: Color): Color = color

    /** Color.Black */
    val b = Color.Black

    @JvmStatic
    fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

    val f = Color.Transparent

    /** Color.White */
    val c = Color.White
}
