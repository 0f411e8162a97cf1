// Stand-in names for FontWeight's constants.
package M0

import androidx.compose.ui.text.font.FontWeight

object n_2 {
    @JvmField val g = FontWeight.SemiBold
    @JvmField val i = FontWeight.Bold
}
