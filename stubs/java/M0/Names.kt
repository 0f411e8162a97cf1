// Stand-in names for FontWeight's constants, and a shrinker outline that sets a window's
// display-cutout mode (t_2.w).
package M0

import android.view.WindowManager
import androidx.compose.ui.text.font.FontWeight

object n_2 {
    @JvmField val g = FontWeight.SemiBold
    @JvmField val i = FontWeight.Bold
    @JvmField val f = FontWeight.Normal
}

object t_2 {
    @JvmStatic
    fun w(attributes: WindowManager.LayoutParams, mode: Int) {
        attributes.layoutInDisplayCutoutMode = mode
    }
}
