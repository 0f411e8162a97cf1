package app.ui.channels

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel
import app.ui.theme.Accent
import app.ui.theme.OverlayBackground
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

/**
 * The player (route player/{url}/{title}/{type}, type live, movie or series): plays [url] full
 * screen, a movie or an episode from the position in the watch history, which it saves again when
 * it is left or the stream ends (EpisodeEndedAction); a live stream is never saved. Keys
 * (KeyEventHandler4): Back leaves, OK shows the controls or toggles play, Up/Down and the channel
 * keys zap on live. A failing stream shows the player's message.
 */
@Composable
fun PlayerScreen(navController: NavController, viewModel: IptvViewModel, url: String, title: String, type: String) {
    val player = viewModel.playerHolder
    val titleState = remember { mutableStateOf(title) }
    val buffering = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val ended = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    val logo = remember(url) {
        viewModel.repository.movies.firstOrNull { it.streamUrl == url }?.logo
            ?: viewModel.store.watchHistory.firstOrNull { it.contentId == url }?.logo ?: ""
    }

    FullScreen()
    DisposableEffect(url) {
        player.clearCallbacks()
        player.onReady = { isBuffering -> buffering.value = isBuffering == true }
        player.onTap = {
            buffering.value = false
            error.value = null
        }
        player.onError = { message ->
            buffering.value = false
            error.value = message as String?
        }
        // The end of a movie or an episode (never an error) saves it; a series moves on.
        if (type != "live") {
            player.stateHolder = EpisodeEndedAction(type, viewModel, url, logo, player, titleState, ended, buffering, controlsVisible)
        }
        val live = viewModel.repository.liveChannels.firstOrNull { it.url == url }
        if (type == "live" && live != null) {
            // its own user agent, referrer and format
            player.playChannel(live)
        } else {
            val savedPos = if (type == "live") 0L else viewModel.store.watchHistory.firstOrNull { it.contentId == url }?.position ?: 0L
            player.playUrl(url, savedPos)
        }
        val savePosition = PlaybackPositionDisposable(type, viewModel, url, logo, player, titleState)
        onDispose {
            savePosition.dispose()
            player.clearCallbacks()
            if (type == "live") player.exoPlayer?.stop()
        }
    }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    val onKey = remember(url) {
        KeyEventHandler4(
            navController, player, type, viewModel, controlsVisible, isPlaying, titleState,
            mutableIntStateOf(0), mutableLongStateOf(0L), mutableIntStateOf(0), mutableLongStateOf(0L),
            mutableLongStateOf(0L), mutableStateOf(false), mutableStateOf(false)
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(focusRequester)
            .onKeyEvent(onKey)
            .focusable()
    ) {
        AndroidView(
            factory = { context -> PlayerViewFactory(player, 2)(context) as PlayerView },
            update = { view -> PlayerViewFactory(player, 1)(view) },
            modifier = Modifier.fillMaxSize()
        )
        val message = error.value
        if (message != null) {
            Text(
                message,
                color = TextPrimary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.Center).padding(32.dp)
            )
        } else if (buffering.value) {
            CircularProgressIndicator(color = Accent, modifier = Modifier.align(Alignment.Center))
        }
        if (controlsVisible.value) {
            Column(modifier = Modifier.fillMaxWidth().background(OverlayBackground).padding(24.dp, 16.dp)) {
                Text(titleState.value, color = TextPrimary, fontSize = 20.sp)
                if (type == "live") Text("▲ ▼ para trocar canal", color = TextSecondary, fontSize = 12.sp)
            }
        }
    }
}

/** Hides the system bars while the player shows, and brings them back when it leaves. */
@Composable
private fun FullScreen() {
    val window = (LocalContext.current as? Activity)?.window ?: return
    DisposableEffect(window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        onDispose { controller.show(WindowInsetsCompat.Type.systemBars()) }
    }
}

/** Up/Down on a movie or an episode, with the controls hidden: they show. */
@Suppress("UNUSED_PARAMETER")
fun moveSelection(
    player: PlayerController,
    channelIndex: MutableIntState,
    listState: MutableLongState,
    categoryIndex: MutableIntState,
    scrollState: MutableLongState,
    focusState: MutableLongState,
    overlayVisible: MutableState<Boolean>,
    menuVisible: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    delta: Int
) {
    controlsVisible.value = true
}
