/*
 * Lays out one row of the season tabs list: the lazy list hands in an index, the row looks up that
 * season, shows it as chosen when it equals the shared selectedSeason value, and a click writes
 * that season back to the shared state.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season

// Item slot of SeasonTabsRowContent: the season's row; a click selects the season.
@Suppress("UNUSED_PARAMETER")
class SeasonTabsRowItemContent(
    private val seasons: List<Season>,
    playerHolder: PlayerController,
    viewModel: IptvViewModel,
    private val selectedSeason: MutableState<Season?>,
    selectedEpisode: MutableState<Episode?>,
    progress: MutableState<Float>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must stay below seasons.size, or the lookup
        // throws.
        val season = seasons[index]
        // Comparison uses equals, and the click lambda captures this row's own season rather than
        // reading the index later.
        SeasonRow(season, season == selectedSeason.value, { selectedSeason.value = season })
    }
}
