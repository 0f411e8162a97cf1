// Stand-in names: androidx.compose.ui.text.font.FontWeight's companion weights.
package M0

import androidx.compose.ui.text.font.FontWeight

object n_2 {
    /** FontWeight.Bold. */
    @JvmField
    val i = FontWeight.Bold

    /** FontWeight.Medium. */
    @JvmField
    val g = FontWeight.Medium
}
