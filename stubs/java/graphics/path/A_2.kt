// Stand-in name: PathFillType's default, NonZero (A_2.a).
package graphics.path

import androidx.compose.ui.graphics.PathFillType

object A_2 {
    val a = PathFillType.NonZero
}
