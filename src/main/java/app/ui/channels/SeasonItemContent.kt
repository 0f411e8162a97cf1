package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welnozo.player.data.models.Season

// Item slot of the season lists; kind 0 draws a row, any other kind a tab.
class SeasonItemContent(
    private val seasons: List<Season>,
    private val selectedIndex: Int,
    private val onSeasonClick: (Int) -> Unit,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            // index must be within seasons. The click lambda captures the index, so onSeasonClick
            // receives the position rather than the Season.
            0 -> SeasonRow(seasons[index], index == selectedIndex, { onSeasonClick(index) })
            else -> SeasonTab(seasons[index], index == selectedIndex, { onSeasonClick(index) })
        }
    }
}
