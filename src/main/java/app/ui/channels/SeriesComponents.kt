/*
 * Builds the series catalog screen. SeriesListScreen collects series, categories, watch history
 * and loading state from IptvViewModel. From these it derives the category list, the visible
 * series, the continue-watching items and the recently added items. It passes all of this to
 * SeriesListContent, together with its local UI state and a setter callback for each piece of that
 * state. SeriesCard draws one series as a fixed-width poster with a focus border, favorite and
 * season badges, and a title. On TV devices or screens wider than 960dp, focus is requested once
 * when the screen first composes.
 */
@file:JvmName("SeriesComponents")

package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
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
import com.welnozo.player.data.models.Series
import com.welnozo.player.data.models.WatchHistoryItem
import androidx.navigation.NavController
import app.ui.components.ScreenContainer
import app.ui.theme.AccentColor
import app.ui.theme.CardBackground
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.util.isTvDevice
import app.iptv2.IptvViewModel

/**
 * Draws a 150dp-wide card: a 220dp-tall cover box with its badges, then the title. Because focus
 * is tracked locally, the card can show D-pad focus without any state held by the caller.
 */
@Composable
fun SeriesCard(
    series: Series,
    isFavorite: Boolean,
    isWatched: Boolean,
    onClick: () -> Unit
) {
    // Focus state; drives the card border and the title highlight
    val focused = remember { mutableStateOf(false) }
    // Watched titles get a 15sp label with 18sp line height; others get 13sp with 16sp.
    val labelFontSizeText = if (isWatched) 15 else 13

    // onFocusChanged sits before clickable so it observes the focus of the clickable node that
    // follows it.
    Column(
        modifier = Modifier
            .width(150.dp)
            .onFocusChanged { focused.value = it.isFocused }
            // onClick as given: a lambda around it kept, in a grid slot reused for another title, the click of
            // the title shown there before
            .clickable(onClick = onClick)
    ) {
        // The Box is clipped before its background so the cover gets rounded corners. Unfocused,
        // the border is 0dp and transparent, so nothing is drawn; focused, a 2dp accent border is
        // drawn over the cover.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(CardBackground)
                .border(
                    width = if (focused.value) 2.dp else 0.dp,
                    color = if (focused.value) AccentColor else Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            // Cover image or placeholder
            if (series.cover.isNotEmpty()) {
                        // The image is requested at 200x300 pixels with no crossfade.
                        // ContentScale.Crop then fills the box and cuts off whatever does not
                        // match its aspect ratio.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(series.cover)
                                .size(200, 300)
                                .crossfade(false)
                                .build(),
                            contentDescription = series.name,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
            } else {
                // Used when the cover URL is an empty string.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.Info,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = TextSecondary
                    )
                }
            }

            // Favorite icon overlay
            if (isFavorite) {
                // The favorite badge sits top-left so it never overlaps the seasons badge at
                // top-right.
                Icon(
                    Icons.Default.Person,
                    contentDescription = "Favorito",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .size(20.dp),
                    tint = AccentColor
                )
            }

            // Seasons badge
            if (series.seasons.isNotEmpty()) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                    shape = RoundedCornerShape(4.dp),
                    color = AccentColor.copy(alpha = 0.9f)
                ) {
                    // Shows the number of seasons; for example, a series with 3 seasons shows "3".
                    Text(text = series.seasons.size.toString())
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Long names are cut to two lines and end in an ellipsis.
        Text(
            text = series.name,
            color = if (focused.value) AccentColor else TextPrimary,
            fontSize = labelFontSizeText.sp,
            lineHeight = if (isWatched) 18.sp else 16.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

    }
}

/**
 * Holds the screen's UI state and computes the lists shown. Each collected flow recomposes the
 * screen when it emits, and the lists below are recomputed on each recomposition.
 */
