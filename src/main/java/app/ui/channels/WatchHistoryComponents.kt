/*
 * Builds the movie browsing screen in Compose: a watch-history card with a progress bar, a poster
 * card, and a screen that turns view-model flows and local state into a grid. Data flows from the
 * collected flows to filtered and sorted lists, then into full-width header rows and poster grid
 * cells, each drawn by one of the two cards. Both cards use setFlag from onFocusChanged to store a
 * focus flag, which sets their border and title color. Card clicks only write the chosen item into
 * the screen's remembered selection state.
 */
package app.ui.channels

import android.view.ViewConfiguration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welnozo.player.data.models.Category
import com.welnozo.player.data.models.ContentType
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.WatchHistoryItem
import androidx.navigation.NavController
import app.ui.theme.MaterialThemeColors
import app.util.isTvDevice
import app.iptv2.IptvViewModel

/**
 * Draws a history entry as a poster with a playback progress bar and its title. isSelected picks a
 * compact layout (120x180 instead of 150x220, thinner bar, smaller one-line title). Both the
 * keyboard path and the touch path call the same onClick and onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WatchHistoryItemCard(
    item: WatchHistoryItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Set only by onFocusChanged, and read for the border and the title color.
    val isFocused = remember { mutableStateOf(false) }
    // Zero means no select key is being held, so the next KeyDown is treated as the start of a new
    // press.
    val pressStartTime = remember { mutableStateOf(0L) }
    // Records that the long click already fired for the current press, so it fires once and the
    // KeyUp does not click as well.
    val longPressHandled = remember { mutableStateOf(false) }
    // The fraction is clamped to 0..1 and falls back to 0 when duration is 0, which avoids
    // dividing by zero. For example, position 30000 with duration 120000 gives 0.25, and a
    // position past the duration gives 1.
    val progress = if (item.duration > 0) (item.position / item.duration.toFloat()).coerceIn(0f, 1f) else 0f
    
    // The width and height are plain numbers and become dp only where the modifiers use them.
    val width = if (isSelected) 120 else 150
    val height = if (isSelected) 180 else 220

    Column(
        modifier = Modifier
            .width(width.dp)
            .onFocusChanged { setFlag(isFocused, it.isFocused) }
            // D-pad select: a short press clicks, holding it past the long-press timeout triggers the long click
            .onKeyEvent { event ->
                if (event.key != Key.DirectionCenter && event.key != Key.Enter) {
                    // Other keys return false so D-pad navigation and other handlers still get
                    // them.
                    return@onKeyEvent false
                }
                // A held key sends repeated KeyDown events. The first one records the start time,
                // and each later one checks the elapsed time against the system long-press
                // timeout.
                when (event.type) {
                    KeyEventType.KeyDown -> {
                        // If the timeout is 500 ms, a press starting at t=0 with a repeat at 600
                        // ms fires onLongClick on that repeat. The KeyUp then skips onClick.
                        if (pressStartTime.value == 0L) {
                            pressStartTime.value = System.currentTimeMillis()
                            longPressHandled.value = false
                        } else if (!longPressHandled.value &&
                            System.currentTimeMillis() - pressStartTime.value >= ViewConfiguration.getLongPressTimeout()
                        ) {
                            // The flag is set before the callback, so any further repeats during
                            // this press skip the long click.
                            longPressHandled.value = true
                            onLongClick()
                        }
                        // Both KeyDown and KeyUp of the select keys return true, which marks them
                        // as consumed.
                        true
                    }
                    KeyEventType.KeyUp -> {
                        // A press released before the timeout, with no repeat past it, is a plain
                        // click.
                        if (!longPressHandled.value) {
                            onClick()
                        }
                        // Resetting both values gets the card ready for the next press, whichever
                        // path this press took.
                        pressStartTime.value = 0L
                        longPressHandled.value = false
                        true
                    }
                    else -> false
                }
            }
            .combinedClickable(
                onLongClick = { onLongClick() },
                onClick = { onClick() }
            )
    ) {
        // The same corner radius is used for the clip and the border, so the focus outline follows
        // the rounded image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
                .clip(RoundedCornerShape(if (isSelected) 6.dp else 8.dp))
                .background(MaterialThemeColors.surface)
                .border(
                    width = if (isFocused.value) 2.dp else 0.dp,
                    color = if (isFocused.value) MaterialThemeColors.primary else Color.Transparent,
                    shape = RoundedCornerShape(if (isSelected) 6.dp else 8.dp)
                )
        ) {
            // With no logo nothing is drawn, and only the surface background and the progress bar
            // show.
            if (item.logo.isNotEmpty()) {
                val context = LocalContext.current
                // The request asks for a 200x300 size and turns crossfade off, so every card loads
                // its poster the same way.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.logo)
                        .size(200, 300)
                        .crossfade(false)
                        .build(),
                    contentDescription = item.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // Progress Bar Overlay at bottom of image
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (isSelected) 2.dp else 3.dp)
                    .align(Alignment.BottomCenter),
                color = MaterialThemeColors.primary,
                trackColor = Color.DarkGray.copy(alpha = 0.5f),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {}
            )
        }
        
        // The spacing, font size, line height and line count below all shrink together in compact
        // mode.
        Spacer(modifier = Modifier.height(if (isSelected) 2.dp else 8.dp))
        
        Text(
            text = item.name,
            color = if (isFocused.value) MaterialThemeColors.primary else MaterialThemeColors.onSurface,
            fontSize = if (isSelected) 10.sp else 15.sp,
            lineHeight = if (isSelected) 12.sp else 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isSelected) 1 else 2
        )
    }
}

/**
 * Draws a poster card with a fixed 150x220 size and the title underneath. isSelected shows a heart
 * icon in the top-right corner. isFavorite makes the title larger (15/18 sp instead of 13/16 sp).
 */
