/*
 * One function-object type is invoked with a single argument; kind chooses its behaviour, and the
 * four untyped slots are cast to match that kind. Kind 0 checks a four-character PIN and updates
 * AgeGateStep state, and kind 1 fills a lazy list with the channel header and rows. Kind 2 turns a
 * tap on the progress bar into a seek, kind 3 fills the home list with up to three sections, and
 * any other kind checks the PIN and calls one of two callbacks. The secondary constructors reorder
 * their parameters into the slots and fix kind at 1 or 4. A wrong type in a slot fails with
 * ClassCastException only when invoke runs.
 */
package app.ui

import androidx.compose.runtime.MutableIntState

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController

import app.iptv.player.PlayerController
import app.ui.channels.ChannelListHeader
import app.ui.channels.ChannelListRow
import app.ui.channels.HomeEmptyState
import app.ui.channels.HomeSectionHeader
import app.ui.channels.HomeSectionRow
import app.ui.channels.HomeSectionSpacer

import com.welnozo.player.data.models.Channel

import androidx.compose.ui.focus.FocusRequester

// kind selects which of the captured actions runs on invoke.
internal class ActionHandler(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * arg is ignored by the PIN kinds. It is a LazyListScope for kinds 1 and 3, and a tap Offset
     * for kind 2.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Keyboard "done" action on the PIN field
                val pinInput = secondary as MutableState<String>
                // Input of any length other than four does nothing. A mismatch sets the error flag
                // and empties the input for a fresh entry.
                if (pinInput.value.length == 4) {
                    if (pinInput.value == primary as String) {
                        (tertiary as MutableState<AgeGateStep>).value = AgeGateStep.CONFIRM_AGE
                    } else {
                        (quaternary as MutableState<Boolean>).value = true
                        pinInput.value = ""
                    }
                }
            }
            1 -> {
                val lazyListScope = arg as LazyListScope
                val headerState = secondary as MutableState<*>
                val focusHandle = primary as FocusRequester
                val selectedIndex = quaternary as MutableIntState
                // The header goes first, then one row per channel, taken from the state when the
                // list content is built.
                lazyListScope.item { ChannelListHeader(focusHandle, selectedIndex, headerState) }
                val channels = (tertiary as MutableState<List<Channel>>).value
                lazyListScope.items(channels) { channel -> ChannelListRow(channel, selectedIndex) }
            }
            2 -> {
                // Seek to the tapped position of the progress bar
                val offset = arg as Offset
                val barSize: IntSize = (primary as PointerInputScope).size
                // The seek target is tap x over bar width, clamped to 0..1, times the duration.
                // For example, x 150 on a 600 px bar with 120000 ms gives 30000 ms, and taps past
                // either end clamp to 0 or the full duration.
                val seekMs = ((offset.x / barSize.width).coerceIn(0.0f, 1.0f) * (tertiary as MutableLongState).longValue).toLong()
                val player = (secondary as PlayerController).exoPlayer
                // With no player the seek is skipped, but the position state below is still set. A
                // paused player is also resumed.
                if (player != null) {
                    player.seekTo(seekMs)
                    if (!player.playWhenReady) {
                        player.playWhenReady = true
                    }
                }
                (quaternary as MutableLongState).longValue = seekMs
            }
            3 -> {
                val lazyListScope = arg as LazyListScope
                val firstSection = primary as List<Any?>
                val navController = quaternary as NavController
                // Each non-empty section adds a numbered header and at most its first 10 items.
                // For example, sizes 25, 0 and 3 give header 0 with 10 rows and a spacer, then
                // header 2 with 3 rows.
                if (firstSection.isNotEmpty()) {
                    lazyListScope.item { HomeSectionHeader(0, firstSection) }
                    lazyListScope.items(firstSection.take(10)) { item -> HomeSectionRow(item, navController, 1) }
                    lazyListScope.item { HomeSectionSpacer() }
                }
                val secondSection = secondary as List<Any?>
                if (secondSection.isNotEmpty()) {
                    lazyListScope.item { HomeSectionHeader(1, secondSection) }
                    lazyListScope.items(secondSection.take(10)) { item -> HomeSectionRow(item, navController, 2) }
                    lazyListScope.item { HomeSectionSpacer() }
                }
                val thirdSection = tertiary as List<Any?>
                if (thirdSection.isNotEmpty()) {
                    lazyListScope.item { HomeSectionHeader(2, thirdSection) }
                    lazyListScope.items(thirdSection.take(10)) { item -> HomeSectionRow(item, navController, 0) }
                }
                // The empty state appears only when all three sections are empty.
                if (firstSection.isEmpty() && secondSection.isEmpty() && thirdSection.isEmpty()) {
                    lazyListScope.item { HomeEmptyState() }
                }
            }
            else -> {
                // Keyboard "done" action on the PIN field
                val pinInput = secondary as MutableState<String>
                if (pinInput.value.length == 4) {
                    // Unlike kind 0, this path leaves the input and error state to the chosen
                    // callback.
                    val onResult = if (pinInput.value == primary as String) tertiary else quaternary
                    (onResult as () -> Unit).invoke()
                }
            }
        }
    }

    /**
     * Fills the slots in the order focus handle, header state, channels, selected index, with kind
     * 1.
     */
    constructor(
        focusHandle: FocusRequester,
        selectedIndex: MutableIntState,
        headerState: MutableState<*>,
        channelsState: MutableState<List<Channel>>,
    ) : this(focusHandle, headerState, channelsState, selectedIndex, 1)

    /**
     * Kind 4 has no branch of its own and runs the else path.
     */
    constructor(
        expectedPin: String,
        onMatch: () -> Unit,
        onMismatch: () -> Unit,
        pinInput: MutableState<String>,
    ) : this(expectedPin, pinInput, onMatch, onMismatch, 4)
}
