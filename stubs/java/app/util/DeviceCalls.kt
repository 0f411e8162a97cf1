// The app's isTvDevice() as the lowered code calls it, with an explicit composer.
package app.util

import androidx.compose.runtime.composeValue
import androidx.compose.runtime.Composer

object DeviceCalls {
    /** isTvDevice() */
    @JvmStatic
    fun isTvDevice(composer: Composer): Boolean = composer.composeValue { isTvDevice() }
}
