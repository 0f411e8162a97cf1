package app.ui.channels

import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season
import com.welnozo.player.data.models.Series
import java.net.URLEncoder

/**
 * Both kinds perform the same steps.
 */
class OpenEpisodePlayerAction(val viewModel: IptvViewModel, val series: Series, val season: Season, val seasonIndex: Int, val navController: G1.Q_2, val episode: Episode, val kind: Int): () -> Any? {
    override fun invoke(): Any{
        when (kind) {
            0 -> {
                // The whole season's episode list and its index are set before navigating, so they
                // are in place when the player route opens.
                viewModel.setSeries(series.name, series.cover, season.episodes, seasonIndex)
                val encodedUrl = URLEncoder.encode(episode.url, "UTF-8")
                // The title is built as "series - episode" and encoded as a single segment. For
                // example, "Show - Ep 1" becomes "Show+-+Ep+1".
                val encodedTitle = URLEncoder.encode("${series.name} - ${episode.name}", "UTF-8")
                G1.Q_2.l(navController, "player/$encodedUrl/$encodedTitle/series", null, 6)
            }
            else -> {
                viewModel.setSeries(series.name, series.cover, season.episodes, seasonIndex)
                val episodeUrl = episode.url
                val encodedUrl = URLEncoder.encode(episodeUrl , "UTF-8")
                val encodedTitle = URLEncoder.encode("${series.name} - ${episode.name}", "UTF-8")
                G1.Q_2.l(navController, "player/$encodedUrl/$encodedTitle/series", null, 6)
            }
        }
        return Unit
    }
}
