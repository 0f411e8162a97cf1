package app.ui.theme

import androidx.compose.ui.graphics.Color

// The app's one palette: a dark TV theme with a red accent. The screens name its colours in
// several ways; every name below is one of these.
private val Red = Color(0xFFE50914)
private val LightRed = Color(0xFFFF8A8F)
private val FocusRed = Color(0xFFFF4D57)
private val Night = Color(0xFF0B0B12)
private val Panel = Color(0xFF16161F)
private val Card = Color(0xFF1C1C27)
private val CardFocus = Color(0xFF2A2A38)
private val Raised = Color(0xFF20202C)
private val White = Color.White
private val Grey = Color(0xFFB3B3C2)
private val DimGrey = Color(0xFF7A7A8C)
private val Line = Color(0x33FFFFFF)

object AppColors {
    val Background = Night
    val Surface = Panel
    val Accent = Red
    val Primary = Red
    val Highlight = LightRed
    val HighlightEnd = Red
    val OnHighlight = Night
    val OnAccent = White
    val TextPrimary = White
    val TextSecondary = Grey
    val TextMuted = DimGrey
    val Muted = DimGrey
    val Label = Grey
    val ButtonLabel = White
    val OverlayText = White
    val Outline = Line
    val Divider = Line
    val FocusBorder = FocusRed
    val Green = Color(0xFF4CAF50)
    val Success = Color(0xFF4CAF50)
    val Error = Color(0xFFEF5350)

    // The same colours under the lower-case names some screens use; where the upper-case name
    // takes the JVM getter, the lower-case one gets its own. Java reads the @JvmField ones as packed colours.
    @get:JvmName("backgroundColor") val background = Night
    @get:JvmName("accentColor") val accent = Red
    @get:JvmName("mutedColor") val muted = DimGrey
    @get:JvmName("dividerColor") val divider = Line
    val secondary = Grey
    val secondaryText = Grey
    val primaryText = White
    @JvmField val textColor: Long = White.value.toLong()
    @JvmField val defaultText: Long = White.value.toLong()
    @JvmField val activeText: Long = White.value.toLong()
    @JvmField val selectedText: Long = White.value.toLong()
    val heading = White
    @JvmField val iconColor: Long = Grey.value.toLong()
    val border = Line
    val focusedBorder = Red
    val fieldBackground = Card
}

/** The channel screens' names. */
object ChannelColors {
    val Accent = Red
    val Focused = FocusRed
    val Selected = Red.copy(alpha = 0.25f)
    val Muted = DimGrey
    val Surface = Panel
    val SurfaceVariant = Raised
    val OnSurface = White
    val OnSurfaceVariant = Grey
}

/** The home screen's names. */
object Palette {
    val accent = Red
    val highlight = LightRed
    val background = Night
    val surface = Panel
    val textPrimary = White
    val textSecondary = Grey
    val textMuted = DimGrey
    val divider = Line
    val iconTint = Grey
}

/** The material colour names the catalogue screens use. */
object MaterialThemeColors {
    val primary = Red
    val surface = Panel
    val onSurface = White
    val placeholder = DimGrey
}

val Accent = Red
val AccentColor = Red
val AccentFocused = FocusRed
val AccentColorFocused = FocusRed
val AccentTextColor = LightRed
val BackgroundColor = Night
val SurfaceColor = Panel
val CardBackground = Card
val CardBackgroundFocused = CardFocus
val DialogContainerColor = Card
val OverlayBackground = Color(0xCC000000)
val ProgressTrack = Line
val TextPrimary = White
val TextPrimaryColor = White
val TitleTextColor = White
val TextColor = White
val FieldText = White
val TextSecondary = Grey
val TextSecondaryColor = Grey
val LabelText = Grey
val TextMuted = DimGrey
val MutedText = DimGrey
