/*
 * Draws one episode of a lazy list and gives it a click action built from the episode, its index
 * and the series context. The two kinds build the same EpisodeClickAction and differ only in the
 * last argument. The action is remembered, so the same instance is reused across recompositions
 * until one of its inputs changes.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season
import com.welnozo.player.data.models.Series

// Item slot of the episode lists; kind is forwarded to the click action.
class EpisodeItemContent(
    private val episodes: List<Episode>,
    private val viewModel: IptvViewModel,
    private val series: Series,
    private val season: Season?,
    private val navigator: NavController,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must be within episodes; otherwise this throws.
        val episode = episodes[index]
        val onClick = when (kind) {
            // Keying remember on all six inputs builds a new action whenever the index or the
            // episode changes, so a reused slot never keeps the previous episode's click action.
            0 -> remember(viewModel, series, season, index, navigator, episode) {
                EpisodeClickAction(viewModel, series, season, index, navigator, episode, 0)
            }

            else -> remember(viewModel, series, season, index, navigator, episode) {
                EpisodeClickAction(viewModel, series, season, index, navigator, episode, 1)
            }
        }
        EpisodeItem(
            episode = episode,
            onClick = onClick,
        )
    }
}
