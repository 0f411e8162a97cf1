/*
 * Builds the movie detail screen: it looks up a movie by stream id, shows its artwork with a
 * watch-progress bar, and shows its metadata with play, restart and favourite buttons.
 * MovieDetailScreen keeps the movie in state that a loader launched in an effect can replace. It
 * also matches the movie to a watch-history entry by stream URL. The movie and that entry go down
 * through MovieDetailLayout to MovieBackdrop, which draws the progress bar, and MovieInfoSection,
 * which computes the resume percentage and chooses between one play button or a continue/restart
 * pair.
 */
@file:JvmName("MovieDetailScreens")

package app.ui.channels

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.components.BackdropBackground
import app.ui.theme.Accent
import app.ui.theme.AccentFocused
import app.ui.theme.CardBackground
import app.ui.theme.ProgressTrack
import app.ui.theme.TextMuted
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import coil.compose.AsyncImage
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.WatchHistoryItem

// ═════════════════════════════════════════════════════════════════════════
// TELA PRINCIPAL
// ═════════════════════════════════════════════════════════════════════════

@Composable
fun MovieDetailScreen(
    navController: NavController,
    viewModel: IptvViewModel,
    streamId: String
) {
    // The local lookup can return null; the screen still waits for the loader before showing the
    // not-found message.
    val movie = viewModel.findMovie(streamId)
    val history by viewModel.watchHistoryState.collectAsState()

    // History entries are keyed by stream URL, not by movie id. A null or empty URL skips the
    // search, so the item is null and no progress or resume button appears. The lookup uses the
    // locally found movie, so details merged in later do not change which entry matches.
    val historyItem = movie?.streamUrl?.takeIf { it.isNotEmpty() }?.let { url ->
        history.find { it.contentId == url }
    }

    // Keyed on streamId, so a new id gets fresh state seeded from the local lookup. Recompositions
    // with the same id keep whatever the loader stored, even if findMovie would now return
    // something else.
    val movieState = remember(streamId) { mutableStateOf(movie) }
    val currentMovie by movieState

    // Then merges the server's details into it (LaunchLoaderSuspend: get_vod_info; a movie the server
    // misses keeps the local one). Any change to the result then recomposes
    // through currentMovie.
    LaunchedEffect(streamId) {
        // The loader's result is cast to a suspend block on CoroutineScope and called with the
        // effect's own scope. Its work therefore runs inside this effect's coroutine and is
        // cancelled when streamId changes or the screen leaves composition.
        @Suppress("UNCHECKED_CAST")
        (LaunchLoaderSuspend(viewModel, streamId, movieState, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // The elvis exits the composable early and emits only the centred message. This holds while
    // both the local lookup and the loader leave the state null.
    val shownMovie = currentMovie ?: return Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("Filme não encontrado", color = TextMuted)
    }

    // The backdrop uses the movie's backdrop image and falls back to its logo when the backdrop is
    // blank.
    BackdropBackground(shownMovie.backdrop.ifBlank { shownMovie.logo }, null) {
        MovieDetailLayout(
            movie = shownMovie,
            item = historyItem,
            navController = navController,
            viewModel = viewModel
        )
    }
}

// ═════════════════════════════════════════════════════════════════════════
// BACKDROP
// ═════════════════════════════════════════════════════════════════════════

@Composable
fun MovieBackdrop(movie: Movie, item: WatchHistoryItem?) {
    // The logo fills the box and is cropped. With no logo, a muted movie icon is centred instead,
    // so the card is never empty.
    Box(modifier = Modifier.fillMaxSize()) {

        if (movie.logo.isNotEmpty()) {
            AsyncImage(
                model = movie.logo,
                contentDescription = movie.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Icon(
                    imageVector = Icons.Filled.Movie,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = TextMuted
                )
            }
        }

        // A zero duration skips the bar, so the ratio never divides by zero. For example, position
        // 1800 and duration 7200 give 0.25. The clamp keeps a position past the end at a full bar.
        if (item != null && item.duration > 0) {
            val progress = (
                    item.position.toFloat() / item.duration.toFloat()
                    ).coerceIn(0f, 1f)
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .align(Alignment.BottomCenter),
                color = Accent,
                trackColor = ProgressTrack
            )
        }
    }
}

// ═════════════════════════════════════════════════════════════════════════
// LAYOUT
// ═════════════════════════════════════════════════════════════════════════

@Composable
fun MovieDetailLayout(
    movie: Movie,
    item: WatchHistoryItem?,
    navController: NavController,
    viewModel: IptvViewModel
) {
    // The preview has a fixed width of 220dp, and 16:9 makes it about 124dp tall. The info column
    // takes the remaining width by weight and scrolls vertically, so a long synopsis stays
    // reachable.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp, 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // 🎬 PREVIEW (no lugar do player)
        Box(
            modifier = Modifier
                .width(220.dp)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(16.dp))
                .background(CardBackground)
        ) {
            MovieBackdrop(movie = movie, item = item)
        }

        Spacer(Modifier.width(28.dp))

        // INFO
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The sizes chosen for this layout are passed in here; MovieInfoSection itself
            // hard-codes only the small label size and spacing.
            MovieInfoSection(
                movie = movie,
                item = item,
                navController = navController,
                viewModel = viewModel,
                titleSize = 26.sp,
                textSize = 14.sp,
                buttonHeight = 52.dp
            )
        }
    }
}

// ═════════════════════════════════════════════════════════════════════════
// INFO + BOTÕES
// ═════════════════════════════════════════════════════════════════════════

