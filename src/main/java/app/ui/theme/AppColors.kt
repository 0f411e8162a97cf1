package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours: a dark TV palette with a red accent. */
object AppColors {
    val Background = Color(0xFF0B0B12)
    val Surface = Color(0xFF16161F)
    val Accent = Color(0xFFE50914)
    val TextPrimary = Color.White
    val TextSecondary = Color(0xFFB3B3C2)
    val TextMuted = Color(0xFF7A7A8C)

    // lower-case names for the same colours; getBackground() is taken by Background
    @get:JvmName("backgroundColor") val background = Background
    val muted = TextMuted
}
