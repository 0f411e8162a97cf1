package app.ui.channels

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import app.ui.theme.Accent
import app.ui.theme.CardBackground
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.util.isTvDevice
import com.welnozo.player.data.models.Category
import com.welnozo.player.data.models.ContentType
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.WatchHistoryItem

// The movies catalogue (route "movies"): the state that MoviesScreenContent shows, and the parts it
// names. Its slots are named loosely; what each holds is said where it is built.

@Suppress("UNCHECKED_CAST")
@Composable
fun MoviesCatalogue(navController: NavController, viewModel: IptvViewModel) {
    val movies by viewModel.moviesState.collectAsState()
    val categories by viewModel.movieCategoriesState.collectAsState()
    val history by viewModel.watchHistoryState.collectAsState()
    val isLoading by viewModel.isLoadingState.collectAsState()
    // read so that a favourite toggled elsewhere shows here
    viewModel.favoritesState.collectAsState().value

    val search = remember { mutableStateOf<String?>("") }
    val selectedCategory = remember { mutableStateOf<String?>("") }
    // the action that waits for the parental PIN, and whether the PIN dialog shows
    val pendingAction = remember { mutableStateOf<Any?>(null) }
    val pinVisible = remember { mutableStateOf(false) }
    val historyToRemove = remember { mutableStateOf<WatchHistoryItem?>(null) }
    // the side list's loading placeholder reads these two
    val loadingFlag = remember { mutableStateOf<Any?>(false) }
    val categoryList = remember { mutableStateOf<Any?>(emptyList<Category>()) }
    val firstCategoryFocus = remember { FocusRequester() }

    val favoriteMovies = movies.filter { viewModel.isFavorite(it.id) }
    val sideCategories = ArrayList<Category>().apply {
        add(Category("", "Todos"))
        if (favoriteMovies.isNotEmpty()) add(Category("__favorites__", "Favoritos"))
        addAll(categories)
    }
    SideEffect {
        loadingFlag.value = isLoading
        categoryList.value = categories
    }

    // Search starts at two characters; then the category is left aside.
    val query = search.value.orEmpty()
    val isSearching = query.length >= 2
    val group = selectedCategory.value.orEmpty()
    val rows = when {
        isSearching -> movies.filter { it.name.contains(query, ignoreCase = true) }
        group == "__favorites__" -> favoriteMovies
        group.isEmpty() || group == "Todas" -> movies.sortedBy { it.name }
        else -> movies.filter { it.groupTitle == group }.sortedBy { it.name }
    }
    // The rows above the grid show on the "all" view only.
    val allView = !isSearching && group.isEmpty()
    val continueWatching = ArrayList<WatchHistoryItem>(
        if (allView) history.filter { it.contentType == ContentType.MOVIE && it.position > 0 } else emptyList()
    )
    val recent = if (allView) movies.sortedWith(AddedDateComparator(0)).take(20) else emptyList()

    val isWide = isTvDevice() || LocalConfiguration.current.screenWidthDp > 960

    // The first back press clears the search, the next one leaves.
    BackHandler {
        if (query.isNotEmpty()) search.value = "" else navController.popBackStack()
    }

    MoviesScreenContent(
        viewModel = viewModel,
        isWide = isWide,
        isLoading = isLoading,
        continueWatching = continueWatching,
        categoryList = categoryList as MutableState<String?>,
        navigator = navController,
        recent = recent,
        rows = rows,
        loadingFlag = loadingFlag as MutableState<String?>,
        categories = sideCategories,
        search = search,
        firstCategoryFocus = firstCategoryFocus,
        selectedCategory = selectedCategory as MutableState<(() -> Unit)?>,
        pendingAction = pendingAction as MutableState<Boolean>,
        pinVisible = pinVisible,
        historyToRemove = historyToRemove
    )()
}

/** The side list of categories (ResultsLazyColumn; kind 0 movies, 1 series: SeriesScreen). */
@Suppress("UNCHECKED_CAST")
fun MovieListItems(
    categories: ArrayList<*>,
    loading: MutableState<*>,
    categoryList: MutableState<*>,
    skipSelection: Boolean,
    expanded: Boolean,
    firstFocus: FocusRequester,
    viewModel: IptvViewModel,
    selectedCategory: MutableState<*>,
    search: MutableState<*>,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>,
    kind: Int
): LazyListScope.() -> Unit {
    val content = ResultsLazyColumn(
        categories, loading as MutableState<Boolean>, categoryList as MutableState<List<*>>, skipSelection, expanded,
        firstFocus, viewModel, selectedCategory, search, pendingAction, pinVisible, kind
    )
    return { content(this) }
}

/** One category of the side list (CategoryListContent). */
@Suppress("UNCHECKED_CAST")
fun ResultItemContent(
    categories: ArrayList<*>,
    skipSelection: Boolean,
    expanded: Boolean,
    firstFocus: FocusRequester,
    viewModel: IptvViewModel,
    selectedCategory: MutableState<*>,
    search: MutableState<*>,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>,
    kind: Int
): @Composable (LazyItemScope, Int) -> Unit {
    val content = CategoryListContent(
        categories as ArrayList<Category>, skipSelection, expanded, firstFocus, viewModel,
        selectedCategory as MutableState<String?>, search as MutableState<String>,
        pendingAction as MutableState<(() -> Unit)?>, pinVisible as MutableState<Boolean>, kind
    )
    // a class can't be a composable function type at run time: the lambda calls its invoke
    return { scope, index -> content(scope, index) }
}

