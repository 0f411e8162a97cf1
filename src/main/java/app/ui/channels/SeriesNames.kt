package app.ui.channels

import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season
import com.welnozo.player.data.models.Series

// The names the series screens use for parts that exist under other names.

/**
 * Plays [episode], the [index]-th of [season] (OpenEpisodePlayerAction): the season becomes the
 * series context, so next and previous move through it. Without a season the episode stands alone.
 */
fun EpisodeClickAction(
    viewModel: IptvViewModel,
    series: Series,
    season: Season?,
    index: Int,
    navigator: NavController,
    episode: Episode,
    kind: Int
): () -> Unit {
    val action = OpenEpisodePlayerAction(viewModel, series, season ?: Season(episodes = listOf(episode)), if (season == null) 0 else index, navigator, episode, kind)
    return { action() }
}
