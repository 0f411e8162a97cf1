/*
 * Turns an integer index into the text label of one dialog button, each with its own wording and
 * theme colour. The companion's shared instances fix those indices, so callers invoke them inside
 * a button's RowScope content.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppColors

/** Rótulos dos botões de texto dos diálogos. */
class DialogButtonLambda(val index: Int) {

    /**
     * The scope parameter is never read; it only lets a RowScope block such as TextButton's
     * content call the instance with this.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Indices 1 and 3 draw identical text and colour. Any value outside 0..3, including
        // closeButton's 4, falls to the last branch.
        when (index) {
            0 -> { Text("Confirmar", color = AppColors.Accent) }
            1 -> { Text("Cancelar", color = AppColors.TextMuted) }
            2 -> { Text("Sim, sou maior de 18", color = AppColors.Accent) }
            3 -> { Text("Cancelar", color = AppColors.TextMuted) }
            else -> { Text("Fechar", color = AppColors.TextMuted) }
        }
    }

    companion object {
        val confirmButton = DialogButtonLambda(0)
        val cancelButton = DialogButtonLambda(1)
        val adultConfirmButton = DialogButtonLambda(2)
        val cancelAdultButton = DialogButtonLambda(3)
        val closeButton = DialogButtonLambda(4)
    }
}
