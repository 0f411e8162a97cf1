/*
 * Opens the player for an episode. It loads the series name, cover, the season's episodes and the
 * season index into the view model, then navigates to a player route ending in "series". Both
 * kinds perform the same steps.
 */
package app.ui.channels

import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season
import com.welnozo.player.data.models.Series
import android.net.Uri
import androidx.navigation.NavController

class OpenEpisodePlayerAction(val viewModel: IptvViewModel, val series: Series, val season: Season, val seasonIndex: Int, val navController: NavController, val episode: Episode, val kind: Int): () -> Any? {
    override fun invoke(): Any{
        when (kind) {
            0 -> {
                // setSeries runs before navigate, so the view model already holds the season when
                // the player route is pushed.
                viewModel.setSeries(series.name, series.cover, season.episodes, seasonIndex)
                val encodedUrl = Uri.encode(episode.url)
                // The title is built as "series - episode" and encoded as a single segment. For
                // example, "Show - Ep 1" becomes "Show%20-%20Ep%201".
                val encodedTitle = Uri.encode("${series.name} - ${episode.name}")
                navController.navigate("player/$encodedUrl/$encodedTitle/series")
            }
            else -> {
                viewModel.setSeries(series.name, series.cover, season.episodes, seasonIndex)
                val episodeUrl = episode.url
                val encodedUrl = Uri.encode(episodeUrl)
                val encodedTitle = Uri.encode("${series.name} - ${episode.name}")
                navController.navigate("player/$encodedUrl/$encodedTitle/series")
            }
        }
        return Unit
    }
}
