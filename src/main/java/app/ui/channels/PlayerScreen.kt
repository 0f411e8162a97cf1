package app.ui.channels

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import app.iptv.player.PlayerController
import app.iptv.player.TrackInfo
import app.iptv.player.seekBy
import app.iptv2.IptvViewModel
import app.ui.theme.Accent
import app.ui.theme.OverlayBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The player (route player/{url}/{title}/{type}, type live, movie or series): plays [url] full
 * screen, a movie or an episode from the position in the watch history, which it saves again when
 * it is left or a stream ends (EpisodeEndedAction, which moves a series on to its next episode); a
 * live stream is never saved. The controls (PlayerControlsOverlay) show at the start and on a key,
 * and hide after 5 s of playing: title, play/pause, a series' previous and next episode, for a
 * movie or an episode the timeline (keys and taps seek) with the audio and subtitle buttons, for
 * live the hint to zap. In an episode's last 30 s the next one is offered (NextEpisodePromptJob):
 * it starts after 8 s (PlayerStartJob), or at once with "Agora". Keys (PlayerKeyHandler): Back
 * leaves, OK shows the controls or toggles play, Up/Down and the channel keys zap on live, and on
 * a movie or an episode with the controls hidden Up/Down seek. A failing stream's message shows in
 * the app's "Aviso" dialog.
 */
