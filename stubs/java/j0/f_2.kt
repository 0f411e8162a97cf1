// Stand-in name: the app's isTvDevice() as the shrunk code calls it with an explicit composer.
package j0

import R.composeValue
import androidx.compose.runtime.Composer
import app.util.isTvDevice

object f_2 {
    @JvmStatic
    fun p(composer: Composer): Boolean = composer.composeValue { isTvDevice() }
}
