// Image(bitmap, contentDescription, modifier) as the lowered code calls it, with an explicit composer
// and its defaults mask; the other arguments keep their defaults.
package androidx.compose.foundation

import androidx.compose.runtime.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

object ImageCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, alignment: Any?, alpha: Float, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Image(bitmap, contentDescription, modifier) }
}
