/*
 * Builds the live-channel screen as layers in one Box. When a channel is selected, the player's
 * Android view fills the back, a gradient dims it, and a loading badge and an info card float over
 * it. A Row drawn on top holds the side panel with its title, search field and the items from
 * sidePanelItems. Beside the panel it shows either a recent-channels strip or the channel list,
 * chosen from isSearching, categoryId and selectedChannel. The item builders get the same state
 * holders, so any changes they make to selection or loading are read here and redraw the screen.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.welnozo.player.data.models.Channel
import app.iptv.player.PlayerController
import app.ui.theme.BackgroundColor
import app.ui.theme.SurfaceColor
import app.ui.theme.TextColor
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester

// Displays the video player with overlays, a side panel with search, recent channels and the channel list
@Composable
fun ChannelListScreen(
    player: PlayerController,
    selectedChannel: MutableState<Channel?>,
    loading: MutableState<Boolean>,
    isSearching: Boolean,
    recentChannels: List<Channel>,
    channels: List<Channel>,
    viewModel: app.iptv2.IptvViewModel,
    navController: androidx.navigation.NavHostController,
    searchFocused: MutableState<Boolean>,
    categories: List<*>,
    isTv: Boolean,
    searchQuery: MutableState<String>,
    firstCategory: FocusRequester,
    categoryId: MutableState<String>,
    firstChannel: FocusRequester,
    selectedIndex: MutableIntState,
    pendingAction: MutableState<(() -> Unit)?>,
    pinVisible: MutableState<Boolean>,
    lastWatched: MutableState<String?>) {
    // Box children draw in order, so the video comes first and the panel Row comes last, which
    // keeps the panel above the video.
    Box(modifier = Modifier.fillMaxSize()) {
        // Show video player when a channel is selected
        selectedChannel.value?.let { channel ->
            AndroidView(
                factory = { ctx -> player.createView(ctx) },
                modifier = Modifier.fillMaxSize(),
                update = { view -> player.attach(view) })
            // The gradient fades from 0.85 alpha at the left edge to transparent at the right,
            // darkening the video mostly where the side panel sits.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                BackgroundColor.copy(alpha = 0.85f),
                                BackgroundColor.copy(alpha = 0.65f),
                                BackgroundColor.copy(alpha = 0.25f),
                                Color.Transparent))))
            // loading.value is read during composition, so when the item builders change it, the
            // badge appears or disappears without any other wiring.
            if (loading.value) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(40.dp)
                        .background(BackgroundColor.copy(alpha = 0.7f), RoundedCornerShape(14.dp))
                        .border(1.dp, TextColor.copy(alpha = 0.45f), RoundedCornerShape(14.dp))
                        .padding(horizontal = 22.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = TextColor, strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = "Carregando canal, por favor aguarde...",
                        color = TextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium)
                }
            }
            // The card is pinned top-right and stacks the channel name, the programme from
            // ProgrammeOnAir and the fullscreen hint.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(24.dp)
                    .background(BackgroundColor.copy(alpha = 0.55f), RoundedCornerShape(12.dp))
                    .border(1.dp, TextColor.copy(alpha = 0.4f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp)) {
                // A single line with an ellipsis stops long channel names from widening the card.
                Text(
                    text = channel.name,
                    color = TextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
                ProgrammeOnAir(channel, viewModel)
                Spacer(modifier = Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon has no content description because the text beside it carries the
                    // meaning.
                    Icon(
                        imageVector = Icons.Filled.Fullscreen,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color.White.copy(alpha = 0.75f))
                    Spacer(modifier = Modifier.width(4.dp))
                    Text("OK para tela cheia", color = Color.White.copy(alpha = 0.75f), fontSize = 10.sp)
                }
            }
        }
        // The panel takes 0.26 of the full width, and later siblings measure against what is left.
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
            // Channel list and search UI
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.26f)
                    .fillMaxHeight()
                    .background(
                        Color.Black.copy(alpha = if (selectedChannel.value != null) 0.45f else 0.28f),
                        RectangleShape)
                    .padding(6.dp)) {
                Text(
                    text = "Canais ao Vivo",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 12.dp),
                    color = TextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold)
                // The query is hoisted: the field shows searchQuery.value and writes each edit
                // straight back into the same holder.
                SearchField(searchQuery.value, { searchQuery.value = it }, "Buscar canais...")
                Spacer(modifier = Modifier.height(6.dp))
                // Inside the Column this list fills only the height left after the title, the
                // search field and the 6.dp spacer.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // sidePanelItems receives firstChannel and selectedIndex, the same holders
                    // passed to channelItems, so both item builders share one focus target and
                    // index.
                    sidePanelItems(
                        categories,
                        searchFocused,
                        isSearching,
                        isTv,
                        firstCategory,
                        viewModel,
                        categoryId,
                        firstChannel,
                        searchQuery,
                        selectedIndex,
                        pendingAction,
                        pinVisible)
                }
            }
            // Section for recent channels
            if (!isSearching && categoryId.value.isEmpty() && selectedChannel.value == null) {
                // The strip needs four things: no search, an empty categoryId, no selected channel
                // and at least one recent channel. Example: with categoryId "", nothing playing
                // and two recents, the strip shows. With an empty recents list, the area stays
                // blank.
                if (recentChannels.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .focusGroup()
                            .fillMaxHeight()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
                        Text(
                            "Canais Recentes",
                            modifier = Modifier.padding(bottom = 16.dp),
                            color = TextColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold)
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            // Only the recent strip receives lastWatched, alongside the shared
                            // player, selection, loading, PIN and pending-action holders.
                            recentChannelItems(
                                recentChannels,
                                player,
                                viewModel,
                                selectedChannel,
                                loading,
                                pendingAction,
                                pinVisible,
                                lastWatched)
                        }
                    }
                }
            }
            // Section for all channels
            if (isSearching || categoryId.value.isNotEmpty()) {
                // This test is the opposite of the recents test on isSearching and categoryId.
                // Example: categoryId "" with no search shows the recents, while any non-empty
                // categoryId shows this list. With a channel playing and no category or search,
                // neither section is drawn.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(0.45f)
                        .fillMaxHeight()
                        .background(
                            if (selectedChannel.value != null) SurfaceColor.copy(alpha = 0.55f) else Color.Transparent,
                            RectangleShape)
                        .padding(6.dp)) {
                    // channelItems is the only builder given navController, so any navigation from
                    // this screen starts in the channel rows.
                    channelItems(
                        channels,
                        firstChannel,
                        viewModel,
                        navController,
                        player,
                        selectedIndex,
                        selectedChannel,
                        loading,
                        pendingAction,
                        pinVisible)
                }
            }
        }
    }
}
