/*
 * Two shared composable lambdas, each drawing one fixed Text. As fields of an object they are
 * created once and reused by every composition that passes them as dialog buttons.
 */
package app.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The remove-account dialog's button labels (RemoveAccountComposable, ToolbarIconComposable kind 0).
 */
object AccountDialogLambdas {
    @JvmField
    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text("Remover") }

    @JvmField
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text("Cancelar") }
}
