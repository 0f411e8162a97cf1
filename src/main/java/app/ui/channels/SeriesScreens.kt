/*
 * Renders the detail view of one series: a spinner until series data exists, then a backdrop
 * holding cover art, metadata, a collapsible plot, a resume and favorite strip, a season picker
 * and the episode list. SeriesScreen picks the phone layout (SeriesDetails, with season chips in a
 * horizontal row) or the TV layout (SeriesWideDetails, with a vertical season list beside the
 * episodes) from the UI mode. It also owns the selected season index, which both layouts read and
 * change through their onEpisode callback. Tapping an episode or the resume button records the
 * episode URL with addToRecent and then calls the function returned by EpisodeClickAction.
 * ResumeSection derives resume progress from the view model's watch history flow. Each focusable
 * item keeps its own focus flag and uses it only to recolor itself.
 */
@file:JvmName("SeriesScreens")

package app.ui.channels

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.components.BackdropBackground
import app.ui.theme.ChannelColors
import app.iptv2.IptvViewModel
import coil.compose.AsyncImage
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Season
import com.welnozo.player.data.models.Series

/**
 * One episode row: a one-letter badge, the name with an optional two-line plot, and a play icon.
 * The whole row is clickable and calls onClick.
 */
@Composable
fun EpisodeItem(
    episode: Episode,
    onClick: () -> Unit
) {
    // Focus flag for this row only, kept across recompositions by remember and written by
    // onFocusChanged below.
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .background(
                if (focused) ChannelColors.Selected else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .border(
                if (focused) 1.dp else 0.dp,
                if (focused) ChannelColors.Accent else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(40.dp),
            shape = RoundedCornerShape(8.dp),
            color = if (focused) ChannelColors.Accent else ChannelColors.Surface
        ) {
            Box(contentAlignment = Alignment.Center) {
                // take(1) yields the first character of the name, or an empty string for an empty
                // name, which leaves the badge blank instead of throwing.
                Text(
                    text = episode.name.take(1),
                    color = if (focused) ChannelColors.Surface else ChannelColors.Accent,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all width not used by the badge and icon, which keeps
        // the play icon at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = episode.name,
                color = if (focused) ChannelColors.Accent else ChannelColors.OnSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The plot line is composed only when the plot is non-empty, so episodes without a
            // plot keep a single-line row height.
            if (episode.plot.isNotEmpty()) {
                Text(
                    text = episode.plot,
                    color = ChannelColors.Muted,
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = "Play",
            modifier = Modifier.size(24.dp),
            tint = if (focused) ChannelColors.Accent else ChannelColors.Muted
        )
    }
}

/**
 * Phone layout for a series. seasonIndex picks which season's episodes are listed. Tapping a
 * season chip calls onEpisode with that chip's position in series.seasons, and the caller is
 * expected to feed it back as the new seasonIndex.
 */
@Composable
fun SeriesDetails(
    series: Series,
    seasonIndex: Int,
    onEpisode: (Int) -> Unit,
    navController: NavController,
    viewModel: IptvViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(120.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ChannelColors.Surface)
            ) {
                // With an empty cover URL no image request is made, and the 80x120 surface-colored
                // box stays as a placeholder.
                if (series.cover.isNotEmpty()) {
                    AsyncImage(
                        model = series.cover,
                        contentDescription = series.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = series.name,
                    color = ChannelColors.OnSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (series.year.isNotEmpty()) {
                        Text(text = series.year, color = ChannelColors.OnSurfaceVariant, fontSize = 11.sp)
                    }
                    if (series.genre.isNotEmpty()) {
                        // weight(1f, fill = false) lets a long genre shrink and ellipsize so the
                        // rating still fits in the row, while a short genre takes no extra width.
                        Text(
                            text = series.genre,
                            modifier = Modifier.weight(1f, fill = false),
                            color = ChannelColors.Muted,
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    if (series.rating.isNotEmpty()) {
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = ChannelColors.Accent
                        )
                        Text(
                            text = series.rating,
                            color = ChannelColors.Accent,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                if (series.plot.isNotEmpty()) {
                    // Passes a 10sp font, 14sp line height and a 120dp cap on the expanded height.
                    PlotText(series.plot, 10.sp, 14.sp, 120.dp)
                }

                Spacer(modifier = Modifier.height(6.dp))
                // compact = true gives smaller buttons and skips the resume button's automatic
                // focus request.
                ResumeSection(series, navController, viewModel, compact = true)
            }
        }

        Spacer(modifier = Modifier.height(10.dp))

        // The season chips and episode count are shown only when the series has seasons.
        if (series.seasons.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                itemsIndexed(series.seasons) { index, season ->
                    SeasonChip(season, index == seasonIndex) { onEpisode(index) }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // getOrNull guards an out-of-range seasonIndex. For example, index 3 with two seasons
            // gives null, and the count line is skipped.
            val s = series.seasons.getOrNull(seasonIndex)
            if (s != null) {
                Text(
                    text = "${s.episodes.size} episódios",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = ChannelColors.Muted,
                    fontSize = 11.sp
                )
            }
        }
        HorizontalDivider(thickness = 1.dp, color = ChannelColors.Muted.copy(alpha = 0.2f))
        Spacer(modifier = Modifier.height(4.dp))

        // An empty seasons list shows the loading text instead of an episode list, whether or not
        // details have been loaded.
        if (series.seasons.isNotEmpty()) {
            // season is null when seasonIndex is out of range, and the list then renders nothing.
            val season = series.seasons.getOrNull(seasonIndex)
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                items(season?.episodes ?: emptyList()) { episode ->
                    EpisodeItem(episode = episode) {
                        viewModel.addToRecent(episode.url)
                        // The episode's index comes from indexOf, which returns the first element
                        // equal to it, with 0 used when season is null. The action is built and
                        // invoked in one step, with 0 as its last argument where the wide layout
                        // passes 1.
                        EpisodeClickAction(viewModel, series, season, season?.episodes?.indexOf(episode) ?: 0, navController, episode, 0)()
                    }
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "Carregando episódios...", color = ChannelColors.Muted)
            }
        }
    }
}

// Collapsed to two lines; expands (and becomes scrollable) when clicked or focused.
@Composable
@JvmName("PlotText")
fun PlotText(
    text: String,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    maxHeight: Dp
) {
    // expanded changes only on click, so a plot opened by click stays open after focus leaves,
    // while one opened by focus alone collapses again.
    var expanded by remember { mutableStateOf(false) }
    var focused by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Focus by itself is enough to expand, so D-pad navigation onto the plot reveals it without a
    // click.
    val isExpanded = expanded || focused

    // Order matters: the height cap applies only while expanded, so the collapsed box is just the
    // two-line text height. onFocusChanged precedes focusable so it observes that target.
    // verticalScroll comes after heightIn, so text longer than maxHeight scrolls inside the cap.
    // The padding sits inside the scroll.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isExpanded) Modifier.heightIn(max = maxHeight) else Modifier)
            .clip(RoundedCornerShape(6.dp))
            .border(
                if (focused) 1.dp else 0.dp,
                if (focused) ChannelColors.Accent else Color.Transparent,
                RoundedCornerShape(6.dp)
            )
            .onFocusChanged { focused = it.isFocused }
            .focusable()
            .clickable { expanded = !expanded }
            .then(if (isExpanded) Modifier.verticalScroll(scrollState) else Modifier)
            .padding(if (isExpanded) 4.dp else 0.dp)
    ) {
        Text(
            text = text,
            color = ChannelColors.OnSurfaceVariant,
            fontSize = fontSize,
            lineHeight = lineHeight,
            maxLines = if (isExpanded) Int.MAX_VALUE else 2,
            overflow = if (isExpanded) TextOverflow.Clip else TextOverflow.Ellipsis
        )
    }
}

/**
 * Pill-shaped season button for the phone layout.
 */
@Composable
fun SeasonChip(
    season: Season,
    selected: Boolean,
    onClick: () -> Unit
) {
    var focused by remember { mutableStateOf(false) }
    Surface (
        modifier = Modifier
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() },
        shape = RoundedCornerShape(20.dp),
        color = when {
            // selected is checked before focused, so a selected chip looks the same whether or not
            // it has focus, and focus only tints unselected chips.
            selected -> ChannelColors.Accent.copy(alpha = 0.2f)
            focused -> ChannelColors.Accent.copy(alpha = 0.1f)
            else -> ChannelColors.Surface
        },
        border = BorderStroke(
            1.dp,
            when {
                selected -> ChannelColors.Accent
                focused -> ChannelColors.Focused
                else -> Color.Transparent
            }
        )
    ) {
        Text(
            text = season.name,
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Full-width text row for the TV season list, with the same precedence as SeasonChip: selected
 * color first, then focused, then the default.
 */
@Composable
fun SeasonRow(season: Season,
              selected: Boolean, onClick: () -> Unit) {
     var focused by remember { mutableStateOf(false) }
    Text(
        text = season.name,
        color = when {
            // Only selection adds a background tint. Focus changes only the text color, and the
            // padding is 12dp horizontally and 10dp vertically.
            selected -> ChannelColors.Accent
            focused -> ChannelColors.Focused
            else-> ChannelColors.OnSurfaceVariant
        },
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .background(
                if (selected) ChannelColors.Accent.copy(alpha = 0.1f) else Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp, 10.dp)
    )
}

/**
 * Row with a resume button, shown only when this series has a started episode in the watch
 * history, and a favorite toggle, plus the resumed episode's name beneath them. compact switches
 * between small and large sizes and controls automatic focus.
 */
@Composable
fun ResumeSection(
    series: Series,
    navController: NavController,
    viewModel: IptvViewModel,
    compact: Boolean
) {
    // watchHistory holds the watch history entries. The resume lookup below is recomputed whenever
    // it or the series changes.
    val watchHistory by viewModel.watchHistoryState.collectAsState()
    // First started history entry that belongs to an episode of this series, with its progress in percent.
    val resume = remember(series, watchHistory) {
        // firstNotNullOfOrNull returns the first match, so the order of watchHistory decides which
        // entry wins. Entries with position 0 or less are skipped. Seasons are scanned in order,
        // and an entry matches when its contentId equals an episode URL.
        watchHistory.firstNotNullOfOrNull { item ->
            if (item.position <= 0) null else {
                series.seasons.firstNotNullOfOrNull { season ->
                    val index = season.episodes.indexOfFirst { it.url == item.contentId }
                    if (index >= 0) {
                        // Example: position 1800 with duration 3600 gives 0.5 × 100 = 50%.
                        // Position 4000 gives 111, which coerceIn clamps to 100. A duration of 0
                        // or below gives 0 instead of dividing.
                        val pct = if (item.duration > 0) {
                            ((item.position.toFloat() / item.duration) * 100)
                                .toInt().coerceIn(0, 100)
                        } else 0
                        // Stores the matched episode, its season's full episode list, its index in
                        // that list and the percentage. These are read below as episode, episodes,
                        // index and progress.
                        SeriesResume(season.episodes[index], season.episodes, index, pct)
                    } else null
                }
            }
        }
    }
    // Compact sizes are used in the phone layout and the larger ones in the TV layout.
    val buttonHeight = if (compact) 30.dp else 36.dp
    val fontSize = if (compact) 11.sp else 14.sp
    val iconSize = if (compact) 12.dp else 16.dp
    val focusRequester = remember { FocusRequester() }

    // Keyed on whether a resume entry exists rather than on the entry itself, so focus is
    // requested when one first appears and not on every progress update. The focus-requesting
    // button is composed only when resume is non-null, which the effect checks before requesting.
    LaunchedEffect(resume != null, compact) {
        if (resume != null && !compact) {
            focusRequester.requestFocus()
        }
    }

        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(if (compact) 6.dp else 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (resume != null) {
                    // Remembered inside the if, so this flag is discarded whenever the resume
                    // button leaves composition.
                    var resumeFocused by remember { mutableStateOf(false) }
                    Button(
                        onClick = {
                            viewModel.addToRecent(resume.episode.url)
                            EpisodeClickAction(viewModel, series, Season(episodes = resume.episodes), resume.index, navController, resume.episode, 0)()
                        },
                        modifier = Modifier
                            .height(buttonHeight)
                            .focusRequester(focusRequester)
                            .onFocusChanged { resumeFocused = it.isFocused },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (resumeFocused) ChannelColors.Focused else ChannelColors.Accent
                        ),
                        contentPadding = PaddingValues(
                            horizontal = if (compact) 10.dp else 14.dp,
                            vertical = 2.dp
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier.size(iconSize)
                        )
                        Text(
                            text = "${resume.progress}%",
                            fontSize = fontSize
                        )
                    }
                }

                // remember has no key, so the initial favorite state is read once on first
                // composition and afterwards updated only by this button's onClick.
                var isFav by remember { mutableStateOf(viewModel.isFavorite(series.id)) }
                var favFocused by remember { mutableStateOf(false) }
                OutlinedButton(
                    onClick = {
                        viewModel.toggleFavorite(series.id)
                        isFav = viewModel.isFavorite(series.id)
                    },
                    modifier = Modifier
                        .height(buttonHeight)
                        .onFocusChanged { favFocused = it.isFocused },
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (favFocused) ChannelColors.Accent.copy(alpha = 0.15f) else Color.Transparent
                    ),
                    border = BorderStroke(
                        1.dp,
                        when {
                            // A favorite shows the accent border even when focused. Focus changes
                            // the border only for non-favorites, though the fill still changes.
                            isFav -> ChannelColors.Accent
                            favFocused -> ChannelColors.Focused
                            else -> ChannelColors.Muted
                        }
                    ),
                    contentPadding = PaddingValues(
                        horizontal = if (compact) 10.dp else 12.dp,
                        vertical = 2.dp
                    )
                ) {
                    Text(
                        text = if (isFav) "★" else "☆",
                        fontSize = fontSize
                    )
                }
            }
            // Names the episode the resume button will play.
            if (resume != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = resume.episode.name,
                    color = ChannelColors.Muted,
                    fontSize = if (compact) 10.sp else 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

    }

}

/**
 * TV layout: a header with a larger bordered cover, genre, rating, season count, plot and the
 * non-compact ResumeSection, and below it a 260dp season list beside the episode list. seasonIndex
 * and onEpisode work as in SeriesDetails.
 */
@Composable
fun SeriesWideDetails(series: Series, seasonIndex: Int, onEpisode: (Int) -> Unit,
                              navController: NavController, viewModel: IptvViewModel)
{
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 48.dp, vertical = 16.dp)
    ) {
    Row (
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
    Box(
        modifier = Modifier
            .width(130.dp)
            .height(190.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(ChannelColors.Surface)
            .border(
                1.dp,
                ChannelColors.Accent.copy(alpha = 0.3f),
                RoundedCornerShape(10.dp)
            )
    ) {
        if (series.cover.isNotEmpty()) {
            AsyncImage(
                model = series.cover,
                contentDescription = series.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }

    Column (
        modifier = Modifier
            .weight(1f)
    ) {
        Text(
            text = series.name,
            color = ChannelColors.OnSurface,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As in the phone layout, the non-filling weight lets the genre shrink so the rating
            // and season count keep their space.
            if (series.genre.isNotEmpty()) {
                Text(
                    text = series.genre,
                    modifier = Modifier.weight(1f, fill = false),
                    color = ChannelColors.Accent,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            if (series.rating.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = ChannelColors.Accent
                    )
                    Text(
                        text = series.rating,
                        color = ChannelColors.Accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Counts seasons regardless of how many episodes each one holds.
            if (series.seasons.isNotEmpty()) {
                Text(
                    text = "${series.seasons.size} Temporada(s)",
                    color = ChannelColors.Muted,
                    fontSize = 13.sp
                )
            }
        }

        if (series.plot.isNotEmpty()) {
            Spacer(modifier = Modifier.height(6.dp))
            // Larger 13sp text with 18sp line height, and the same 120dp cap when expanded.
            PlotText(series.plot, 13.sp, 18.sp, 120.dp)
        }

        Spacer(modifier = Modifier.height(8.dp))

        // compact = false gives larger buttons and moves focus to the resume button when one
        // appears.
        ResumeSection(series, navController, viewModel, compact = false)
    }
    }

    Spacer(modifier = Modifier.height(8.dp))
    HorizontalDivider(thickness = 1.dp, color = ChannelColors.Muted.copy(alpha = 0.2f))
    Spacer(modifier = Modifier.height(8.dp))

    // weight(1f) makes this row fill the column height left under the header and divider.
    Row(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
    ) {
        // With no seasons, the list and its spacer are omitted, and the episode column fills the
        // row.
        if (series.seasons.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .width(260.dp)
                    .fillMaxHeight()
                    .background(ChannelColors.SurfaceVariant.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                    .padding(8.dp)
            ) {
                // Each row passes its position to onEpisode, which updates the selected season in
                // SeriesScreen.
                itemsIndexed(series.seasons) { index, season ->
                    SeasonRow(season, index == seasonIndex) { onEpisode(index) }
                }
            }
            Spacer(modifier = Modifier.width(20.dp))
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            if (series.seasons.isNotEmpty()) {
                // s is null when seasonIndex is out of range, which skips the count and leaves the
                // list empty.
                val s = series.seasons.getOrNull(seasonIndex)
                if (s != null) {
                    Text(
                        text = "${s.episodes.size} episódios",
                        modifier = Modifier.padding(start = 12.dp, bottom = 8.dp),
                        color = ChannelColors.Muted,
                        fontSize = 14.sp
                    )
                }
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    items(s?.episodes ?: emptyList()) { episode ->
                        EpisodeItem(episode = episode) {
                            viewModel.addToRecent(episode.url)
                            // Same flow as the phone layout, but passes 1 as the last argument.
                            EpisodeClickAction(viewModel, series, s, s?.episodes?.indexOf(episode) ?: 0, navController, episode, 1)()
                        }
                    }
                }
            } else {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "Carregando episódios...", color = ChannelColors.Muted)
                }
            }
        }
    }
    }
}


/**
 * Entry screen for one series, selected by seriesId. It finds the series in the repository list,
 * loads its full info, and chooses a layout by UI mode.
 */
@Composable
fun SeriesScreen(
    navController: NavController,
    viewModel: IptvViewModel,
    seriesId: String
) {
    // Holds the result of loadSeriesInfo and stays null until that call returns.
    var loadedSeries by remember { mutableStateOf<Series?>(null) }
    // Index of the selected season, shared by both layouts. Their season callbacks write it, and
    // they read it back to pick the episode list.
    var selectedSeason by remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    // Looked up again on every recomposition. It is null when no series in the list has this id.
    val series = viewModel.repository.seriesList.find { it.id == seriesId }

    // Checked once per composition entry. A television UI mode selects the wide layout.
    val isTvMode = remember {
        (context.getSystemService(Context.UI_MODE_SERVICE) as android.app.UiModeManager).currentModeType ==
                android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
    }

    // Runs when seriesId is first composed or changes. With no matching series nothing is loaded,
    // and the spinner below stays.
    LaunchedEffect(seriesId) {
        if (series != null) {
            loadedSeries = viewModel.loadSeriesInfo(series)
        }
    }

    // Loaded details are preferred, and the list entry is the fallback, so the name and cover show
    // before loading ends. Until then, empty seasons show the loading text.
    val current = loadedSeries ?: series

     // The spinner appears only when the id matched nothing and nothing has been loaded.
     if (current == null) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = ChannelColors.Accent)
        }
        // Returning early from the composable skips the backdrop and both layouts for this
        // composition.
        return
    }

    val backdrop = current.backdrop

    // ifBlank falls back to the cover image when the backdrop URL is blank or only whitespace.
    BackdropBackground(backdrop.ifBlank { current.cover }, null) {
        // Both layouts get a lambda that stores the tapped season index, so the selection flows
        // back down on the next recomposition.
        if (isTvMode) {
            SeriesWideDetails(current, selectedSeason, { selectedSeason = it }, navController, viewModel)
        } else {
            SeriesDetails(current, selectedSeason, { selectedSeason = it }, navController, viewModel)
        }
    }
}

/** The season tab of SeasonItemContent: SeasonChip. */
@Composable
fun SeasonTab(season: Season, selected: Boolean, onClick: () -> Unit) = SeasonChip(season, selected, onClick)
