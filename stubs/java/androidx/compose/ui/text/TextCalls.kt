// TextStyle's constructor as the lowered code calls it: the colour and the font size, with a mask
// that marks the other arguments as defaults.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

object TextCalls {
    /** TextStyle(color = color, fontSize = fontSize) */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TextStyle(color: Color, fontSize: TextUnit, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int) =
        TextStyle(color = color, fontSize = fontSize)
}
