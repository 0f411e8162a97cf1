package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Category
import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.Episode

// The names CatalogGridContent gives the parts of the catalogue grids and of the live side panel.

/** The movies grid's continue-watching section (ContinueWatchingSection) as a grid item. */
@Suppress("UNCHECKED_CAST")
fun movieContinueWatchingSection(
    items: ArrayList<*>,
    expanded: Boolean,
    onItemState: MutableState<*>,
    navigator: NavController,
    viewModel: IptvViewModel,
    titleState: MutableState<*>,
    selectedState: MutableState<*>,
    focusState: MutableState<*>
) = ContinueWatchingSection(
    items, expanded, onItemState as MutableState<(() -> Unit)?>, navigator, viewModel,
    titleState as MutableState<String?>, selectedState as MutableState<Boolean>, focusState as MutableState<(() -> Unit)?>
)

/** The series grid's continue-watching section: the same one. */
fun seriesContinueWatchingSection(
    items: ArrayList<*>,
    expanded: Boolean,
    onItemState: MutableState<*>,
    navigator: NavController,
    viewModel: IptvViewModel,
    titleState: MutableState<*>,
    selectedState: MutableState<*>,
    focusState: MutableState<*>
) = movieContinueWatchingSection(items, expanded, onItemState, navigator, viewModel, titleState, selectedState, focusState)

/** The movies grid's recently added section; its slots hold the movies, the pending action and the PIN dialog's flag. */
@Suppress("UNCHECKED_CAST")
fun movieRecentlyAddedSection(
    expanded: Boolean,
    recentItems: List<*>,
    viewModel: IptvViewModel,
    navigator: NavController,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>
) = RecentlyAddedMoviesSection(
    expanded, recentItems as List<Channel>, viewModel, navigator,
    pendingAction as MutableState<Channel?>, pinVisible as MutableState<Episode?>
)

/** A card of the catalogue grid: MovieListContent, variant 1 a movie, 3 a series. */
@Suppress("UNCHECKED_CAST")
fun GridItemContent(
    items: List<*>,
    viewModel: IptvViewModel,
    compact: Boolean,
    navigator: NavController,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>,
    variant: Int
): @Composable (LazyGridItemScope, Int) -> Unit {
    val content = MovieListContent(
        items as List<Any?>, viewModel, compact, navigator, pendingAction as MutableState<PurchaseSheet?>,
        pinVisible as MutableState<Boolean>, variant
    )
    return { _, index -> content(index) }
}

/**
 * A category of the live side panel: a tap shows the category's channels and clears the search
 * (CategoryTapAction); a restricted category asks for the PIN first.
 */
@Suppress("UNUSED_PARAMETER")
fun LiveCategoryItem(
    categories: List<*>,
    isSearching: Boolean,
    isTv: Boolean,
    firstCategory: FocusRequester,
    viewModel: IptvViewModel,
    categoryId: MutableState<*>,
    firstChannel: FocusRequester,
    searchQuery: MutableState<*>,
    selectedIndex: MutableIntState,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>
): @Composable (LazyItemScope, Int) -> Unit = { _, index ->
    val category = categories[index] as Category
    val onClick = remember(category, viewModel) {
        CategoryTapAction(category, viewModel, firstChannel, searchQuery, categoryId, selectedIndex, pendingAction, pinVisible)
    }
    CategoryChip(category.name, categoryId.value == category.id, isTv, if (index == 0) firstCategory else null, onClick)
}
