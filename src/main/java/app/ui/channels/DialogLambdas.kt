package app.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.Accent

/** The PIN dialogs' confirm labels (CodeDialogContent kind 0, at four digits, and kind 1, any length). */
object DialogLambdas {
    @JvmField
    val submitContent: @Composable RowScope.() -> Unit = { Text("Confirmar", color = Accent) }

    @JvmField
    val confirmContent: @Composable RowScope.() -> Unit = { Text("Salvar", color = Accent) }
}
