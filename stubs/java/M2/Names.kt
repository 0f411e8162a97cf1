// Stand-in names for the material icons the shrunk code reads (I: Icons.Filled.Search).
package M2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun I(): ImageVector = Icons.Filled.Search
}
