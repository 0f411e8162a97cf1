/*
 * Composes a TextButton labelled by CloseButtonContent; clicking it invokes a DismissCallback that
 * clears the view model's client message.
 */
package app.ui

import androidx.compose.runtime.compose
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.iptv2.IptvViewModel

// kind 0: the error dialog's confirm button, "Fechar", which dismisses the dialog.
class DialogButton(
    @JvmField val kind: Int,
    @JvmField val viewModel: IptvViewModel,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // The label content is cast to the RowScope composable type that TextButton expects.
        TextButton(onClick = { DismissCallback(viewModel, 0)() }, content = CloseButtonContent as @Composable RowScope.() -> Unit)
    }
}
