package app.iptv.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import app.ui.channels.SeekKeyHandler

/** isPlaying() as the screens read it, a property. */
val PlayerController.isPlaying: Boolean get() = isPlaying()

/** A track's name as the overlay labels it. */
val TrackInfo.label: String get() = name

/**
 * One seek step of the keys, back ([direction] -1) or forward (1): a run of presses starts where
 * the player is and moves its [target] 10 s a press, 30 s from the sixth press and 60 s from the
 * eleventh, within the [duration]; the player seeks there, [position] shows it, and [seeking],
 * [preview] and the [controls] show until the screen ends the run.
 */
fun PlayerController.seekBy(
    step: MutableIntState,
    target: MutableLongState,
    repeat: MutableIntState,
    position: MutableLongState,
    duration: MutableLongState,
    seeking: MutableState<in Boolean>,
    preview: MutableState<in Boolean>,
    controls: MutableState<in Boolean>,
    direction: Int
) {
    if (seeking.value != true) {
        target.longValue = position.longValue
        repeat.intValue = 0
    }
    repeat.intValue += 1
    step.intValue = when {
        repeat.intValue > 10 -> 60_000
        repeat.intValue > 5 -> 30_000
        else -> 10_000
    }
    val end = duration.longValue.takeIf { it > 0L } ?: Long.MAX_VALUE
    target.longValue = (target.longValue + direction * step.intValue).coerceIn(0L, end)
    position.longValue = target.longValue
    seekTo(target.longValue)
    seeking.value = true
    preview.value = true
    controls.value = true
}

/** Left and right on the timeline seek a step back and forward (SeekKeyHandler); true when the key was used. */
@Suppress("UNCHECKED_CAST")
fun PlayerController.handleSeekKey(
    event: KeyEvent,
    step: MutableIntState,
    target: MutableLongState,
    repeat: MutableIntState,
    position: MutableLongState,
    duration: MutableLongState,
    seeking: MutableState<Boolean>,
    preview: MutableState<Boolean>,
    controls: MutableState<Boolean>
): Boolean = SeekKeyHandler(
    this, step, target, repeat, position, duration,
    seeking as MutableState<Any?>, preview as MutableState<Any?>, controls as MutableState<Any?>
).invoke(event)