@Composable
fun SeriesListScreen(
    navController: NavController,
    viewModel: IptvViewModel
) {
    val seriesList by viewModel.seriesState.collectAsState()
    val groups by viewModel.seriesCategoriesState.collectAsState()
    val watchHistory by viewModel.watchHistoryState.collectAsState()
    val isLoading by viewModel.loadingState.collectAsState()

    // The empty string means all series; "__favorites__" selects the favorites list. Any other
    // value is compared with each series' groupTitle.
    var selectedGenre by remember { mutableStateOf("") }
    var searchQuery by remember { mutableStateOf("") }
    var isSearchActive by remember { mutableStateOf(false) }
    var resumeItem by remember { mutableStateOf<WatchHistoryItem?>(null) }
    var selectedSeries by remember { mutableStateOf<Series?>(null) }

    // Its empty id matches the initial value of selectedGenre.
    val allCategory = Category("", "Todas as Séries")
    // Its id is the sentinel checked in the filter below. This category is listed only while at
    // least one series is a favorite.
    val favoritesCategory = Category("__favorites__", "Favoritos")

    // Series marked as favorite
    val favoriteSeries = seriesList.filter { viewModel.isFavorite(it.id) }

    // Categories list
    val localCategories =
        if (favoriteSeries.isNotEmpty()) listOf(allCategory, favoritesCategory) + groups
        else listOf(allCategory) + groups

    // Filtered series — filtered by genre or search
    val filteredSeries = when {
        // Search mode (2+ chars)
        searchQuery.length >= 2 -> {
            // Search needs 2 or more characters; a 1-character query falls through to the genre
            // filter. Search ignores the selected genre and matches case-insensitive substrings,
            // so "ab" matches a name containing "AB".
            val q = searchQuery.lowercase()
            seriesList.filter { it.name.lowercase().contains(q) }
        }
        // Favorites mode
        selectedGenre == "__favorites__" -> {
            // Kept in seriesList order, not sorted by name.
            favoriteSeries
        }
        else -> {
            // This branch reads repository.series, not the collected seriesList. An empty genre or
            // "Todas" keeps everything; otherwise only exact groupTitle matches remain. Only this
            // branch sorts its result by name.
            viewModel.repository.series
                .let { groupedSeries ->
                    if (selectedGenre.isEmpty() || selectedGenre == "Todas") groupedSeries
                    else groupedSeries.filter { it.groupTitle == selectedGenre }
                }
                .sortedBy { it.name }
        }
    }

    // Watch history for continue watching
    val continueWatching =
        watchHistory.filter { it.contentType == ContentType.SERIES && it.position > 0 }

    // First 20 series
    val recentlyAdded = remember(seriesList) {
        // This is recomputed only when seriesList changes. It takes the 20 series added last,
        // or fewer if the list is shorter.
        seriesList
            .sortedWith(AddedDateComparator(3))
            .take(20)
    }

    // TV device or wide screen
    val isTablet = isTvDevice() || LocalConfiguration.current.screenWidthDp > 960
    // The same requester instance survives recomposition, so the one attached in the content is
    // the one asked for focus.
    val focusRequester = remember { FocusRequester() }

    // Runs on first composition and again whenever isTablet changes, for example when the width
    // crosses 960dp. Focus is requested only when the value is true.
    LaunchedEffect(isTablet) {
        if (isTablet) {
            focusRequester.requestFocus()
        }
    }

    ScreenContainer(null) {
        // isSearching uses the same 2-character threshold as the filter, so the content knows when
        // filteredSeries holds search results.
        SeriesListContent(
            viewModel = viewModel,
            isTablet = isTablet,
            isSearching = searchQuery.length >= 2,
            continueWatching = continueWatching,
            seriesList = seriesList,
            navController = navController,
            recentlyAdded = recentlyAdded,
            filteredSeries = filteredSeries,
            isLoading = isLoading,
            genres = localCategories,
            searchQuery = searchQuery,
            onSearchQueryChange = { searchQuery = it },
            focusRequester = focusRequester,
            selectedGenre = selectedGenre,
            onGenreSelect = { selectedGenre = it },
            resumeItem = resumeItem,
            onResumeItemChange = { resumeItem = it },
            isSearchActive = isSearchActive,
            onSearchActiveChange = { isSearchActive = it },
            selectedSeries = selectedSeries,
            onSelectedSeriesChange = { selectedSeries = it }
        )
    }
}
