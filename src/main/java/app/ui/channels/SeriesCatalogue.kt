package app.ui.channels

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Category
import com.welnozo.player.data.models.Series
import com.welnozo.player.data.models.WatchHistoryItem

// The series catalogue (route "series"): SeriesListScreen builds the state, SeriesListContent hands
// it to the SeriesScreen class, and here are the parts that class names which are not the movies
// catalogue's (the side list, search field, continue-watching row, PIN and remove dialogs are).

/**
 * SeriesListScreen's values and setters as the states the SeriesScreen class reads and writes. The
 * action that waits for the parental PIN (a restricted category's or series') and the PIN dialog's
 * flag are kept here: [selectedSeries] can't hold an action, so it and [isSearchActive] go unused.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SeriesListContent(
    viewModel: IptvViewModel,
    isTablet: Boolean,
    isSearching: Boolean,
    continueWatching: List<WatchHistoryItem>,
    seriesList: List<Series>,
    navController: NavController,
    recentlyAdded: List<Series>,
    filteredSeries: List<Series>,
    isLoading: Boolean,
    genres: List<Category>,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    focusRequester: FocusRequester,
    selectedGenre: String,
    onGenreSelect: (String) -> Unit,
    resumeItem: WatchHistoryItem?,
    onResumeItemChange: (WatchHistoryItem?) -> Unit,
    isSearchActive: Boolean,
    onSearchActiveChange: (Boolean) -> Unit,
    selectedSeries: Series?,
    onSelectedSeriesChange: (Series?) -> Unit
) {
    val pendingAction = remember { mutableStateOf<PurchaseSheet?>(null) }
    val pinVisible = remember { mutableStateOf(false) }
    SeriesScreen(
        viewModel = viewModel,
        wide = isTablet,
        // while searching no category shows chosen, and the rows above the grid hide
        isSearching = isSearching,
        continueWatching = ArrayList(continueWatching),
        categoryList = ValueState(genres) {},
        navController = navController as NavHostController,
        recentlyAdded = recentlyAdded,
        filteredSeries = filteredSeries,
        loadingState = ValueState(isLoading) {},
        categories = ArrayList(genres),
        searchQuery = ValueState(searchQuery, onSearchQueryChange),
        focusRequester = focusRequester,
        selectedCategory = ValueState(selectedGenre, onGenreSelect),
        pendingAction = pendingAction,
        pinVisible = pinVisible,
        resumeItemState = ValueState(resumeItem, onResumeItemChange)
    )()
}

/** A state that reads [current] and writes through [onChange] (the owner's state changes, and this is made anew). */
private class ValueState<T>(private val current: T, private val onChange: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = current
        set(value) = onChange(value)

    override fun component1(): T = current
    override fun component2(): (T) -> Unit = onChange
}

/**
 * The grid (CatalogGridContent kind 1): continue watching and the recently added series, both only
 * on the "all" view, the "Series" header, then the series ([rows]) as cards that ask for the PIN when restricted.
 */
@Suppress("UNCHECKED_CAST")
fun SeriesGridContent(
    isSearching: Boolean,
    continueWatching: ArrayList<*>,
    recent: List<*>,
    rows: List<*>,
    selectedCategory: MutableState<*>,
    expanded: Boolean,
    categoryList: MutableState<*>,
    viewModel: IptvViewModel,
    navController: NavHostController,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<Boolean>,
    historyToRemove: MutableState<WatchHistoryItem?>
): LazyGridScope.() -> Unit {
    val content = CatalogGridContent(
        isSearching, continueWatching, recent, rows, selectedCategory as MutableState<String>, expanded, categoryList,
        viewModel, navController, pendingAction, pinVisible, historyToRemove
    )
    return { content(this) }
}

/** A grid item's content that takes its composer as an argument too (RecentlyAddedMoviesSection, CategoryHeader). */
interface ActionWithArgs {
    @Composable
    operator fun invoke(lazyListScope: LazyGridItemScope, composer: Composer, key: Int)
}

/** Opens [series]' detail once the parental PIN was entered (the pending action of SeriesClickHandler). */
@Suppress("UNUSED_PARAMETER")
fun SeriesConfirmAction(navController: NavController, series: Series, kind: Int): PurchaseSheet =
    { navController.navigate("series_detail/${series.id}") }

// The remove-from-continue-watching dialog's parts, as the SeriesScreen class calls them.
/** The confirm button (HistoryRemoveComposable kind 1). */
fun ResumeConfirmButton(viewModel: IptvViewModel, item: WatchHistoryItem, state: MutableState<WatchHistoryItem?>, kind: Int): @Composable () -> Unit =
    { HistoryRemoveComposable(viewModel, item, state, kind)(currentComposer, 0) }

fun ResumeDismissButton(kind: Int, state: MutableState<WatchHistoryItem?>): @Composable () -> Unit = { HistoryDismissButton(kind, state) }

fun ResumeDialogText(item: WatchHistoryItem, kind: Int): @Composable () -> Unit =
    { RemoveHistoryDialogComposable(item, kind).invoke(currentComposer, 0) }