/** The side list's placeholder while the categories load (LoadingItem). */
object LoadingContent {
    val INSTANCE: @Composable LazyItemScope.() -> Unit = { LoadingItem(this) }
}

/** The series side list's placeholder (SeriesLoadingItem). */
object SeriesLoadingContent {
    val INSTANCE: @Composable LazyItemScope.() -> Unit = { with(SeriesLoadingItem) { Content() } }
}

/** The search field's setter: StateSetterLambda (kind 28 stores the text). */
@Suppress("UNCHECKED_CAST")
fun SearchQueryAction(kind: Int, state: MutableState<*>): (String) -> Unit =
    StateSetterLambda(kind, state as MutableState<Any?>).let { setter -> { setter(it) } }

/** The side panel's search field, with SearchFieldDecorator's icon, placeholder and clear button. */
@Composable
fun SearchField(query: String, onQueryChange: (String) -> Unit, placeholder: String) {
    val focused = remember { mutableStateOf(false) }
    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        singleLine = true,
        textStyle = TextStyle(color = TextPrimary, fontSize = 13.sp),
        cursorBrush = SolidColor(Accent),
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(CardBackground)
            .padding(horizontal = 8.dp),
        decorationBox = { inner -> SearchFieldDecorator(query, onQueryChange, placeholder, focused).Decorate(inner) }
    )
}

/** The grid (CatalogGridContent kind 0): continue watching and recently added on the "all" view, the "Filmes" header, then the movies ([rows]). */
@Suppress("UNCHECKED_CAST")
fun MovieGridItems(
    isLoading: Boolean,
    continueWatching: ArrayList<*>,
    recent: List<*>,
    rows: List<*>,
    selectedCategory: MutableState<*>,
    expanded: Boolean,
    categoryList: MutableState<*>,
    navController: NavController,
    viewModel: IptvViewModel,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<Boolean>,
    historyToRemove: MutableState<WatchHistoryItem?>
): LazyGridScope.() -> Unit {
    val content = CatalogGridContent(
        isLoading, continueWatching, recent, rows, selectedCategory as MutableState<String>, expanded, categoryList,
        navController as NavHostController, viewModel, pendingAction, pinVisible, historyToRemove
    )
    return { content(this) }
}

/** The row of RecentlyAddedSeriesSection: the recently added series. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RecentlyAddedRowContent(
    items: List<*>,
    viewModel: IptvViewModel,
    expanded: Boolean,
    navController: NavController,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>,
    kind: Int
): LazyListScope.() -> Unit = {
    items(items.size) { index ->
        MovieListContent(
            items as List<Any?>, viewModel, expanded, navController, pendingAction as MutableState<PurchaseSheet?>,
            pinVisible as MutableState<Boolean>, 2
        )(index)
    }
}

/** The continue-watching row: a tap resumes, a long press offers to remove the entry. */
@Suppress("UNUSED_PARAMETER")
fun ContinueWatchingContent(
    items: ArrayList<*>,
    expanded: Boolean,
    categoryList: MutableState<(() -> Unit)?>,
    viewModel: IptvViewModel,
    navController: NavController,
    pendingAction: MutableState<String?>,
    pinVisible: MutableState<Boolean>,
    historyToRemove: MutableState<(() -> Unit)?>
): LazyListScope.() -> Unit = {
    items(items.size) { index ->
        val item = items[index] as WatchHistoryItem
        WatchHistoryItemCard(
            item = item,
            isSelected = !expanded,
            onClick = { CategoryClickAction(navController, pendingAction, categoryList, pinVisible, item, viewModel).invoke() },
            onLongClick = { WatchItemSetter(item, historyToRemove, 0).invoke() }
        )
    }
}

/**
 * Resumes a continue-watching entry: the movie's detail when it is still listed, else the player;
 * an episode plays on its own (its series is not known here, so no next episode follows).
 */
class ResumeWatchAction(
    val item: WatchHistoryItem,
    val viewModel: IptvViewModel,
    val navController: NavController,
    val state: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        if (item.contentType == ContentType.SERIES) {
            viewModel.seriesContext = null
            navController.navigate("player/${Uri.encode(item.url.ifEmpty { item.contentId })}/${Uri.encode(item.name)}/series")
            return
        }
        val movie = viewModel.repository.movies.firstOrNull { it.streamUrl == item.contentId }
        OpenMovieAction(movie, navController, item, 2)()
    }
}

/** An action that waits for the parental PIN: MovieClickHandler's and SeriesClickHandler's hold the same kind. */
typealias PurchaseSheet = () -> Unit

/** Opens [movie]'s detail once the parental PIN was entered (the pending action of MovieClickHandler). */
@Suppress("UNUSED_PARAMETER")
fun PurchaseSheet(navController: NavController, movie: Movie, kind: Int): PurchaseSheet = { navController.navigate("movie_detail/${movie.id}") }

/** Closes the remove-from-history dialog (FlagSetter: mode 11 clears the item). */
class HistoryDismissAction(val mode: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        FlagSetter(mode, state).invoke()
    }
}

@Composable
fun HistoryDialogTitle() = Text("Remover do Continue Assistindo", color = TextPrimary)

/** The dismiss button of the remove-from-history dialogs (ToolbarIconComposable: kind 2 movies, 4 series). */
@Composable
fun HistoryDismissButton(kind: Int, state: MutableState<*>) = ToolbarIconComposable(kind, state).invoke(currentComposer, 0)
