/*
 * Keeps the UI's audio and subtitle track lists and their selected positions in step with a
 * PlayerController by polling. It is a two-argument suspend lambda state machine: it first waits 2
 * s, then on each pass reads both track lists from the controller. A state and its index are
 * written only when the new list differs from the stored one. The index is found by walking the
 * player's current track groups of that type and counting their tracks in order. It loops with a 2
 * s delay until the coroutine is cancelled.
 */
package app.ui.channels

import androidx.media3.common.C
import androidx.media3.common.Player
import app.iptv.player.PlayerController
import app.iptv.player.TrackInfo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineCalls

/**
 * Every instance that create makes writes into these same four state objects, so readers always
 * see the latest pass.
 */
class TrackSelectionSync(
    val playerState: PlayerController,
    val audioTracks: MutableState<List<TrackInfo>>,
    val audioIndex: MutableIntState,
    val textTracks: MutableState<List<TrackInfo>>,
    val textIndex: MutableIntState,
    continuation: Continuation<Any?>?
) : LoweredSuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * 0 means not started and 1 means waiting in delay; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val subtitleTracks = this.textTracks
        val subtitleIndex = this.textIndex
        return TrackSelectionSync(playerState, audioTracks, audioIndex, subtitleTracks, subtitleIndex, completion as Continuation<Any?>)
    }

    /**
     * Each call builds a fresh instance bound to the given completion and starts it.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope, completion as Continuation<*>) as TrackSelectionSync).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // On resume, this rethrows a failed delay result, including cancellation, which ends
            // the loop.
            throwOnFailure(result)
        } else {
            throwOnFailure(result)
            this.label = 1
            if (CoroutineCalls.delay(2000L, this) === suspended) {
                return suspended
            }
        }
        // polls the player every two seconds and publishes the selected track positions
        do {
            val controller = playerState
            val audioList = controller.getAudioTracks()
            val subtitleList = controller.getSubtitleTracks()
            val audioState = this.audioTracks
            var selectedText = -1
            // Lists are compared by content, so the audio index is recomputed only when the list
            // itself changes, not when only the selection moves.
            if (audioList != audioState.getValue()) {
                audioState.setValue(audioList)
                val player: Player? = controller.exoPlayer
                var selectedAudio = -1
                if (player != null) {
                    // The index is flat across audio groups. For example, with audio groups of 2
                    // and 3 tracks and the second group's track 1 selected, the result is 2 + 1 =
                    // 3. It stays -1 if no player exists or no track is selected.
                    var trackNumber = 0
                    val groups = player.currentTracks.groups.listIterator(0)
                    search@ while (groups.hasNext()) {
                        val group = groups.next()
                        if (group.type == C.TRACK_TYPE_AUDIO) {
                            val length = group.length
                            var trackIndex = 0
                            while (trackIndex < length) {
                                if (group.isTrackSelected(trackIndex)) {
                                    selectedAudio = trackNumber
                                    break@search
                                }
                                trackIndex++
                                trackNumber++
                            }
                        }
                    }
                }
                audioIndex.intValue = selectedAudio
            }
            val textState = this.textTracks
            if (subtitleList != textState.getValue()) {
                textState.setValue(subtitleList)
                val player: Player? = controller.exoPlayer
                // When text tracks are disabled in the selection parameters, -1 is published even
                // if a group reports a selected track.
                if (player != null && !player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)) {
                    var trackNumber = 0
                    val groups = player.currentTracks.groups.listIterator(0)
                    search@ while (groups.hasNext()) {
                        val group = groups.next()
                        if (group.type == C.TRACK_TYPE_TEXT) {
                            val length = group.length
                            var trackIndex = 0
                            while (trackIndex < length) {
                                if (group.isTrackSelected(trackIndex)) {
                                    selectedText = trackNumber
                                    break@search
                                }
                                trackIndex++
                                trackNumber++
                            }
                        }
                    }
                }
                this.textIndex.intValue = selectedText
            }
            // label is set before delay, so a later resume enters at state 1 and goes straight
            // back into this loop.
            this.label = 1
        } while (CoroutineCalls.delay(2000L, this) !== suspended)
        return suspended
    }
}
