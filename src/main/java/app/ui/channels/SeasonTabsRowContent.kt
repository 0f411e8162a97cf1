/*
 * Fills a LazyRow with one item per season. Every item gets the same player, view model and shared
 * selection, progress, loading and error states.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season

// LazyRow content: one item per season.
class SeasonTabsRowContent(
    private val seasons: List<Season>,
    private val playerHolder: PlayerController,
    private val viewModel: IptvViewModel,
    private val selectedSeason: MutableState<Season?>,
    private val selectedEpisode: MutableState<Episode?>,
    private val progress: MutableState<Float>,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // count equals seasons.size, so each item index is valid for seasons. The contentType
        // comes from ListItemAccessor with 2.
        scope.items(
            count = seasons.size,
            contentType = ListItemAccessor(2, seasons),
            itemContent = SeasonTabsRowItemContent(
                seasons,
                playerHolder,
                viewModel,
                selectedSeason,
                selectedEpisode,
                progress,
                isLoading,
                errorMessage,
            ),
        )
    }
}
