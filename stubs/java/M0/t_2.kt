// Stand-in name: a shrinker outline that sets a window's display-cutout mode.
package M0

import android.view.WindowManager

object t_2 {
    @JvmStatic
    fun w(attributes: WindowManager.LayoutParams, mode: Int) {
        attributes.layoutInDisplayCutoutMode = mode
    }
}
