/*
 * One class serves two roles, chosen by the constructor. It either fills a LazyColumn with player
 * list items or acts as a DisposableEffect body for the current content. The fields hold different
 * things per kind and are cast back in invoke, so each constructor's argument types must match
 * those casts. Kind 1 resets the player callbacks, either starts playback or leaves a playing live
 * stream alone, and returns a disposable bound to the same content.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.common.Player
import androidx.navigation.NavController
import app.iptv.data.XtreamContentLoader
import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel

// kind 0: LazyColumn content listing the playable items.
// kind 1: DisposableEffect body that wires the player callbacks and starts playback.
class PlayerScreenContent : (Any?) -> Any {
    private val kind: Int

    // kind 0: item list; kind 1: content type
    private val contentListOrType: Any?

    // kind 0: focus requester; kind 1: content id
    private val focusOrContentId: Any?

    // kind 0: navigator; kind 1: logo
    private val navigatorOrLogo: Any?
    private val viewModel: IptvViewModel
    private val playerHolder: PlayerController
    /**
     * These five state slots map by position. In kind 0 they hold index, channel, loading, pending
     * action and PIN. In kind 1 they hold controls, buffering, title, ended and loading.
     */
    private val selectedIndexOrControls: MutableState<*>
    private val selectedChannelOrBuffering: MutableState<*>
    private val loadingOrTitle: MutableState<*>
    private val pendingActionOrEnded: MutableState<*>
    private val pinVisibleOrLoading: MutableState<*>

    /**
     * selectedIndex must be a MutableIntState here, because kind 0 casts it back to one.
     */
    constructor(
        channels: List<Any?>,
        firstChannel: FocusRequester,
        viewModel: IptvViewModel,
        navigator: NavController,
        playerHolder: PlayerController,
        selectedIndex: MutableIntState,
        selectedChannel: MutableState<*>,
        loading: MutableState<*>,
        pendingAction: MutableState<*>,
        pinVisible: MutableState<*>,
    ) {
        kind = 0
        contentListOrType = channels
        focusOrContentId = firstChannel
        this.viewModel = viewModel
        navigatorOrLogo = navigator
        this.playerHolder = playerHolder
        this.selectedIndexOrControls = selectedIndex
        this.selectedChannelOrBuffering = selectedChannel
        this.loadingOrTitle = loading
        this.pendingActionOrEnded = pendingAction
        this.pinVisibleOrLoading = pinVisible
    }

    /**
     * Kind 1. Its first parameter is a PlayerController, which separates it from the list
     * constructor. Buffering is typed Boolean here because invoke casts it back to
     * MutableState<Boolean>.
     */
    constructor(
        playerHolder: PlayerController,
        currentContentType: String,
        viewModel: IptvViewModel,
        currentContentId: String,
        buffering: MutableState<Boolean>,
        logo: String,
        titleState: MutableState<*>,
        ended: MutableState<*>,
        loading: MutableState<*>,
        controlsVisible: MutableState<*>,
    ) {
        kind = 1
        this.playerHolder = playerHolder
        contentListOrType = currentContentType
        this.viewModel = viewModel
        focusOrContentId = currentContentId
        this.selectedChannelOrBuffering = buffering
        navigatorOrLogo = logo
        this.loadingOrTitle = titleState
        this.pendingActionOrEnded = ended
        this.pinVisibleOrLoading = loading
        this.selectedIndexOrControls = controlsVisible
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 needs a LazyListScope receiver; kind 1 ignores its receiver.
                val scope = receiver as LazyListScope
                val content = contentListOrType as List<Any?>
                scope.items(
                    count = content.size,
                    contentType = ListItemAccessor(3, content),
                    itemContent = PlayerListItemContent(
                        content,
                        focusOrContentId as FocusRequester,
                        viewModel,
                        content,
                        navigatorOrLogo as NavController,
                        playerHolder,
                        selectedIndexOrControls as MutableIntState,
                        selectedChannelOrBuffering,
                        loadingOrTitle,
                        pendingActionOrEnded,
                        pinVisibleOrLoading,
                    ),
                )
                // The function type returns Any, so the list role returns Unit.
                return Unit
            }

            else -> {
                val player = playerHolder
                // All callbacks are cleared first, and then each of the four is set again for this
                // content.
                player.clearCallbacks()
                val buffering = selectedChannelOrBuffering as MutableState<Boolean>
                // onBuffering and onReady both drive the same buffering state, which is the one
                // read below.
                player.onBuffering = StateSetter(0, buffering)
                player.onError = app.iptv.player.PlayerErrorCallback(6, viewModel)
                player.onReady = StateUpdateAction(13, buffering)
                val type = contentListOrType as String
                val id = focusOrContentId as String
                val logo = navigatorOrLogo as String
                player.onEnded = EpisodeEndedAction(
                    type,
                    viewModel,
                    id,
                    logo,
                    player,
                    loadingOrTitle,
                    pendingActionOrEnded,
                    pinVisibleOrLoading,
                    selectedIndexOrControls,
                )
                // A live stream that is already playing is not restarted. Only the buffering flag is
                // set to false.
                if (type == "live" && player.isPlaying) {
                    buffering.value = false
                } else {
                    // Live streams always start from the beginning; other content resumes from history.
                    val savedPos =
                        if (type == "live") {
                            0L
                        } else {
                            // The first history entry with this id supplies the resume point. For
                            // example, an entry at 120000 resumes there, and no entry gives 0.
                            viewModel.repository.getWatchHistory().firstOrNull { it.contentId == id }?.position ?: 0L
                        }
                    player.play(
                        url = id,
                        position = savedPos,
                    )
                }
                // The effect receives a PlaybackPositionDisposable built from the same type, id,
                // logo, player and title state.
                return PlaybackPositionDisposable(type, viewModel, id, logo, player, loadingOrTitle)
            }
        }
    }

    // Kind 1's reads of the player and the history.

    /** The player plays or loads this stream already (a live preview; the start may still buffer). */
    private val PlayerController.isPlaying: Boolean
        get() = currentUrl == focusOrContentId && exoPlayer?.let {
            // If exoPlayer is null, the let yields null, and comparing that with true gives false.
            it.playWhenReady && it.playerError == null && (it.playbackState == Player.STATE_READY || it.playbackState == Player.STATE_BUFFERING)
        } == true

    /**
     * Ignores its receiver and reads the history kept in viewModel.store.
     */
    private fun XtreamContentLoader.getWatchHistory() = viewModel.store.watchHistory

    /** A live channel plays with its own user agent, referrer and format; anything else from [position]. */
    private fun PlayerController.play(url: String, position: Long) {
        // Looks up a live channel whose url equals the content id.
        val live = viewModel.repository.liveChannels.firstOrNull { it.url == url }
        // A "live" id with no matching channel falls back to playUrl, with position 0 as computed
        // above.
        if (contentListOrType == "live" && live != null) playChannel(live) else playUrl(url, position)
    }
}
