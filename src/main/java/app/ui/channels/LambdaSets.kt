package app.ui.channels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.Accent
import app.ui.theme.TextSecondary

// The bodies of the composable specs that MovieHistoryDialogLambdas and SeriesHistoryDialogLambdas
// hold: the labels of the remove-from-continue-watching dialogs' buttons. Nothing reads the empty
// ones.

object SettingsLambdaSet {
    @JvmField val settingsFirst: @Composable RowScope.() -> Unit = {}
}

object HistoryDialogLabels {
    /** The movies dialog's confirm label. */
    @JvmField val movieConfirm: @Composable RowScope.() -> Unit = { Text("Remover", color = Accent) }

    /** The movies dialog's dismiss label. */
    @JvmField val movieDismiss: @Composable RowScope.() -> Unit = { Text("Cancelar", color = TextSecondary) }

    /** The series dialog's confirm label. */
    @JvmField val seriesConfirm: @Composable RowScope.() -> Unit = { Text("Remover", color = Accent) }

    /** The series dialog's dismiss label. */
    @JvmField val seriesDismiss: @Composable RowScope.() -> Unit = { Text("Cancelar", color = TextSecondary) }
}

object MenuLambdaSet {
    @JvmField val settingsFourth: @Composable RowScope.() -> Unit = {}
    @JvmField val cacheAction: @Composable RowScope.() -> Unit = {}
}
