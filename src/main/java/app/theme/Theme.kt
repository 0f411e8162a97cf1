/*
 * Builds a dark Material 3 colour scheme from AppColors and exposes the background and accent
 * colours directly. appTheme wraps composable content in MaterialTheme with that scheme, using a
 * Composer passed in explicitly.
 */
package app.theme

import androidx.compose.runtime.compose
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.theme.AppColors

object Theme {
    val backgroundColor = AppColors.Background
    val accentColor = AppColors.Accent

    private val colors = darkColorScheme(
        primary = AppColors.Accent,
        onPrimary = AppColors.TextPrimary,
        background = AppColors.Background,
        onBackground = AppColors.TextPrimary,
        surface = AppColors.Surface,
        onSurface = AppColors.TextPrimary,
    )

    /** MaterialTheme with the app's colours around [content], called with an explicit composer. */
    @Suppress("UNCHECKED_CAST")
    fun appTheme(content: Any, composer: Composer, changed: Int) = composer.compose {
        // The content arrives untyped and is cast here, so anything other than a composable lambda
        // fails with ClassCastException.
        MaterialTheme(colorScheme = colors, content = content as @Composable () -> Unit)
    }
}
