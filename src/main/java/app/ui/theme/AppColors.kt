package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's colours: a dark TV palette with a red accent. */
object AppColors {
    val Background = Color(0xFF0B0B12)
    val Surface = Color(0xFF16161F)
    val Accent = Color(0xFFE50914)
    val Highlight = Color(0xFFFF8A8F)
    val Divider = Color(0x33FFFFFF)
    val TextPrimary = Color.White
    val TextSecondary = Color(0xFFB3B3C2)
    val TextMuted = Color(0xFF7A7A8C)

    // lower-case names for the same colours; getBackground() is taken by Background
    @get:JvmName("backgroundColor") val background = Background
    val muted = TextMuted
}

/** The home screen's names for the same palette. */
object Palette {
    val accent = AppColors.Accent
    val highlight = AppColors.Highlight
    val background = AppColors.Background
    val surface = AppColors.Surface
    val textPrimary = AppColors.TextPrimary
    val textSecondary = AppColors.TextSecondary
    val textMuted = AppColors.TextMuted
    val divider = AppColors.Divider
    val iconTint = AppColors.TextSecondary
}