@Composable
@JvmName("MovieInfoSection")
fun MovieInfoSection(
    movie: Movie,
    item: WatchHistoryItem?,
    navController: NavController,
    viewModel: IptvViewModel,
    titleSize: TextUnit,
    textSize: TextUnit,
    buttonHeight: Dp
) {

    // The requester is attached only to the "Continuar" button, so it may be used only while
    // hasProgress is true.
    val focusPlay = remember { FocusRequester() }

    // Each button tracks its own focus flag so that its colours can change when it gains or loses
    // focus.
    var isPlayFocused by remember { mutableStateOf(false) }
    var isRestartFocused by remember { mutableStateOf(false) }
    var isFavoriteFocused by remember { mutableStateOf(false) }
    // The favourite flag is read from the view model once, when first composed. After that each
    // click flips it locally alongside toggleFavorite instead of reading it again.
    var isFavorite by remember { mutableStateOf(viewModel.isFavorite(movie.id)) }

    // The percentage is truncated, not rounded. For example, position 2999 and duration 6000 give
    // 49.98, which shows as 49. A null item or a zero duration gives 0, and the clamp caps the
    // value at 100.
    val percent = item?.let {
        if (it.duration > 0) ((it.position.toFloat() / it.duration) * 100f).coerceIn(0f, 100f).toInt() else 0
    } ?: 0

    // Progress depends only on position, so an entry with position above 0 but duration 0 still
    // shows the resume pair, labelled "Continuar (0%)".
    val hasProgress = item != null && item.position > 0

    // O foco inicial só existe no botão "continuar"
    LaunchedEffect(hasProgress) {
        // The effect runs after composition, by which time the button holding focusPlay has been
        // attached in the same pass.
        if (hasProgress) focusPlay.requestFocus()
    }

    Text(
        movie.name,
        color = TextPrimary,
        fontSize = titleSize,
        fontWeight = FontWeight.Bold,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
    Spacer(Modifier.height(6.dp))

    // Each metadata item appears only when non-empty. Genre is held to one ellipsized line so that
    // it cannot push the rating onto a wrapped row.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        if (movie.year.isNotEmpty()) Text(movie.year, color = TextSecondary, fontSize = textSize)
        if (movie.genre.isNotEmpty()) Text(
            movie.genre,
            color = TextSecondary,
            fontSize = textSize,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        if (movie.rating.isNotEmpty()) Text("★ ${movie.rating}", color = Accent, fontSize = textSize)
    }

    Spacer(Modifier.height(16.dp))

    // With progress there are three buttons (continue, restart, favourite); without progress there
    // are two (watch, favourite).
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        if (hasProgress) {
            // The same route as "Assistir": the player resumes at the position in the history.
            Button(
                onClick = MoviePlayerAction(navController, movie, 1),
                modifier = Modifier
                    .height(buttonHeight)
                    .focusRequester(focusPlay)
                    .onFocusChanged { isPlayFocused = it.isFocused },
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isPlayFocused) AccentFocused else Accent
                )
            ) {
                Text("Continuar ($percent%)", fontSize = textSize)
            }

            // Progress is cleared before navigating, so the player starts from the beginning, unlike
            // the "Continuar" button.
            OutlinedButton(
                onClick = {
                    viewModel.clearProgress(movie)
                    MoviePlayerAction(navController, movie, 0)()
                },
                modifier = Modifier
                    .height(buttonHeight)
                    .onFocusChanged { isRestartFocused = it.isFocused },
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = if (isRestartFocused) Accent.copy(alpha = 0.15f) else Color.Transparent
                ),
                border = BorderStroke(1.dp, if (isRestartFocused) AccentFocused else TextMuted)
            ) {
                Text(
                    "Do início",
                    color = if (isRestartFocused) TextPrimary else TextSecondary,
                    fontSize = textSize
                )
            }
        } else {
            // This uses the same player action and argument as the restart button but does not
            // clear any history first.
            Button(
                onClick = { MoviePlayerAction(navController, movie, 0)() },
                modifier = Modifier
                    .height(buttonHeight)
                    .onFocusChanged { isPlayFocused = it.isFocused },
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isPlayFocused) AccentFocused else Accent
                )
            ) {
                Text("Assistir", fontSize = textSize)
            }
        }

        // The view model call and the local flip happen together on each click, so the label and
        // border change at once.
        OutlinedButton(
            onClick = {
                viewModel.toggleFavorite(movie)
                isFavorite = !isFavorite
            },
            modifier = Modifier
                .height(buttonHeight)
                .onFocusChanged { isFavoriteFocused = it.isFocused },
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = if (isFavoriteFocused) Accent.copy(alpha = 0.15f) else Color.Transparent
            ),
            border = BorderStroke(
                1.dp,
                if (isFavorite) Accent else if (isFavoriteFocused) AccentFocused else TextMuted
            )
        ) {
            Text(
                if (isFavorite) "★ Favorito" else "☆ Favoritar",
                color = if (isFavorite || isFavoriteFocused) TextPrimary else TextSecondary,
                fontSize = textSize
            )
        }
    }

    Spacer(Modifier.height(18.dp))

    // The synopsis, director and cast blocks are each left out entirely when their text is empty,
    // spacing included. The cast block adds no trailing spacer because it comes last.
    if (movie.plot.isNotEmpty()) {
        Text("Sinopse", color = Accent, fontSize = textSize, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        Text(movie.plot, color = TextSecondary, fontSize = textSize, lineHeight = 20.sp)
        Spacer(Modifier.height(12.dp))
    }

    if (movie.director.isNotEmpty()) {
        Text("Diretor", color = TextMuted, fontSize = 11.sp)
        Text(movie.director, color = TextSecondary, fontSize = textSize)
        Spacer(Modifier.height(6.dp))
    }

    if (movie.cast.isNotEmpty()) {
        Text("Elenco", color = TextMuted, fontSize = 11.sp)
        Text(movie.cast, color = TextSecondary, fontSize = textSize)
    }
}
