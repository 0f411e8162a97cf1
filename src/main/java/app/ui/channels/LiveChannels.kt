package app.ui.channels

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel
import app.iptv2.ParentalFilter
import app.util.isTvDevice
import com.welnozo.player.data.models.Category
import com.welnozo.player.data.models.Channel
import app.ui.components.ScreenContainer

// Live TV (routes channels and live_tv): the state ChannelListScreen shows, the lists it names, and
// the parental PIN that restricted categories and channels ask for.

/** The side panel's own entries before the live categories: every channel, and the favourites. */
private const val ALL = "__all__"
private const val FAVORITES = "__favorites__"

@Composable
fun LiveChannels(navController: NavHostController, viewModel: IptvViewModel) {
    // read so that the lists, the favourites and the guide show as they change
    viewModel.channelsState.collectAsState().value
    viewModel.favoritesState.collectAsState().value
    val guide by viewModel.epgGuide.collectAsState()
    val player = viewModel.playerHolder

    // the channel previewed, and whether its stream is still loading
    val selectedChannel = remember { mutableStateOf<Channel?>(null) }
    val loading = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val searchFocused = remember { mutableStateOf(false) }
    // the chosen entry of the side panel (a category id, ALL or FAVORITES); empty until one is chosen
    val categoryId = remember { mutableStateOf("") }
    // the list's selected row, reset when a category is chosen
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // the action that waits for the parental PIN, and whether the PIN dialog shows
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val pinVisible = remember { mutableStateOf(false) }
    // the stream id of the channel previewed last
    val lastWatched = remember { mutableStateOf<String?>(null) }
    val firstCategory = remember { FocusRequester() }
    val firstChannel = remember { FocusRequester() }

    val all = viewModel.repository.liveChannels
    val favorites = all.filter { viewModel.isFavorite(it.id) }
    val categories = buildList {
        add(Category(ALL, "Todos"))
        if (favorites.isNotEmpty()) add(Category(FAVORITES, "Favoritos"))
        addAll(viewModel.repository.liveCategories)
    }
    val group = when (categoryId.value) {
        "", ALL -> all
        FAVORITES -> favorites
        else -> all.filter { it.groupTitle == categoryId.value }
    }
    // the search filters the chosen category, or every channel while none is chosen
    val query = searchQuery.value.trim()
    val channels = if (query.isEmpty()) group else group.filter { it.name.contains(query, ignoreCase = true) }
    val recents = remember(selectedChannel.value) { viewModel.recentChannels() }

    LaunchedEffect(Unit) { viewModel.loadEpg() }
    // The preview's stream id, index and channel go to the view model (ChannelLoadCoroutine).
    LaunchedEffect(selectedChannel.value) {
        val channel = selectedChannel.value ?: return@LaunchedEffect
        lastWatched.value = channel.id
        ChannelLoadCoroutine(viewModel, mutableStateOf(channel.id), selectedIndex, selectedChannel, null).invokeSuspend(Unit)
    }
    // Back first ends the preview, then leaves.
    BackHandler(enabled = selectedChannel.value != null) {
        player.exoPlayer?.stop()
        selectedChannel.value = null
        loading.value = false
    }

    ScreenContainer(null) {
        CompositionLocalProvider(LocalEpgGuide provides guide) {
            ChannelListScreen(
                player = player,
                selectedChannel = selectedChannel,
                loading = loading,
                isSearching = query.isNotEmpty(),
                recentChannels = recents,
                channels = channels,
                viewModel = viewModel,
                navController = navController,
                searchFocused = searchFocused,
                categories = categories,
                isTv = isTvDevice(),
                searchQuery = searchQuery,
                firstCategory = firstCategory,
                categoryId = categoryId,
                firstChannel = firstChannel,
                selectedIndex = selectedIndex,
                pendingAction = pendingAction,
                pinVisible = pinVisible,
                lastWatched = lastWatched
            )
        }
    }

    if (pinVisible.value) {
        // When no PIN has been stored, "0000" is the expected PIN.
        val pin = viewModel.settings.prefs.getString("iptv_parental_pin", "0000") ?: "0000"
        PinCheckDialog(
            pin = pin,
            onDismiss = {
                pinVisible.value = false
                pendingAction.value = null
            },
            onCorrect = {
                // restricted content opens without asking again in this session
                viewModel.parentalUnlocked = true
                val action = pendingAction.value
                pinVisible.value = false
                pendingAction.value = null
                action?.invoke()
            },
            onWrong = { viewModel.onWrongPin() }
        )
    }
}

