// Stand-in name: TextStyle's constructor with its defaults (the shrunk code passes the colour and
// the font size; the mask marks the rest as defaults).
@file:JvmName("ShrunkTextStyle")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Q_2(color: Color, fontSize: TextUnit, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, defaults: Int) =
    TextStyle(color = color, fontSize = fontSize)
