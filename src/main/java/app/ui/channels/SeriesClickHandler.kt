package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.welnozo.player.data.models.Series
import app.iptv2.IptvViewModel

/**
 * Click handler for a series tile. switchIndex picks the branch.
 */
class SeriesClickHandler(
    val requiresConfirm: Boolean,
    val viewModel: IptvViewModel,
    val navigator: NavController,
    val series: Series,
    val dialogState: MutableState<(() -> Unit)?>,
    val dialogVisibleState: MutableState<Boolean>,
    val switchIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Both branches match except for the variant (1 or 2) passed to SeriesConfirmAction.
        when (switchIndex) {
            0 -> {
                // Shows the confirmation dialog first, otherwise opens the series directly
                if (requiresConfirm && !viewModel.parentalUnlocked) {
                    // The dialog runs the stored action, which carries the navigator and series.
                    dialogState.value = SeriesConfirmAction(navigator, series, 1)
                    dialogVisibleState.value = true
                } else {
                    val id = series.id
                    // The route embeds the id: id 42 gives "series_detail/42". Once the parental PIN
                    // was entered this session, the confirm step is skipped.
                    navigator.navigate("series_detail/$id")
                }
            }
            else -> {
                if (requiresConfirm && !viewModel.parentalUnlocked) {
                    dialogState.value = SeriesConfirmAction(navigator, series, 2)
                    dialogVisibleState.value = true
                } else {
                    val id = series.id
                    navigator.navigate("series_detail/$id")
                }
            }
        }
    }
}
