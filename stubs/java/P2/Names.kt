// Stand-in names: a geometry Offset(x, y) as its packed long (l_2.e), and Icons.Filled.Pause (l_2.I).
package P2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.ui.graphics.vector.ImageVector

object l_2 {
    @JvmStatic fun e(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    @JvmStatic fun I(): ImageVector = Icons.Filled.Pause
}
