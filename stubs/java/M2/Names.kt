// Stand-in names for the material icons the shrunk code reads (I: Icons.Filled.Search, H: Icons.Filled.PlayArrow).
package M2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic fun I(): ImageVector = Icons.Filled.Search
    @JvmStatic fun H(): ImageVector = Icons.Filled.PlayArrow
}
