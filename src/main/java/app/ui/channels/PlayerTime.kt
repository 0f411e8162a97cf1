package app.ui.channels

import java.util.Locale

/** [ms] as the player shows a time: "mm:ss", or "h:mm:ss" from an hour on. */
fun formatPlayerTime(ms: Long): String {
    val seconds = maxOf(0L, ms) / 1000L
    val hours = seconds / 3600L
    if (hours > 0) {
        return String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L)
    }
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 60L, seconds % 60L)
}
