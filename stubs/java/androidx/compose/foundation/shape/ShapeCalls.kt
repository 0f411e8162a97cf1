// RoundedCornerShape(radius) as the lowered code calls it, the radius's dp as a Float.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ShapeCalls {
    /** RoundedCornerShape(radius.dp) */
    @JvmStatic
    fun RoundedCornerShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
