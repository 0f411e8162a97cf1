/*
 * Fills a lazy season list or tab row: invoked on a LazyListScope, it adds one item per season of
 * the series, keyed by season number. Kind 0 renders each item with SeasonListItem and any other
 * kind with SeasonTab, and both pass the selected season and the callback through.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.welnozo.player.data.models.Season
import com.welnozo.player.data.models.Series

class SeasonListContent(
    val series: Series,
    val selectedSeason: Int,
    val onSeasonSelected: (Int) -> Unit,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Any kind other than 0 falls to the tab branch, not just 1.
        when (kind) {
            // content of the vertical season list
            0 -> {
                val seasons = series.seasons
                // Lazy lists require unique keys, so two seasons sharing a number make it throw;
                // keying by number also keeps each item's state with its season.
                scope.items(
                    seasons.size,
                    key = { seasons[it].number },
                ) { index ->
                    SeasonListItem(seasons, selectedSeason, onSeasonSelected, index)
                }
            }

            // content of the horizontal season tabs
            else -> {
                val seasons = series.seasons
                scope.items(
                    seasons.size,
                    key = { seasons[it].number },
                ) { index ->
                    SeasonTab(seasons, selectedSeason, onSeasonSelected, index)
                }
            }
        }
    }
}

/** A season of the vertical list (SeasonItemContent kind 0). */
@Composable
fun LazyItemScope.SeasonListItem(seasons: List<Season>, selected: Int, onSelect: (Int) -> Unit, index: Int) =
    SeasonItemContent(seasons, selected, onSelect, 0)(this, index)

/** A season of the horizontal tabs (SeasonItemContent kind 1). */
@Composable
fun LazyItemScope.SeasonTab(seasons: List<Season>, selected: Int, onSelect: (Int) -> Unit, index: Int) =
    SeasonItemContent(seasons, selected, onSelect, 1)(this, index)
