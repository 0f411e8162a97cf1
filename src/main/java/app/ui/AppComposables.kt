package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AppComposables {
    /** Title of the root message dialog. */
    @JvmField
    val dialogTitle: @Composable () -> Unit = { Text("Aviso") }
}
