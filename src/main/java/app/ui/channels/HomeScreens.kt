/*
 * Builds the app's home screen: MainScreen collects the movie list, the loading flag and the setup
 * flag from the view model and removes movies whose group ParentalFilter blocks. From what is left
 * it derives a featured list of up to six movies and a weekly list of up to twenty. It fetches
 * details for the featured movies into a map that it shares with MovieGrid. MovieGrid shows the
 * featured list as an auto-advancing pager, with a MovieInfo overlay on TV. RankedMovieCard fills
 * the row below, and SideMenu switches between a D-pad column and a touch layout. One
 * FocusRequester ties the carousel's play button to the sidebar's first item, so focus can pass
 * between the two.
 */
package app.ui.channels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.components.DnsDialog
import nordero.ComposeUtils.Companion.drawBackgroundImage
import app.ui.theme.Palette
import app.util.isTvDevice
import app.iptv2.ParentalFilter
import app.iptv2.IptvViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welnozo.player.data.models.Movie
import androidx.compose.runtime.compose
import androidx.compose.runtime.Composer
import java.io.BufferedInputStream

/**
 * Reads the flag held by a focus-tracking state. SidebarItem uses it for every focus-dependent
 * choice except its label colour, which reads the value directly, so both paths give the same
 * answer.
 */
fun isFocused(state: MutableState<Boolean>) = state.value

/**
 * Overlays the title, subtitle, a two-line plot and two action buttons at the lower left of the
 * enclosing Box. large switches to the bigger font sizes and is also passed on as each button's
 * selected flag.
 */
@Composable
fun BoxScope.MovieInfo(
    movie: Movie,
    large: Boolean,
    playFocus: FocusRequester?,
    detailsFocus: FocusRequester?,
    onSelect: (Movie) -> Unit
) {
    // The column takes 72% of the width. This leaves the right-hand part free, where MovieGrid
    // places its page dots at the bottom-right corner.
    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth(0.72f)
            .padding(start = 22.dp, end = 16.dp, bottom = 18.dp)
    ) {
        Text(
            text = movie.name,
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A blank year or genre becomes null and is dropped before joining, so the separator
        // appears only between two real values. Year "2021" with genre "Drama" gives "2021  ·
        // Drama", year "2021" with a blank genre gives just "2021", and two blanks give an empty
        // string.
        val subtitle = listOfNotNull(
            movie.year.ifBlank { null },
            movie.genre.ifBlank { null }
        ).joinToString("  ·  ")
        // An empty subtitle skips both the text and its spacer, so the plot moves up instead of
        // leaving a 4dp gap.
        if (subtitle.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = Palette.highlight,
                fontSize = if (large) 14.sp else 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The plot is cut to two lines with an ellipsis. A blank plot drops both the text and its
        // 6dp spacer.
        if (movie.plot.isNotBlank()) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = movie.plot,
                color = Palette.textSecondary,
                fontSize = if (large) 14.sp else 11.sp,
                lineHeight = if (large) 19.sp else 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Only this button takes the focus requester, so MovieGrid's requestFocus lands here.
            // Its focusTarget makes a left press leave the carousel; when called from MainScreen,
            // the target is the sidebar's first item.
            ActionButton(
                label = "Assistir",
                icon = Icons.Filled.PlayArrow,
                primary = true,
                selected = large,
                focusRequester = playFocus,
                focusTarget = detailsFocus,
                onClick = { onSelect(movie) }
            )
            // Both buttons call the same onSelect with the same movie. This one has no focus
            // requester, so ordinary D-pad search reaches it, for example by moving right from the
            // play button.
            ActionButton(
                label = "Detalhes",
                icon = Icons.Filled.Info,
                primary = false,
                selected = large,
                onClick = { onSelect(movie) }
            )
        }
    }
}

/**
 * Draws a rounded button whose colours follow its own focus state. Primary buttons are filled with
 * the accent colour; the others are translucent white with an outline.
 */
