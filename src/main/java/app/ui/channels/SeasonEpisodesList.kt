/*
 * Adds one lazy-list item per episode of a season, each drawn by EpisodeItemContent with the view
 * model, series, season and navigation controller. A null season adds nothing, and a season with
 * no episodes adds zero items. kind only changes the ListItemAccessor tag and the
 * EpisodeItemContent variant.
 */
package app.ui.channels

import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Season
import com.welnozo.player.data.models.Series
import androidx.compose.runtime.RuntimeCalls
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// Função para listar episódios de uma temporada
class SeasonEpisodesList(val season: Season?, val viewModel: IptvViewModel, val series: Series, val navController: androidx.navigation.NavHostController, val kind: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val scope = value as LazyListScope
        when (kind) {
            // Kind 0 uses tag 12 with variant 1. Every other kind uses tag 10 with variant 0.
            0 -> {
                // The let rebinds season as a non-null value, and that value is what
                // EpisodeItemContent receives.
                season?.let { season ->
                    val episodes = season.episodes
                    scope.items(
                        episodes.size,
                        ListItemAccessor(12, episodes),
                        RuntimeCalls.composableLambdaInstance(-1091073711, EpisodeItemContent(episodes, viewModel, series, season, navController, 1), true)
                    )
                }
            }
            else -> {
                season?.let { season ->
                    val episodes = season.episodes
                    scope.items(
                        episodes.size,
                        ListItemAccessor(10, episodes),
                        RuntimeCalls.composableLambdaInstance(-1091073711, EpisodeItemContent(episodes, viewModel, series, season, navController, 0), true)
                    )
                }
            }
        }
        return Unit
    }
}
