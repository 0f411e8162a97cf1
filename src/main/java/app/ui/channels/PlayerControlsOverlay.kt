/*
 * Draws the full-screen control layer of a video player: a title row at the top, a centred row of
 * transport buttons, and, depending on the stream type string, either a seekable timeline with
 * audio and subtitle buttons or a channel-switch hint for "live". Nearly all state arrives from
 * the caller as Compose state holders, so reading them here makes the layer recompose when they
 * change. The click handlers pass those same holders on to the view model and the player. Focus
 * moves through the caller's FocusRequesters, wired into an explicit up/down/left/right graph that
 * links play/pause, the timeline and the two track buttons.
 */
package app.ui.channels

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.player.PlayerController
import app.iptv.player.TrackInfo
import app.iptv.player.handleSeekKey
import app.iptv.player.label
import app.iptv2.IptvViewModel
import app.ui.theme.AccentColor
import app.ui.theme.AccentColorFocused
import app.ui.theme.OverlayBackground

/**
 * The caller owns every FocusRequester and state holder here. A requester is attached only while
 * its control is composed, so firstFocus, nextFocus, progressFocus, audioFocus and subtitleFocus
 * are attached to nothing when their controls are hidden, as for live streams or an unknown
 * duration.
 */
@Composable
fun AnimatedVisibilityScope.PlayerControlsOverlay(
    horizontalPadding: Dp,
    verticalPadding: Dp,
    streamType: String,
    innerHorizontalPadding: Dp,
    title: MutableState<String>,
    hasSeriesNav: Boolean,
    viewModel: IptvViewModel,
    player: PlayerController,
    firstFocus: FocusRequester,
    playPauseFocus: FocusRequester,
    hasNextEpisode: Boolean,
    nextFocus: FocusRequester,
    ended: MutableState<Boolean>,
    buffering: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
    progressFocus: FocusRequester,
    durationState: MutableLongState,
    positionState: MutableLongState,
    audioFocus: FocusRequester,
    seekStep: MutableIntState,
    seekTarget: MutableLongState,
    seekRepeat: MutableIntState,
    isSeeking: MutableState<Boolean>,
    seekPreviewVisible: MutableState<Boolean>,
    subtitleFocus: FocusRequester,
    audioTracks: MutableState<List<TrackInfo>>,
    audioSelection: MutableIntState,
    subtitleTracks: MutableState<List<TrackInfo>>,
    subtitleSelection: MutableIntState
) {
    // Fundo semi-transparente dos controles
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OverlayBackground)
    ) {
        // CABEÇALHO SUPERIOR - título
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading title.value here subscribes this text to the state. Any new value written to
            // that holder, which is also handed to playAdjacentEpisode, shows up without further
            // wiring.
            Text(
                text = title.value,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // CONTROLES CENTRAIS - episódio anterior, play/pause, próximo episódio
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both episode buttons require streamType "series". The previous button also needs
            // hasSeriesNav, while the next button uses its own hasNextEpisode flag, so either can
            // appear without the other.
            if (streamType == "series" && hasSeriesNav) {
                // The last argument is false here and true on the next-episode button; it is the
                // only argument that differs between the two calls.
                IconButton(
                    onClick = {
                        viewModel.playAdjacentEpisode(player, title, ended, buffering, controlsVisible, false)
                    },
                    modifier = Modifier
                        .size(56.dp)
                        .focusRequester(firstFocus)
                ) {
                    Icon(Icons.Filled.SkipPrevious, contentDescription = "Episódio anterior", tint = Color.White)
                }
            }

            // isPlaying is read at click time, so the button pauses when the state says playing
            // and plays otherwise. The icon and its description below change only when the
            // caller's isPlaying changes, not on the click itself.
            IconButton(
                onClick = {
                    if (isPlaying.value) player.pause() else player.play()
                },
                modifier = Modifier
                    .size(72.dp)
                    .background(AccentColor.copy(alpha = 0.2f), CircleShape)
                    .focusRequester(playPauseFocus)
                    .then(
                        // Fora do ao vivo, descer leva à barra de progresso
                        if (streamType != "live" && durationState.longValue > 0L) {
                            // Only a timeline that is shown gets a down link: never for live, and
                            // not before the stream's duration is known.
                            Modifier.focusProperties { down = progressFocus }
                        } else {
                            // Without a down link, pressing down from play/pause uses the default
                            // focus search, because no timeline is composed to target.
                            Modifier
                        }
                    )
            ) {
                Icon(
                    imageVector = if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (isPlaying.value) "Pausar" else "Reproduzir",
                    tint = Color.White
                )
            }

            if (streamType == "series" && hasNextEpisode) {
                IconButton(
                    onClick = {
                        viewModel.playAdjacentEpisode(player, title, ended, buffering, controlsVisible, true)
                    },
                    modifier = Modifier
                        .size(56.dp)
                        .focusRequester(nextFocus)
                ) {
                    Icon(Icons.Filled.SkipNext, contentDescription = "Próximo episódio", tint = Color.White)
                }
            }
        }

        // LINHA DE TEMPO - Barra de progresso (apenas para VOD/séries)
        if (streamType != "live") {
            // A positive duration guards the whole timeline block. It keeps the fill division
            // below from dividing by zero, and it matches the condition on the play/pause down
            // link, so that link only targets a requester that is attached.
            if (durationState.longValue > 0L) {
                // This flag is remembered inside the if, so it is dropped whenever the duration
                // goes back to zero and starts again at false when the timeline reappears.
                val isProgressFocused = remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = innerHorizontalPadding, vertical = verticalPadding)
                ) {
                    // Tempo atual (esquerda) e duração total (direita)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 6.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // formatPlayerTime gets the raw long values. The left text follows
                        // positionState on every change, and the right text shows the total
                        // duration in a dimmer white.
                        Text(
                            text = formatPlayerTime(positionState.longValue),
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 11.sp
                        )
                        Text(
                            text = formatPlayerTime(durationState.longValue),
                            color = Color.White.copy(alpha = 0.5f),
                            fontSize = 11.sp
                        )
                    }

                    // This 24dp box, not the thinner visible bar, is the focusable, key-handling
                    // and touch target. onKeyEvent returns whatever handleSeekKey returns, and
                    // that decides whether the key event is consumed. pointerInput restarts its
                    // input block only when its key, the current duration, changes; between such
                    // changes, the block created at the last restart keeps running.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(24.dp)
                            .focusRequester(progressFocus)
                            .focusProperties {
                                // Up returns to play/pause and down goes to the audio button.
                                // These mirror the links set on those controls, so vertical
                                // navigation can be retraced.
                                up = playPauseFocus
                                down = audioFocus
                            }
                            .focusable()
                            .onFocusChanged { isProgressFocused.value = it.isFocused }
                            .onKeyEvent { event ->
                                player.handleSeekKey(
                                    event, seekStep, seekTarget, seekRepeat, positionState,
                                    durationState, isSeeking, seekPreviewVisible, controlsVisible
                                )
                            }
                            .pointerInput(durationState.longValue, ItemsCollector(player, durationState, positionState)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Barra mais grossa quando focada
                        val barHeight = if (isProgressFocused.value) 8.dp else 4.dp
                        // The track layer always spans the full width; only its height and alpha
                        // react to focus: 8dp and 0.35 when focused, 4dp and 0.2 otherwise.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(barHeight)
                                .background(
                                    Color.White.copy(alpha = if (isProgressFocused.value) 0.35f else 0.2f),
                                    RoundedCornerShape(4.dp)
                                )
                        )
                        // The fill width is position divided by duration, clamped to 0..1. For
                        // example, position 30000 with duration 120000 gives 0.25, a quarter of
                        // the bar, and a position past the end still stops at a full bar. It is
                        // drawn after the track, so it sits on top, aligned to the start.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(
                                    (positionState.longValue.toFloat() / durationState.longValue).coerceIn(0f, 1f)
                                )
                                .height(barHeight)
                                .align(Alignment.CenterStart)
                                .background(
                                    if (isProgressFocused.value) AccentColorFocused else AccentColor,
                                    RoundedCornerShape(4.dp)
                                )
                        )
                    }

                    // This spacer separates the timeline from the track buttons; it and the
                    // buttons below exist only when the timeline does.
                    Spacer(modifier = Modifier.height(10.dp))

                    // Controles de áudio e legenda
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // The audio label stays the generic "Áudio" unless there is more than one
                        // track. With exactly one track, its name is not shown, unlike the
                        // subtitle button, which names a track as soon as the list is non-empty.
                        var audioLabel = "Áudio"
                        if (audioTracks.value.size > 1) {
                            // getOrNull turns an out-of-range or negative selection into null,
                            // which keeps the generic label instead of throwing.
                            val track = audioTracks.value.getOrNull(audioSelection.intValue) as TrackInfo?
                            if (track != null) {
                                audioLabel = track.label
                            }
                        }
                        // cycleAudioTrack receives the player plus the list and selection holders.
                        // The label above is recomputed from those holders on the next
                        // composition.
                        MenuButton(
                            Icons.Filled.Audiotrack,
                            audioLabel,
                            {
                                // The viewModel receives the track list and selection state so it
                                // can advance the selection itself.
                                viewModel.cycleAudioTrack(player, audioTracks, audioSelection, controlsVisible)
                            },
                            Modifier
                                .focusRequester(audioFocus)
                                .focusProperties {
                                    up = progressFocus
                                    right = subtitleFocus
                                }
                        )

                        // Sem faixas: "Legenda"; índice negativo: legenda desligada
                        var subtitleLabel = "Legenda"
                        // The subtitle label has three outcomes: "Legenda" with no tracks,
                        // "Legenda: Off" for any negative selection, and otherwise the selected
                        // track's label. It falls back to "Legenda" when the index is beyond the
                        // list.
                        if (subtitleTracks.value.isNotEmpty()) {
                            if (subtitleSelection.intValue < 0) {
                                subtitleLabel = "Legenda: Off"
                            } else {
                                val track = subtitleTracks.value.getOrNull(subtitleSelection.intValue) as TrackInfo?
                                if (track != null) {
                                    subtitleLabel = track.label
                                }
                            }
                        }
                        // The right and left links make audio and subtitle a horizontal pair. Both
                        // buttons send up to the timeline rather than to play/pause.
                        MenuButton(
                            Icons.Filled.Subtitles,
                            subtitleLabel,
                            {
                                // Like the audio button, this hands over the holders the label is
                                // read from, so the label follows whatever selection they hold on
                                // the next composition.
                                viewModel.cycleSubtitleTrack(player, subtitleTracks, subtitleSelection, controlsVisible)
                            },
                            Modifier
                                .focusRequester(subtitleFocus)
                                .focusProperties {
                                    up = progressFocus
                                    left = audioFocus
                                }
                        )
                    }
                }
            }
        }

        // Dica de troca de canal (apenas ao vivo)
        if (streamType == "live") {
            // Live streams get this hint in the bottom-left corner instead of the timeline and
            // track buttons, which are composed only for other stream types.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            ) {
                // The text is static; no key handling for channel switching is attached in this
                // composable.
                Text(
                    text = "▲ ▼ para trocar canal",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
            }
        }
    }
}
