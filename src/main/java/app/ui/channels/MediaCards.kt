/*
 * Draws the list rows for channels, movies and series, plus the search screen shell that owns the
 * search state. Each card keeps its own focus flag, which onFocusChanged writes and which picks
 * the background and title color, and forwards clicks to the caller's onClick. Artwork is loaded
 * through Coil at a fixed pixel size, and an icon is drawn instead when the URL string is empty.
 * SearchScreen creates the query, selected movie and focus requester once and hands them to
 * SearchScreenContent inside a ScreenContainer.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.Series
import app.ui.components.ScreenContainer
import app.ui.theme.Accent
import app.ui.theme.CardBackground
import app.ui.theme.CardBackgroundFocused
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.util.isTvDevice
import app.iptv2.IptvViewModel

@Composable
fun ChannelCard(channel: Channel, onClick: () -> Unit) {
    // Remembered per card, so the highlight survives recomposition; it starts false and changes
    // only through onFocusChanged.
    val isFocused = remember { mutableStateOf(false) }
    
    // Order matters: onFocusChanged comes before clickable so it observes the focus of the node
    // that clickable makes focusable, and background comes before padding so the tint also covers
    // the 12dp inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable { onClick() }
            .background(
                if (isFocused.value) CardBackgroundFocused
                else CardBackground,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only an empty tvgLogo picks the icon; any other string, even one that fails to load,
        // goes to AsyncImage.
        if (channel.tvgLogo.isNotEmpty()) {
            // Decodes at 72x72 pixels, twice the 36dp box, which matches the drawn size on a
            // density-2 screen; Crop fills the circular clip edge to edge.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(channel.tvgLogo).size(72, 72).crossfade(false).build(),
                contentDescription = null,
                modifier = Modifier.size(36.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(Icons.Default.Tv, null, modifier = Modifier.size(36.dp), tint = TextSecondary)
        }
        
        Spacer(modifier = Modifier.width(12.dp))
        
        // weight(1f) gives the text whatever width the logo, spacer and badge leave, which keeps
        // the badge at the right edge and lets long names ellipsize on one line.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "${channel.name}",
                color = if (isFocused.value) Accent else TextPrimary,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(text = "${channel.groupTitle}", color = TextSecondary, fontSize = 11.sp)
        }
        
        Surface(shape = RoundedCornerShape(4.dp), color = Accent.copy(alpha = 0.2f)) {
            Icon(Icons.Default.PlayArrow, null, modifier = Modifier.padding(4.dp), tint = Accent)
        }
    }
    // Placed after the Row, so it lands in the caller's layout and, in a vertical list, works as
    // the 4dp gap below each card.
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Same focus, click and layout rules as ChannelCard, with a 48x64dp rounded poster and the year
 * under the title instead of the group.
 */
@Composable
fun MovieCard(movie: Movie, onClick: () -> Unit) {
    val isFocused = remember { mutableStateOf(false) }
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable { onClick() }
            .background(
                if (isFocused.value) CardBackgroundFocused
                else CardBackground,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (movie.logo.isNotEmpty()) {
            // 96x128 pixels keeps the 3:4 shape of the 48x64dp box at twice its size.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(movie.logo).size(96, 128).crossfade(false).build(),
                contentDescription = null,
                modifier = Modifier.size(48.dp, 64.dp).clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )
        } else {
            // The fallback is 48dp square, 16dp shorter than the poster it replaces.
            Icon(Icons.Default.Movie, null, modifier = Modifier.size(48.dp), tint = TextSecondary)
        }
        
        Spacer(modifier = Modifier.width(12.dp))
        
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "${movie.name}",
                color = if (isFocused.value) Accent else TextPrimary,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // An empty year leaves the name alone in the column rather than drawing a blank line.
            if (movie.year.isNotEmpty()) Text(text = "${movie.year}", color = TextSecondary, fontSize = 11.sp)
        }
        
        Surface(shape = RoundedCornerShape(4.dp), color = Accent.copy(alpha = 0.2f)) {
            Icon(Icons.Default.PlayArrow, null, modifier = Modifier.padding(4.dp), tint = Accent)
        }
    }
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * State is created here and passed down as MutableState so SearchScreenContent can change it while
 * it stays remembered at this level.
 */
@Composable
fun SearchScreen(navController: NavController, viewModel: IptvViewModel) {
    val searchQuery = remember { mutableStateOf("") }
    val selectedMovie = remember { mutableStateOf<Movie?>(null) }
    val isTv = isTvDevice()
    val focusRequester = remember { FocusRequester() }
    
    // Keyed on Unit, so it runs once when the screen enters composition; on TV it moves focus to
    // wherever the content attached focusRequester, and requestFocus throws if nothing attached
    // it.
    LaunchedEffect(Unit) {
        if (isTv) focusRequester.requestFocus()
    }
    
    ScreenContainer(null) {
        SearchScreenContent(
            navController = navController,
            viewModel = viewModel,
            focusRequester = focusRequester,
            searchQuery = searchQuery,
            selectedMovie = selectedMovie
        )
    }
}

/**
 * Mirrors MovieCard, reading series.cover for the poster and falling back to the AutoAwesome icon.
 */
@Composable
fun SeriesCard(series: Series, onClick: () -> Unit) {
    val isFocused = remember { mutableStateOf(false) }
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused.value = it.isFocused }
            .clickable { onClick() }
            .background(
                if (isFocused.value) CardBackgroundFocused
                else CardBackground,
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (series.cover.isNotEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(series.cover).size(96, 128).crossfade(false).build(),
                contentDescription = null,
                modifier = Modifier.size(48.dp, 64.dp).clip(RoundedCornerShape(6.dp)),
                contentScale = ContentScale.Crop
            )
        } else {
            Icon(Icons.Default.AutoAwesome, null, modifier = Modifier.size(48.dp), tint = TextSecondary)
        }
        
        Spacer(modifier = Modifier.width(12.dp))
        
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "${series.name}",
                color = if (isFocused.value) Accent else TextPrimary,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (series.year.isNotEmpty()) Text(text = "${series.year}", color = TextSecondary, fontSize = 11.sp)
        }
        
        Surface(shape = RoundedCornerShape(4.dp), color = Accent.copy(alpha = 0.2f)) {
            Icon(Icons.Default.PlayArrow, null, modifier = Modifier.padding(4.dp), tint = Accent)
        }
    }
    Spacer(modifier = Modifier.height(4.dp))
}
