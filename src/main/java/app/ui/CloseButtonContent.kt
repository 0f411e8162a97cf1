/*
 * Draws the label of a dialog's close button as a Material 3 Text in the theme's accent colour at
 * 20 sp. When the masked changed bits show nothing new and the composer may skip, drawing is
 * skipped.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Material3Calls
import androidx.compose.ui.unit.sp
import app.theme.Theme

// Content of the dialog's text button: the "Fechar" label.
object CloseButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontSize = 20.sp
            Material3Calls.Text(
                "Fechar", null, Theme.accentColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 3078, 0, 131058
            )
        }
    }
}
