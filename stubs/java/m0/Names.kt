// Stand-in names for androidx.compose.ui.graphics.drawscope: DrawScope (f_2) with its size (n) and
// center (K0) as packed longs and drawCircle(brush, radius, center, style) (J), and Fill (j_2.b).
package m0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias f_2 = DrawScope

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

fun DrawScope.n(): Long = pack(size.width, size.height)

fun DrawScope.K0(): Long = pack(center.x, center.y)

fun DrawScope.J(brush: Brush, radius: Float, center: Long, style: DrawStyle) =
    drawCircle(brush, radius, Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())), style = style)

object j_2 {
    @JvmField val b: DrawStyle = Fill
}