@Composable
fun MovieCard(
    movie: Movie,
    isSelected: Boolean,
    isFavorite: Boolean,
    onClick: () -> Unit
) {
    // Set only by onFocusChanged, like the focus flag in the history card.
    val isFocused = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .width(150.dp)
            .onFocusChanged { setFlag(isFocused, it.isFocused) }
            // onClick as given: a lambda around it kept, in a grid slot reused for another title, the click of
            // the title shown there before
            .clickable(onClick = onClick)
    ) {
        // The Box is a fixed 220 dp tall, so the cards line up in the grid whether or not a logo
        // is present.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialThemeColors.surface)
                .border(
                    width = if (isFocused.value) 2.dp else 0.dp,
                    color = if (isFocused.value) MaterialThemeColors.primary else Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            // Posters load from the logo URL and are cropped to fill. An empty logo shows a
            // centered movie icon instead.
            if (movie.logo.isNotEmpty()) {
                val context = LocalContext.current
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(movie.logo)
                        .size(200, 300)
                        .crossfade(false)
                        .build(),
                    contentDescription = movie.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = Icons.Filled.Movie,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = MaterialThemeColors.placeholder
                    )
                }
            }

            // The heart is placed last in the Box, so it draws over the poster.
            if (isSelected) {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = "Favorito",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(20.dp),
                    tint = MaterialThemeColors.primary
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The title keeps two lines at most, with an ellipsis, in both sizes.
        Text(
            text = movie.name,
            color = if (isFocused.value) MaterialThemeColors.primary else MaterialThemeColors.onSurface,
            fontSize = if (isFavorite) 15.sp else 13.sp,
            lineHeight = if (isFavorite) 18.sp else 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Shows the movie screen. A search field comes first. Without a search, a category row, a
 * continue-watching row and a recent row follow, then the poster grid. Back clears the search
 * before it leaves the screen.
 */
@Composable
fun MoviesScreen(
    navController: NavController,
    viewModel: IptvViewModel
) {
    // Each flow is collected as state, so a new value from the view model recomposes the screen
    // and recomputes the lists below.
    val movies by viewModel.moviesState.collectAsState()
    val categories by viewModel.movieCategoriesState.collectAsState()
    val watchHistory by viewModel.watchHistoryState.collectAsState()
    val isLoading by viewModel.isLoadingState.collectAsState()

    // An empty string means every movie is shown. The value holds the id of the chosen category.
    val selectedGroup = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    val showFavorites = remember { mutableStateOf(false) }
    val selectedMovie = remember { mutableStateOf<Movie?>(null) }
    val selectedHistoryItem = remember { mutableStateOf<WatchHistoryItem?>(null) }

    // The all category uses the empty id, which matches the default selectedGroup. The favorites
    // id is a sentinel value that the displayed-list branch below checks for.
    val allCategory = Category("", "Todos os Filmes")
    val favoritesCategory = Category("__favorites__", "Favoritos")
    // This filter runs again on every recomposition, using the view model's answer for each movie.
    val favoriteMovies = movies.filter { viewModel.isFavorite(it.id) }
    // The favorites chip appears only while at least one movie is a favorite.
    val categoryList = if (favoriteMovies.isNotEmpty()) {
        listOf(allCategory, favoritesCategory) + categories
    } else {
        listOf(allCategory) + categories
    }

    // One character does not count as a search. For example, "a" still shows the browse layout,
    // while "ab" hides the header rows and filters.
    val isSearching = query.value.length >= 2
    // Exactly one of three branches sets the list: text search over the collected movies, the
    // favorites list, or a category of the repository's movie list sorted by name.
    val displayedMovies = if (isSearching) {
        val search = query.value.lowercase()
        movies.filter { it.name.lowercase().contains(search) }
    } else if (selectedGroup.value == "__favorites__") {
        favoriteMovies
    } else {
        val category = selectedGroup.value
        val allMovies = viewModel.repository.movies
        // Both the empty id and "Todas" show every repository movie. Any other id is matched
        // exactly against groupTitle.
        val categoryMovies = if (category.isEmpty() || category == "Todas") {
            allMovies
        } else {
            allMovies.filter { it.groupTitle == category }
        }
        categoryMovies.sortedBy { it.name }
    }

    // Only movie entries with a saved position above zero count as started. Entries at position 0
    // are left out of the row.
    val continueWatching = watchHistory.filter { it.contentType == ContentType.MOVIE && it.position > 0 }
    // The sort and the limit of 20 run again only when the movies list changes, not on every
    // recomposition.
    val recentMovies = remember(movies) { movies.sortedWith(AddedDateComparator(0)).take(20) }

    // A TV, or a screen wider than 960 dp, counts as wide. This gives full-size history cards,
    // larger movie titles and initial focus on the search field.
    val isWide = isTvDevice() || LocalConfiguration.current.screenWidthDp > 960
    val focusRequester = remember { FocusRequester() }

    // The Unit key means this effect runs once when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        if (isWide) {
            focusRequester.requestFocus()
        }
    }

    BoxWithConstraints {
        // A non-empty query, even one character, is cleared by the first back press. Only a back
        // press with an empty query pops the navigation stack.
        BackHandler {
            if (query.value.isNotEmpty()) {
                query.value = ""
            } else {
                navController.popBackStack()
            }
        }

        // Adaptive 150 dp columns match the card width, so the number of columns depends on the
        // available width.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(150.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            // The search field spans the full line and stays first in both modes, so the focus
            // requester always has a target to attach to.
            item(span = { GridItemSpan(maxLineSpan) }) {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    singleLine = true
                )
            }

            // The category, continue-watching and recent rows are left out entirely during a
            // search, so the results follow the field directly.
            if (!isSearching) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    LazyRow {
                        items(categoryList) { category ->
                            TextButton(onClick = { selectedGroup.value = category.id }) {
                                Text(
                                    text = category.name,
                                    color = if (selectedGroup.value == category.id) {
                                        MaterialThemeColors.primary
                                    } else {
                                        MaterialThemeColors.onSurface
                                    }
                                )
                            }
                        }
                    }
                }

                // Wide screens get full-size history cards and narrow ones get compact cards. A
                // tap and a long press both store the entry.
                if (continueWatching.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        LazyRow {
                            items(continueWatching) { historyItem ->
                                WatchHistoryItemCard(
                                    item = historyItem,
                                    isSelected = !isWide,
                                    onClick = { selectedHistoryItem.value = historyItem },
                                    onLongClick = { selectedHistoryItem.value = historyItem }
                                )
                            }
                        }
                    }
                }

                // The recent row uses the same card flags as the grid: favorite status shows the
                // heart, and wide screens enlarge the title.
                if (recentMovies.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        LazyRow {
                            items(recentMovies) { movie ->
                                MovieCard(
                                    movie = movie,
                                    isSelected = viewModel.isFavorite(movie.id),
                                    isFavorite = isWide,
                                    onClick = { selectedMovie.value = movie }
                                )
                            }
                        }
                    }
                }
            }

            // Each displayed movie fills one grid cell. A click stores it as the selected movie.
            items(displayedMovies) { movie ->
                MovieCard(
                    movie = movie,
                    isSelected = viewModel.isFavorite(movie.id),
                    isFavorite = isWide,
                    onClick = { selectedMovie.value = movie }
                )
            }
        }

        // Drawn after the grid inside the same box, the spinner sits centered on top of the
        // content while loading is true.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Both cards call this from onFocusChanged to write the focused state into their remembered flag,
 * which triggers a recomposition when the value changes.
 */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