@Composable
fun ActionButton(
    label: String,
    icon: ImageVector,
    primary: Boolean,
    selected: Boolean,
    focusRequester: FocusRequester? = null,
    focusTarget: FocusRequester? = null,
    onClick: () -> Unit
) {
    // Focus flag owned by this button, updated by onFocusChanged below. Each change recomposes the
    // button and re-derives the fill and outline.
    val isFocused = remember { mutableStateOf(false) }
    // Four cases: primary and focused gives highlight, primary and unfocused gives accent,
    // secondary and focused gives 22% white, and secondary and unfocused gives 12% white.
    val background = if (primary && isFocused.value) {
        Palette.highlight
    } else if (primary) {
        Palette.accent
    } else if (isFocused.value) {
        Color.White.copy(alpha = 0.22f)
    } else {
        Color.White.copy(alpha = 0.12f)
    }
    // Only secondary buttons get an outline, accent while focused. Primary buttons get a bare
    // Modifier, so the chain below is built the same way in both cases.
    val border = if (!primary) {
        Modifier.border(
            1.dp,
            if (isFocused.value) Palette.accent else Color.White.copy(alpha = 0.25f),
            RoundedCornerShape(8.dp)
        )
    } else {
        Modifier
    }
    // Order matters here. clip comes before background so the fill is rounded. The focus
    // requester, focus properties and onFocusChanged come before clickable, whose focus target
    // they configure and observe. padding comes after clickable, so the padded area is part of the
    // click target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .then(border)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            // Moving left from the button jumps to the given target
            .then(if (focusTarget != null) Modifier.focusProperties { left = focusTarget } else Modifier)
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label beside it names the button. On
        // primary buttons it is tinted with the screen background colour against the accent fill.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (primary) Palette.background else Color.White
        )
        Spacer(Modifier.width(6.dp))
        // selected changes only the label size, 15sp versus 13sp.
        Text(
            text = label,
            color = if (primary) Palette.background else Color.White,
            fontSize = if (selected) 15.sp else 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Shows the featured movies as a full-size horizontal pager with page dots and a shaded top edge.
 * On TV it adds MovieInfo for the current page and ignores taps on the images; elsewhere taps
 * select the movie and the brand logo is shown. Entries in details, keyed by movie id, replace the
 * list entries wherever present.
 */
@Composable
fun MovieGrid(
    movies: List<Movie>,
    details: SnapshotStateMap<String, Movie>,
    isLoading: Boolean,
    logo: ImageBitmap?,
    isTv: Boolean,
    playFocus: FocusRequester,
    detailsFocus: FocusRequester,
    onSelect: (Movie) -> Unit
) {
    val context = LocalContext.current
    // Keyed on the list, so focus moves to the play button each time a new non-empty list arrives
    // on TV. The effect sits above the early return, so it stays in the composition while the list
    // is empty and does nothing then.
    LaunchedEffect(movies) {
        if (isTv && movies.isNotEmpty()) playFocus.requestFocus()
    }
    // An empty list shows a spinner while loading and a fixed message otherwise. It returns before
    // any pager state is created.
    if (movies.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(color = Palette.accent, strokeWidth = 2.dp)
            } else {
                Text(text = "Sem destaques", color = Palette.textMuted, fontSize = 13.sp)
            }
        }
        return
    }
    // The page count is read through the lambda, so the count follows movies.size when the list
    // changes while the state itself is kept.
    val pagerState = rememberPagerState { movies.size }
    // The pages advance by themselves, starting over whenever the list changes.
    LaunchedEffect(movies) { CarouselAutoScroll(movies, pagerState).run() }
    // Keyed on the size. If the list shrinks below the current page, for example from 6 movies to
    // 3 while on page 4, the pager jumps back to page 0.
    LaunchedEffect(movies.size) {
        if (pagerState.currentPage >= movies.size) pagerState.scrollToPage(0)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Each page prefers the fetched copy in details over the list entry, so its artwork and
        // name switch once the fetch for that id has stored a result.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val movie = details[movies[page].id] ?: movies[page]
            // The image fills the page and is cropped to it. On TV it is not clickable, so the
            // focused action buttons handle selection.
            AsyncImage(
                model = ImageRequest.Builder(context).data(movie.logo).crossfade(true).build(),
                contentDescription = movie.name,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(enabled = !isTv) { onSelect(movie) },
                contentScale = ContentScale.Crop
            )
        }
        if (isTv) {
            // Until the reset above has run, the page may lie past a shrunk list: the last movie stands in.
            val current = movies[pagerState.currentPage.coerceAtMost(movies.lastIndex)]
            // Uses the same details-first lookup as the pages. large = true gives MovieInfo its
            // bigger sizes, and detailsFocus becomes the play button's left target.
            MovieInfo(details[current.id] ?: current, true, playFocus, detailsFocus, onSelect)
        }
        // Page indicator dots
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Draws one dot per movie. The current page's dot is 9dp and accent, the others 7dp
            // and 35% white; with six movies on page 2, the third dot stands out.
            for (index in 0 until movies.size) {
                Box(
                    modifier = Modifier
                        .size(if (index == pagerState.currentPage) 9.dp else 7.dp)
                        .clip(CircleShape)
                        .background(
                            if (index == pagerState.currentPage) Palette.accent
                            else Color.White.copy(alpha = 0.35f)
                        )
                )
            }
        }
        // A 72dp shade runs from a half-opaque background colour to transparent along the top
        // edge. It is drawn after the pager, so it covers the images and sits beneath the logo
        // drawn next.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(Palette.background.copy(alpha = 0.5f), Color.Transparent)
                    )
                )
        )
        // The brand mark is drawn here only off TV; on TV, SideMenu shows it at the top of the
        // sidebar. A null bitmap falls back to styled text.
        if (!isTv) {
            if (logo != null) {
                Image(
                    bitmap = logo,
                    contentDescription = "Lumora",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 6.dp)
                        .height(69.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                Text(
                    text = "LUMORA",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 14.dp, end = 18.dp),
                    color = Palette.accent,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 3.sp
                )
            }
        }
    }
}