/** The side panel's entries ([categories]): CatalogGridContent kind 2, a loading placeholder and a chip per category (LiveCategoryItem). */
fun LazyListScope.sidePanelItems(
    categories: List<*>,
    searchFocused: MutableState<Boolean>,
    isSearching: Boolean,
    isTv: Boolean,
    firstCategory: FocusRequester,
    viewModel: IptvViewModel,
    categoryId: MutableState<String>,
    firstChannel: FocusRequester,
    searchQuery: MutableState<String>,
    selectedIndex: MutableIntState,
    pendingAction: MutableState<(() -> Unit)?>,
    pinVisible: MutableState<Boolean>
) {
    CatalogGridContent(
        categories, searchFocused, isSearching, isTv, firstCategory, viewModel, categoryId, firstChannel, searchQuery,
        selectedIndex, pendingAction, pinVisible
    )(this)
}

/**
 * The "Canais Recentes" row: a tap previews the channel (ChannelPlayAction), or asks for the PIN
 * first when its group is restricted.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.recentChannelItems(
    channels: List<Channel>,
    player: PlayerController,
    viewModel: IptvViewModel,
    selectedChannel: MutableState<Channel?>,
    loading: MutableState<Boolean>,
    pendingAction: MutableState<(() -> Unit)?>,
    pinVisible: MutableState<Boolean>,
    lastWatched: MutableState<String?>
) {
    items(channels.size, key = { channels[it].id }) { index ->
        val channel = channels[index]
        val onClick = remember(channel, viewModel) {
            ChannelPlayAction(ParentalFilter.isBlocked(channel.groupTitle), viewModel, channel, player, selectedChannel, loading, pendingAction, pinVisible)
        }
        Box(modifier = Modifier.width(240.dp)) {
            ChannelCard(channel) { onClick.invoke() }
        }
    }
}

/** The channel list (PlayerScreenContent kind 0): the first tap previews a channel, the second opens it full screen. */
fun LazyListScope.channelItems(
    channels: List<Channel>,
    firstChannel: FocusRequester,
    viewModel: IptvViewModel,
    navController: NavHostController,
    player: PlayerController,
    selectedIndex: MutableIntState,
    selectedChannel: MutableState<Channel?>,
    loading: MutableState<Boolean>,
    pendingAction: MutableState<(() -> Unit)?>,
    pinVisible: MutableState<Boolean>
) {
    PlayerScreenContent(channels, firstChannel, viewModel, navController, player, selectedIndex, selectedChannel, loading, pendingAction, pinVisible)(this)
}

/** The channel list's rows as PlayerScreenContent kind 0 names them: ChannelListItems. */
@Suppress("UNCHECKED_CAST")
fun PlayerListItemContent(
    channels: List<Any?>,
    firstChannel: FocusRequester,
    viewModel: IptvViewModel,
    groups: List<Any?>,
    navController: NavController,
    player: PlayerController,
    selectedIndex: MutableIntState,
    selectedChannel: MutableState<*>,
    loading: MutableState<*>,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>
): @Composable LazyItemScope.(Int) -> Unit {
    val content = ChannelListItems(
        channels as List<Channel>, firstChannel, viewModel, groups, navController, player, selectedIndex,
        selectedChannel as MutableState<Channel?>, loading as MutableState<Boolean>, pinVisible as MutableState<Boolean>,
        pendingAction as MutableState<(() -> Unit)?>
    )
    // a class can't be a composable function type at run time: the lambda calls its invoke
    return { index -> content(this, index) }
}

/** A category chosen once the PIN was entered (CategoryTapAction's pending action). */
class SelectCategoryAction(
    val category: Category,
    val focus: FocusRequester,
    val searchQuery: MutableState<String>,
    val categoryId: MutableState<String>,
    val selectedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
        categoryId.value = category.id
        selectedIndex.intValue = -1
        // the list may not be shown yet, so there may be nothing to focus
        runCatching { focus.requestFocus() }
    }
}

/** Previews [channel] in the screen's player (ChannelPlayAction): the first-tap branch of ChannelSelectAction. */
class SelectionActions(
    val channel: Channel,
    val player: PlayerController,
    val viewModel: IptvViewModel,
    val channelState: MutableState<Channel?>,
    val loading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        channelState.value = channel
        loading.value = true
        player.initPlayer()
        // buffering shows the loading hint; ready hides it
        player.onBuffering = { loading.value = it == true }
        player.onReady = { loading.value = false }
        // on a playback error the next channel plays
        player.onError = {
            viewModel.playNext()
            loading.value = true
        }
        player.playChannel(channel)
    }
}

/** The preview's surface (PlayerViewFactory kind 0). */
fun PlayerController.createView(context: Context): PlayerView = PlayerViewFactory(this, 0)(context) as PlayerView

/** Binds [view] to the player as it is now (PlayerViewFactory kind 1). */
fun PlayerController.attach(view: PlayerView) {
    PlayerViewFactory(this, 1)(view)
}
