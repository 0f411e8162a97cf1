/*
 * Fills a LazyRow with one item per episode. Each item shares the selection, loading and error
 * states held here. Which constructor the caller resolves fixes kind. Kind then picks both the
 * contentType number and the item content overload, so the two variants stay separate from the row
 * down to each item.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season

// LazyRow content: one item per episode. The two constructors differ only in
// argument order and select the item variant.
class EpisodeRowContent : (LazyListScope) -> Unit {
    /**
     * Only 0 or 1, set by the constructor chosen and never changed afterwards.
     */
    private val kind: Int
    /**
     * Held by reference, so episodes.size is read when invoke runs, not when the object is built.
     */
    private val episodes: ArrayList<Episode>
    /**
     * A plain value fixed at construction. The MutableState fields, by contrast, are shared with
     * the caller and can change between compositions.
     */
    private val isActive: Boolean
    private val selectedSeason: MutableState<Season?>
    private val navigator: NavController
    private val viewModel: IptvViewModel
    private val selectedEpisode: MutableState<Episode?>
    private val isLoading: MutableState<Boolean>
    private val errorMessage: MutableState<String?>

    /**
     * Resolved when navigator comes before viewModel, and yields kind 0.
     */
    constructor(
        episodes: ArrayList<Episode>,
        isActive: Boolean,
        selectedSeason: MutableState<Season?>,
        navigator: NavController,
        viewModel: IptvViewModel,
        selectedEpisode: MutableState<Episode?>,
        isLoading: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
    ) {
        kind = 0
        this.episodes = episodes
        this.isActive = isActive
        this.selectedSeason = selectedSeason
        this.navigator = navigator
        this.viewModel = viewModel
        this.selectedEpisode = selectedEpisode
        this.isLoading = isLoading
        this.errorMessage = errorMessage
    }

    /**
     * Resolved when viewModel comes before navigator, and yields kind 1. The parameter types alone
     * decide between the two constructors.
     */
    constructor(
        episodes: ArrayList<Episode>,
        isActive: Boolean,
        selectedSeason: MutableState<Season?>,
        viewModel: IptvViewModel,
        navigator: NavController,
        selectedEpisode: MutableState<Episode?>,
        isLoading: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
    ) {
        kind = 1
        this.episodes = episodes
        this.isActive = isActive
        this.selectedSeason = selectedSeason
        this.viewModel = viewModel
        this.navigator = navigator
        this.selectedEpisode = selectedEpisode
        this.isLoading = isLoading
        this.errorMessage = errorMessage
    }

    override fun invoke(scope: LazyListScope) {
        // Each variant passes its own number (4 or 6) to ListItemAccessor. It also calls the
        // EpisodeRowItemContent overload with the same navigator/viewModel order, so the kind
        // carries through to the items.
        when (kind) {
            // count matches episodes.size, so every index handed to an item is valid for the same
            // list.
            0 -> scope.items(
                count = episodes.size,
                contentType = ListItemAccessor(4, episodes),
                itemContent = EpisodeRowItemContent(
                    episodes,
                    isActive,
                    selectedSeason,
                    navigator,
                    viewModel,
                    selectedEpisode,
                    isLoading,
                    errorMessage,
                ),
            )

            else -> scope.items(
                count = episodes.size,
                contentType = ListItemAccessor(6, episodes),
                itemContent = EpisodeRowItemContent(
                    episodes,
                    isActive,
                    selectedSeason,
                    viewModel,
                    navigator,
                    selectedEpisode,
                    isLoading,
                    errorMessage,
                ),
            )
        }
    }
}
