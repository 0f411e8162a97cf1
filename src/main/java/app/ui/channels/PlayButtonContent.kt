/*
 * Fills a row-scoped button slot with a play icon, a 6-wide gap and a label, both in
 * AppColors.Primary, with the label at the fontSize given to the constructor.
 */
package app.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

class PlayButtonContent(
    val fontSize: TextUnit
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()

        // The body is skipped only when bit 4 is set, bit 0 is clear and the composer reports
        // skipping. For example, flags 16 may skip, but 17 never does.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val playIcon = Icons.Filled.PlayArrow
            val primary = AppColors.Primary
            androidx.compose.material3.Material3Calls.Icon(playIcon, null, null, primary, composer, 48, 4)

            androidx.compose.foundation.layout.LayoutCalls.Spacer(
                composer, androidx.compose.foundation.layout.LayoutCalls.width(6f)
            )

            androidx.compose.material3.Material3Calls.Text(
                "Reproduzir", null, primary, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131058
            )
        }
        return Unit
    }
}
