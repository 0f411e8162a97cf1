package app.ui

import R.t_2
import R.t
import R.x
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Material3Calls
import app.theme.Theme

// Content of the dialog's text button: the "Fechar" label.
object CloseButtonContent : (RowScope, t_2, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: t_2, changed: Int) {
        // Skips recomposition when the changed flags report no input change and the composer
        // allows skipping.
        if ((changed and 17) == 16 && composer.t()) {
            composer.x()
        } else {
            val fontSize = t0.c_2.E(20)
            Material3Calls.Text(
                "Fechar", null, Theme.accentColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 3078, 0, 131058
            )
        }
    }
}