/**
 * Owns the home screen's state. It collects the view model flows, decodes the logo, derives the
 * filtered lists, fills the details cache, and lays out the sidebar beside the carousel and the
 * ranked row. It also shows the DNS dialog when asked.
 */
@Composable
fun MainScreen(
    navController: NavController,
    viewModel: IptvViewModel
) {
    // The three flows are collected as Compose state, so each new value recomposes this screen.
    val movies by viewModel.movies.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val needsSetup by viewModel.needsSetup.collectAsState()
    // The initial DNS mode is read once from preferences. It defaults to "system" when the key is
    // absent or the stored value is null. Afterwards the dialog callback keeps it current without
    // reading preferences again.
    val dns = remember {
        mutableStateOf(viewModel.settings.prefs.getString("iptv_dns_mode", "system") ?: "system")
    }
    // Controls whether the DNS dialog at the end of this function is shown. The sidebar's DNS
    // entry sets it; both dialog callbacks clear it.
    val showDns = remember { mutableStateOf(false) }

    // Runs whenever either flag changes. It navigates to the accounts route only after loading has
    // finished and setup is still needed, so a load in progress never triggers it.
    LaunchedEffect(needsSetup, isLoading) {
        if (needsSetup && !isLoading) navController.navigate("accounts")
    }

    val context = LocalContext.current
    val isTv = isTvDevice()
    // playFocus goes to MovieGrid for the play button. sidebarFocus goes both to SideMenu's first
    // item and to MovieGrid as the play button's left target, which links the two.
    val playFocus = remember { FocusRequester() }
    val sidebarFocus = remember { FocusRequester() }
    // The logo is decoded once from the app assets as a 32-bit ARGB bitmap. A missing or
    // undecodable file, whether it throws or decodes to null, leaves logo null, and the
    // composables that draw it fall back to the text mark.
    val logo: ImageBitmap? = remember {
        try {
            val stream = BufferedInputStream(context.assets.open("logo.png"))
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = BitmapFactory.decodeStream(stream, null, options)
            stream.close()
            bitmap?.asImageBitmap()
        } catch (e: Exception) {
            null
        }
    }

    // Recomputed only when the movie list instance changes. Entries whose group title
    // ParentalFilter blocks are removed before either list below is derived.
    val visibleMovies = remember(movies) {
        movies.filter { !ParentalFilter.isBlocked(it.groupTitle) }
    }
    // Takes up to six movies that have artwork, newest first. year is compared as text, so "2023"
    // comes before "2019" and a blank year sorts last. Equal years keep their input order because
    // the sort is stable.
    val featured = remember(visibleMovies) {
        visibleMovies.filter { it.logo.isNotEmpty() }.sortedByDescending { it.year }.take(6)
    }
    // Uses the same ordering without the artwork filter, capped at twenty, so the ranked row can
    // hold movies without a poster; those cards show a placeholder icon.
    val weekly = remember(visibleMovies) {
        visibleMovies.sortedByDescending { it.year }.take(20)
    }
    // Cache of fetched details keyed by movie id, shared with MovieGrid. It is a snapshot map, so
    // each insert recomposes the composables that read it.
    val details = remember { mutableStateMapOf<String, Movie>() }
    // Restarts whenever the featured list changes, cancelling any pass still running. Movies
    // already cached are skipped and fetches run one after another. A null result stores nothing,
    // so that movie is tried again on the next pass.
    LaunchedEffect(featured) {
        featured.forEach { movie ->
            if (!details.containsKey(movie.id)) {
                viewModel.fetchDetails(movie)?.let { details[movie.id] = it }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Called first inside the Box, so whatever it draws lies beneath the row that follows.
        drawBackgroundImage()
        Row(
            modifier = Modifier
                .fillMaxSize()
                .then(if (isTv) Modifier.padding(horizontal = 20.dp, vertical = 14.dp) else Modifier)
        ) {
            // The first six entries pass the fixed indexes 0 to 5 to NavigateTabAction and invoke
            // the result. DNS opens the dialog below, and refresh calls the view model directly.
            SideMenu(
                isTv = isTv,
                logo = logo,
                focusRequester = sidebarFocus,
                onHome = { NavigateTabAction(navController, 0)() },
                onMovies = { NavigateTabAction(navController, 1)() },
                onSeries = { NavigateTabAction(navController, 2)() },
                onSearch = { NavigateTabAction(navController, 3)() },
                onAccounts = { NavigateTabAction(navController, 4)() },
                onConfig = { NavigateTabAction(navController, 5)() },
                onDns = { showDns.value = true },
                onRefresh = { viewModel.refresh() }
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(top = 12.dp, end = 16.dp, bottom = 12.dp)
            ) {
                // The carousel has weight 1.45 against the ranked section's 1. After the 12dp
                // spacer, 500dp of height splits into about 289dp and 199dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.45f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Palette.surface)
                ) {
                    // The trailing lambda opens the movie's route by id. sidebarFocus is passed as
                    // detailsFocus, so a left press from the play button reaches the sidebar.
                    MovieGrid(
                        featured,
                        details,
                        isLoading,
                        logo,
                        isTv,
                        playFocus,
                        sidebarFocus
                    ) { movie -> navController.navigate("movie/${movie.id}") }
                }
                Spacer(Modifier.height(12.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .width(3.dp)
                                .height(18.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(Palette.accent)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            "Top Semanal",
                            color = Palette.textPrimary,
                            fontSize = if (isTv) 18.sp else 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // An empty weekly list shows a loading or an empty message, chosen by
                    // isLoading, in place of the row.
                    if (weekly.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = if (isLoading) "Carregando..." else "Sem conteúdo",
                                color = Palette.textMuted,
                                fontSize = 13.sp
                            )
                        }
                    } else {
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Ranks are one-based, so the first movie in weekly is shown as 1.
                            // isTv is passed as the card's selected flag, which enlarges its name.
                            itemsIndexed(weekly) { index, movie ->
                                RankedMovieCard(movie, index + 1, isTv) {
                                    navController.navigate("movie/${movie.id}")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // The dialog receives the current mode, a dismiss callback and a selection callback; both
    // callbacks close it.
    if (showDns.value) {
        DnsDialog(
            dns.value,
            { showDns.value = false },
            { mode ->
                viewModel.setDnsMode(mode)
                // Updating the local copy after setDnsMode means that reopening the dialog shows
                // the new mode without reading preferences again.
                dns.value = mode
                showDns.value = false
            }
        )
    }
}

/**
 * Draws a poster tile with a rank badge at the top left and the name over a dark gradient at the
 * bottom. The tile's own focus state drives its border and the name colour.
 */
@Composable
fun RankedMovieCard(
    movie: Movie,
    rank: Int,
    selected: Boolean,
    onSelect: () -> Unit
) {
    val focused = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // fillMaxHeight combined with a 2:3 aspect ratio derives the width from the row height: a
    // 199dp row gives cards about 133dp wide. The border is 0dp and transparent until the card is
    // focused.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(2f / 3f)
            .clip(RoundedCornerShape(10.dp))
            .background(Palette.surface)
            .border(
                if (focused.value) 2.dp else 0.dp,
                if (focused.value) Palette.accent else Color.Transparent,
                RoundedCornerShape(10.dp)
            )
            .onFocusChanged { focused.value = it.isFocused }
            .clickable { onSelect() }
    ) {
        // A blank logo URL shows a centred film icon instead of requesting an image. Posters load
        // without crossfade, unlike the carousel pages.
        if (movie.logo.isNotEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(movie.logo).crossfade(false).build(),
                contentDescription = movie.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.Movie,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Palette.textMuted
                )
            }
        }

        // The badge is drawn after the image, so it sits on top of the image. Its inner padding is
        // applied after the border, which keeps the number clear of the outline.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(5.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color.Black.copy(alpha = 0.6f))
                .border(1.dp, Palette.accent.copy(alpha = 0.6f), RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 1.dp)
        ) {
            Text(
                text = rank.toString(),
                color = Palette.accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // A bottom gradient from transparent to 85% black keeps the white name readable over any
        // poster.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.85f))
                    )
                )
                .padding(horizontal = 6.dp, vertical = 5.dp)
        ) {
            // The name turns accent when the card is focused. selected switches only its size,
            // 13sp versus 10sp.
            Text(
                text = movie.name,
                color = if (!focused.value) Color.White else Palette.accent,
                fontSize = if (selected) 13.sp else 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Chooses one of two layouts by isTv. On TV it builds a column of eight equal-height items with
 * explicit up and down focus links. Otherwise it shows three full-width items above two rows of
 * round icon buttons.
 */
@Composable
fun SideMenu(
    isTv: Boolean,
    logo: ImageBitmap?,
    focusRequester: FocusRequester,
    onHome: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onSearch: () -> Unit,
    onAccounts: () -> Unit,
    onConfig: () -> Unit,
    onDns: () -> Unit,
    onRefresh: () -> Unit
) {
    // Requesters for the seven TV items after the first. The first item uses the caller's
    // focusRequester, so MainScreen can point other focus moves at it.
    val moviesFocus = remember { FocusRequester() }
    val seriesFocus = remember { FocusRequester() }
    val searchFocus = remember { FocusRequester() }
    val accountsFocus = remember { FocusRequester() }
    val configFocus = remember { FocusRequester() }
    val dnsFocus = remember { FocusRequester() }
    val refreshFocus = remember { FocusRequester() }
    // The sidebar fades horizontally from a fixed dark tone into the screen background colour.
    val sidebarBrush = Brush.horizontalGradient(listOf(Color(0xFF12121F), Palette.background))
    if (isTv) {
        Column(
            modifier = Modifier
                .width(186.dp)
                .fillMaxHeight()
                .background(sidebarBrush)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 56dp header holds the logo, or the text mark when the bitmap is null, above the
            // items.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(bottom = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                if (logo != null) {
                    Image(
                        bitmap = logo,
                        contentDescription = "Lumora",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Text(
                        text = "LUMORA",
                        color = Palette.accent,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 3.sp
                    )
                }
            }
            // weight(1f) on every item splits the height below the header evenly among the eight
            // items.
            val itemModifier = Modifier
                .weight(1f)
                .padding(vertical = 3.dp)
            // Each item links up/down to its neighbours for D-pad navigation
            SidebarItem(
                "Canais",
                Icons.Filled.LiveTv,
                onHome,
                true,
                itemModifier.then(
                    Modifier.focusRequester(focusRequester).focusProperties { down = moviesFocus }
                )
            )
            SidebarItem(
                "Filmes",
                Icons.Filled.Movie,
                onMovies,
                true,
                itemModifier.then(
                    Modifier.focusRequester(moviesFocus).focusProperties {
                        up = focusRequester
                        down = seriesFocus
                    }
                )
            )
            SidebarItem(
                "Séries",
                Icons.Filled.Tv,
                onSeries,
                true,
                itemModifier.then(
                    Modifier.focusRequester(seriesFocus).focusProperties {
                        up = moviesFocus
                        down = searchFocus
                    }
                )
            )
            SidebarItem(
                "Buscar",
                Icons.Filled.Search,
                onSearch,
                true,
                itemModifier.then(
                    Modifier.focusRequester(searchFocus).focusProperties {
                        up = seriesFocus
                        down = accountsFocus
                    }
                )
            )
            SidebarItem(
                "Contas",
                Icons.Filled.AccountCircle,
                onAccounts,
                true,
                itemModifier.then(
                    Modifier.focusRequester(accountsFocus).focusProperties {
                        up = searchFocus
                        down = configFocus
                    }
                )
            )
            SidebarItem(
                "Config",
                Icons.Filled.Settings,
                onConfig,
                true,
                itemModifier.then(
                    Modifier.focusRequester(configFocus).focusProperties {
                        up = accountsFocus
                        down = dnsFocus
                    }
                )
            )
            SidebarItem(
                "DNS",
                Icons.Filled.Dns,
                onDns,
                true,
                itemModifier.then(
                    Modifier.focusRequester(dnsFocus).focusProperties {
                        up = configFocus
                        down = refreshFocus
                    }
                )
            )
            // The chain is open at both ends: the first item sets no up link and this last one
            // sets no down link, so those directions fall back to default focus search.
            SidebarItem(
                "Atualizar",
                Icons.Filled.Refresh,
                onRefresh,
                true,
                itemModifier.then(
                    Modifier.focusRequester(refreshFocus).focusProperties { up = dnsFocus }
                )
            )
        }
    } else {
        // The touch layout centres its content vertically and passes expanded = false, which gives
        // each item a visible fill and border.
        Column(
            modifier = Modifier
                .width(182.dp)
                .fillMaxHeight()
                .background(sidebarBrush)
                .padding(horizontal = 14.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SidebarItem("Canais", Icons.Filled.LiveTv, onHome, false)
            Spacer(Modifier.height(14.dp))
            SidebarItem("Filmes", Icons.Filled.Movie, onMovies, false)
            Spacer(Modifier.height(14.dp))
            SidebarItem("Séries", Icons.Filled.Tv, onSeries, false)
            Spacer(Modifier.height(26.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(1.dp)
                    .background(Palette.divider)
            )
            Spacer(Modifier.height(26.dp))
            // Search, accounts and config share the first row, and DNS and refresh the second,
            // each spread evenly across the width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                MenuButton(Icons.Filled.Search, "Buscar", onSearch)
                MenuButton(Icons.Filled.AccountCircle, "Contas", onAccounts)
                MenuButton(Icons.Filled.Settings, "Config", onConfig)
            }
            Spacer(Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                MenuButton(Icons.Filled.Dns, "DNS", onDns)
                MenuButton(Icons.Filled.Refresh, "Atualizar", onRefresh)
            }
        }
    }
}

/**
 * Draws a 44dp circular icon-only button. label serves only as the icon's content description,
 * since no text is shown.
 */
@Composable
fun MenuButton(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val focused = remember { mutableStateOf(false) }
    // The caller's modifier is applied after the fixed size and before the clip and background.
    // The fill brightens to translucent accent while the button is focused.
    Box(
        modifier = Modifier
            .size(44.dp)
            .then(modifier)
            .clip(CircleShape)
            .background(if (focused.value) Palette.accent.copy(alpha = 0.18f) else Color(0x10FFFFFF))
            .onFocusChanged { focused.value = it.isFocused }
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription = label,
            modifier = Modifier.size(20.dp),
            tint = if (focused.value) Palette.highlight else Palette.textSecondary
        )
    }
}

/**
 * expanded selects the TV style: it scales up when focused and is transparent when idle. The other
 * style always shows a faint fill and a divider-coloured border.
 */
@Composable
fun SidebarItem(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    expanded: Boolean = false,
    modifier: Modifier = Modifier
) {
    val focused = remember { mutableStateOf(false) }
    // Animates to 1.08 only when the item is expanded and focused, and back to 1.0 otherwise.
    // Items that are not expanded never apply the scale.
    val scale by animateFloatAsState(
        if (expanded && isFocused(focused)) 1.08f else 1.0f,
        label = "sidebarItemScale"
    )
    // Fill and border depend on both flags. When focused, both styles use a translucent accent
    // fill and an accent border. When idle, the compact style keeps a faint white fill and a
    // divider border, while the expanded style turns fully transparent.
    val background = if (!expanded) {
        if (isFocused(focused)) Palette.accent.copy(alpha = 0.16f) else Color(0x14FFFFFF)
    } else {
        if (isFocused(focused)) Palette.accent.copy(alpha = 0.18f) else Color.Transparent
    }
    val borderColor = if (!expanded) {
        if (isFocused(focused)) Palette.accent else Palette.divider
    } else {
        if (isFocused(focused)) Palette.accent else Color.Transparent
    }
    // The caller's modifier follows fillMaxWidth, so weight and focus wiring from the TV column
    // apply. scale comes before clip, background and border, so all of them grow together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .then(if (expanded) Modifier.scale(scale) else Modifier)
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .onFocusChanged { focused.value = it.isFocused }
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = if (expanded) 8.dp else 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon,
            contentDescription = label,
            modifier = Modifier.size(if (expanded) 24.dp else 20.dp),
            tint = if (isFocused(focused)) Palette.highlight else Palette.iconTint
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = label,
            color = if (focused.value) Color.White else Palette.textPrimary,
            fontSize = if (expanded) 16.sp else 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/** RankedMovieCard as the lowered ranked row calls it (MovieListItemContent). */
object MovieItems {
    /**
     * Forwards its movie, rank and selected flag to RankedMovieCard through composer.compose.
     * onSelect is wrapped in a lambda, so its Any? result is ignored and the card receives a Unit
     * callback.
     */
    fun movieItem(movie: Movie, rank: Int, selected: Boolean, onSelect: () -> Any?, composer: Composer, changed: Int) =
        composer.compose { RankedMovieCard(movie, rank, selected) { onSelect() } }
}