@Composable
fun PlayerScreen(navController: NavController, viewModel: IptvViewModel, url: String, title: String, type: String) {
    val player = viewModel.playerHolder
    val titleState = remember { mutableStateOf(title) }
    val buffering = remember { mutableStateOf(true) }
    val ended = remember { mutableStateOf(false) }
    val controlsVisible = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    val logo = remember(url) {
        viewModel.repository.movies.firstOrNull { it.streamUrl == url }?.logo
            ?: viewModel.store.watchHistory.firstOrNull { it.contentId == url }?.logo
            ?: viewModel.seriesContext?.seriesCover?.takeIf { type == "series" } ?: ""
    }
    // the timeline, the key seeks and the tracks
    val position = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    val seekStep = remember { mutableIntStateOf(0) }
    val seekTarget = remember { mutableLongStateOf(0L) }
    val seekRepeat = remember { mutableIntStateOf(0) }
    val seeking = remember { mutableStateOf(false) }
    val seekPreview = remember { mutableStateOf(false) }
    val audioTracks = remember { mutableStateOf<List<TrackInfo>>(emptyList()) }
    val audioSelection = remember { mutableIntStateOf(-1) }
    val subtitleTracks = remember { mutableStateOf<List<TrackInfo>>(emptyList()) }
    val subtitleSelection = remember { mutableIntStateOf(-1) }
    // the next-episode card
    val nextShown = remember { mutableStateOf(false) }
    val nextDismissed = remember { mutableStateOf(false) }
    val nextName = remember { mutableStateOf("") }
    val nextCountdown = remember { mutableIntStateOf(0) }
    val firstFocus = remember { FocusRequester() }
    val playPauseFocus = remember { FocusRequester() }
    val nextFocus = remember { FocusRequester() }
    val progressFocus = remember { FocusRequester() }
    val audioFocus = remember { FocusRequester() }
    val subtitleFocus = remember { FocusRequester() }

    FullScreen()
    // starts the stream (PlayerScreenContent kind 1), a movie or an episode from the history
    DisposableEffect(url) {
        val save = PlayerScreenContent(player, type, viewModel, url, buffering, logo, titleState, ended, buffering, controlsVisible)(this) as DisposableEffectResult
        onDispose {
            // saved under the stream that plays now (a series may have moved on)
            val now = player.currentUrl ?: url
            if (now == url) save.dispose() else PlaybackPositionDisposable(type, viewModel, now, logo, player, titleState).dispose()
            player.clearCallbacks()
            if (type == "live") player.exoPlayer?.stop()
        }
    }
    // The end of each stream played here (never an error) saves it under its own URL; a series
    // moves on to its next episode.
    val plays = player.playCount.collectAsState()
    LaunchedEffect(plays.value) {
        if (type != "live") {
            player.onEnded = EpisodeEndedAction(type, viewModel, player.currentUrl ?: url, logo, player, titleState, ended, buffering, controlsVisible)
        }
    }
    // the keys go to the controls while they show, play/pause first, else to the screen
    LaunchedEffect(controlsVisible.value) {
        if (!controlsVisible.value || runCatching { playPauseFocus.requestFocus() }.isFailure) focusRequester.requestFocus()
    }
    // the position, duration and play state the controls show
    LaunchedEffect(player) {
        while (true) {
            position.longValue = player.exoPlayer?.currentPosition ?: 0L
            duration.longValue = player.getDurationMs()
            isPlaying.value = player.exoPlayer?.playWhenReady == true
            delay(500)
        }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(player, block = TrackSelectionSync(player, audioTracks, audioSelection, subtitleTracks, subtitleSelection, null) as suspend CoroutineScope.() -> Unit)
    // the controls hide after 5 s of playing, counted again after each seek or track change
    LaunchedEffect(controlsVisible.value, isPlaying.value, seekTarget.longValue, audioSelection.intValue, subtitleSelection.intValue) {
        if (isPlaying.value) clearFlagAfter5s(controlsVisible)
    }
    // a run of key seeks ends a second after its last press
    LaunchedEffect(seekTarget.longValue, seeking.value) {
        if (seeking.value) {
            delay(1000)
            seeking.value = false
            seekPreview.value = false
        }
    }
    if (type == "series") {
        // another episode closes the card (its countdown would skip one)
        LaunchedEffect(titleState.value) { nextShown.value = false }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(position.longValue, block = NextEpisodePromptJob(type, viewModel, duration, nextDismissed, nextShown, position, nextName, nextCountdown, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(nextShown.value) {
            PlayerStartJob(viewModel, player, nextShown, nextCountdown, titleState, controlsVisible, nextDismissed).run()
        }
    }

    val onKey = remember(url) {
        PlayerKeyHandler(
            navController, player, type, viewModel, controlsVisible, isPlaying, titleState,
            seekStep, seekTarget, seekRepeat, position, duration, seeking, seekPreview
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
        if (buffering.value) {
            CircularProgressIndicator(color = Accent, modifier = Modifier.align(Alignment.Center))
        }
        AnimatedVisibility(controlsVisible.value, enter = fadeIn(), exit = fadeOut()) {
            // read with the title, which every change of episode sets
            val series = viewModel.seriesContext.takeIf { type == "series" && titleState.value.isNotEmpty() }
            PlayerControlsOverlay(
                48.dp, 24.dp, type, 48.dp, titleState,
                series != null && series.episodes.size > 1, viewModel, player, firstFocus, playPauseFocus,
                series != null && series.currentIndex + 1 < series.episodes.size, nextFocus,
                ended, buffering, controlsVisible, isPlaying, progressFocus, duration, position, audioFocus,
                seekStep, seekTarget, seekRepeat, seeking, seekPreview, subtitleFocus,
                audioTracks, audioSelection, subtitleTracks, subtitleSelection
            )
        }
        if (nextShown.value) {
            Box(
                Modifier.align(Alignment.BottomEnd).padding(32.dp)
                    .background(OverlayBackground, RoundedCornerShape(8.dp))
            ) {
                NextEpisodeContent(nextCountdown, nextName, nextShown, nextDismissed) {
                    viewModel.playAdjacentEpisode(player, titleState, ended, buffering, controlsVisible, true)
                }
            }
        }
    }
}

/**
 * Hides the system bars and lets the player draw under them and the display cutout while it
 * shows; WindowFlagsDisposable brings back the bars, their behaviour and the window's layout.
 */
@Composable
private fun FullScreen() {
    val window = (LocalContext.current as? Activity)?.window ?: return
    DisposableEffect(window) {
        val controller = kotlin.jvm.internal.Ref.ObjectRef<WindowInsetsControllerCompat>()
        controller.element = WindowCompat.getInsetsController(window, window.decorView)
        val behavior = controller.element.systemBarsBehavior
        var cutoutMode = 0
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            cutoutMode = attributes.layoutInDisplayCutoutMode
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        controller.element.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.element.hide(WindowInsetsCompat.Type.systemBars())
        WindowFlagsDisposable(controller, behavior, window, cutoutMode)
    }
}

/**
 * Up/Down on a movie or an episode, with the controls hidden: a seek step back (-1) or forward,
 * as on the timeline; the states are the screen's seek states, named as seekBy names them.
 */
fun seekOneStep(
    player: PlayerController,
    step: MutableIntState,
    target: MutableLongState,
    repeat: MutableIntState,
    position: MutableLongState,
    duration: MutableLongState,
    seeking: MutableState<Boolean>,
    preview: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    delta: Int
) = player.seekBy(step, target, repeat, position, duration, seeking, preview, controlsVisible, delta)

// The ready callback of the player (PlayerScreenContent kind 1): FlagSetter as a () -> Unit.
@Suppress("UNCHECKED_CAST")
fun StateUpdateAction(mode: Int, state: MutableState<*>) = FlagSetter(mode, state) as () -> Unit
