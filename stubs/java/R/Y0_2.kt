// Stand-in name: androidx.compose.ui.graphics.vector.PathBuilder (Y0_2, built with its defaults mask),
// with the commands the shrunk icon code calls and its nodes (d).
package R

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

@Suppress("UNUSED_PARAMETER")
class Y0_2(defaults: Int) {
    private val path = PathBuilder()

    val d: List<PathNode> get() = path.nodes

    fun i(x: Float, y: Float) { path.moveTo(x, y) }
    fun m(y: Float) { path.verticalLineTo(y) }
    fun g(x: Float, y: Float) { path.lineTo(x, y) }
    fun h(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun e(x: Float) { path.horizontalLineTo(x) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun b() { path.close() }
}
