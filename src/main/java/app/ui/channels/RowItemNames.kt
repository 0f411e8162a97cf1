package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season

// The names the row contents (HorizontalChannelRowItems, EpisodeRowContent) give their items' parts.

/** A channel of the row: its card opens the live player (HomeSectionRow). */
@Suppress("UNUSED_PARAMETER")
fun ChannelItemContent(channels: List<*>, isCompact: Boolean, navController: NavController): @Composable (LazyItemScope, Int) -> Unit =
    { _, index -> HomeSectionRow(channels[index], navController, 0) }

/** An episode of the row: a tap makes it the selected episode. */
@Suppress("UNUSED_PARAMETER")
fun EpisodeRowItemContent(
    episodes: ArrayList<Episode>,
    isActive: Boolean,
    selectedSeason: MutableState<Season?>,
    navigator: NavController,
    viewModel: IptvViewModel,
    selectedEpisode: MutableState<Episode?>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val episode = episodes[index]
    EpisodeItem(episode) { selectedEpisode.value = episode }
}

/** The same, its arguments in the other order. */
fun EpisodeRowItemContent(
    episodes: ArrayList<Episode>,
    isActive: Boolean,
    selectedSeason: MutableState<Season?>,
    viewModel: IptvViewModel,
    navigator: NavController,
    selectedEpisode: MutableState<Episode?>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) = EpisodeRowItemContent(episodes, isActive, selectedSeason, navigator, viewModel, selectedEpisode, isLoading, errorMessage)
