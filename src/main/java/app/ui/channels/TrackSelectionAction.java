/*
 * Three click handlers for the player screen, chosen by kind. Kind 0 cycles the audio track, and
 * kind 1 steps through the subtitles and then turns them off. Each applies a track-selection
 * override on the ExoPlayer, stores the new index, shows a message through the view model and sets
 * secondState to true. Any other kind, built by the second constructor, advances a three-step text
 * form, calling onSubmit with all three texts at step 3. primary and secondary change type with
 * kind, so each constructor fixes what invoke may cast.
 */
package app.ui.channels;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import com.google.common.collect.ImmutableList;
import app.iptv.player.PlayerController;
import app.iptv.player.TrackInfo;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;
import kotlin.collections.CollectionsKt;

public final class TrackSelectionAction implements Function0 {
    public final int kind;
    /**
     * A PlayerController for kinds 0 and 1, and a Function3 for kind 2.
     */
    public final Object primary;
    public final MutableState firstState;
    /**
     * For kinds 0 and 1 this is the selected track index, where -1 means subtitles off, and for
     * kind 2 it is the current form step.
     */
    public final MutableIntState indexState;
    public final MutableState secondState;
    /**
     * The IptvViewModel for kinds 0 and 1, and the third text field's state for kind 2.
     */
    public final Object secondary;

    /**
     * kind should be 0 or 1 here, because any other value sends invoke to the form branch, which
     * casts primary to Function3.
     */
    public TrackSelectionAction(PlayerController playerController, IptvViewModel viewModel, MutableState firstState, MutableIntState indexState, MutableState secondState, int kind) {
        this.kind = kind;
        this.primary = playerController;
        this.secondary = viewModel;
        this.firstState = firstState;
        this.indexState = indexState;
        this.secondState = secondState;
    }

    public TrackSelectionAction(Function3 onSubmit, MutableIntState indexState, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.kind = 2;
        this.primary = onSubmit;
        this.indexState = indexState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.secondary = thirdState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState tracksState = this.firstState;
                int count = ((List) tracksState.getValue()).size();
                IptvViewModel viewModel = (IptvViewModel) this.secondary;
                // With one track or none there is nothing to switch to, so only the message is
                // shown.
                if (count > 1) {
                    MutableIntState indexState = this.indexState;
                    // Wraps to the start: with three tracks and index 2, the next index is 0.
                    int index = (indexState.getIntValue() + 1) % ((List) tracksState.getValue()).size();
                    PlayerController playerController = (PlayerController) this.primary;
                    Player player = playerController.exoPlayer;
                    if (player != null) {
                        // The track applied comes from getAudioTracks, while the message name
                        // comes from firstState. The two lists must keep the same order for the
                        // shown name to match the track.
                        TrackInfo trackInfo = (TrackInfo) CollectionsKt.getOrNull(playerController.getAudioTracks(), index);
                        if (trackInfo != null) {
                            // groupIndex picks the group among the player's current tracks, and
                            // the override selects the single track at trackIndex within it.
                            Tracks.Group group = (Tracks.Group) player.getCurrentTracks().getGroups().get(trackInfo.groupIndex);
                            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                                    .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(),
                                    ImmutableList.of(Integer.valueOf(trackInfo.trackIndex)))).build());
                        }
                    }
                    // The index is stored even when there is no player or no track is found, so
                    // the next click continues from it.
                    indexState.setIntValue(index);
                    TrackInfo selected = (TrackInfo) CollectionsKt.getOrNull((List) tracksState.getValue(), index);
                    StringBuilder message = new StringBuilder("Áudio: ");
                    // Falls back to the 1-based position, for example "Áudio: 3" for index 2, when
                    // firstState has no entry there.
                    message.append(selected != null ? (Object) selected.name : (Object) Integer.valueOf(index + 1));
                    viewModel.showMessage(message.toString());
                } else {
                    viewModel.showMessage("Sem faixas de áudio alternativas");
                }
                // Set to true on every path of both track branches, including the no-track
                // messages.
                this.secondState.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                MutableState tracksState = this.firstState;
                IptvViewModel viewModel = (IptvViewModel) this.secondary;
                if (!((List) tracksState.getValue()).isEmpty()) {
                    MutableIntState indexState = this.indexState;
                    // Cycles -1, 0, 1 and so on up to the last index, then back to -1. A negative
                    // index starts at 0, and with two tracks index 1 moves to -1, meaning off.
                    int index = indexState.getIntValue() < 0 ? 0 : indexState.getIntValue() + 1 >= ((List) tracksState.getValue()).size() ? -1 : indexState.getIntValue() + 1;
                    PlayerController playerController = (PlayerController) this.primary;
                    Player player = playerController.exoPlayer;
                    if (player != null) {
                        // Off is applied by disabling the text track type, not by clearing an
                        // override.
                        if (index < 0) {
                            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
                        } else {
                            TrackInfo trackInfo = (TrackInfo) CollectionsKt.getOrNull(playerController.getSubtitleTracks(), index);
                            if (trackInfo != null) {
                                Tracks.Group group = (Tracks.Group) player.getCurrentTracks().getGroups().get(trackInfo.groupIndex);
                                // Text tracks are re-enabled in the same build, so a subtitle
                                // chosen after off becomes visible.
                                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                        .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(),
                                        ImmutableList.of(Integer.valueOf(trackInfo.trackIndex)))).build());
                            }
                        }
                    }
                    indexState.setIntValue(index);
                    StringBuilder message = new StringBuilder("Legenda: ");
                    if (index < 0) {
                        message.append("Desativada");
                    } else {
                        TrackInfo selected = (TrackInfo) CollectionsKt.getOrNull((List) tracksState.getValue(), index);
                        // Uses the same fallback as audio, for example "Legenda: 2" for index 1
                        // when there is no entry.
                        Object name = selected != null ? selected.name : Integer.valueOf(index + 1);
                        message.append(name);
                    }
                    viewModel.showMessage(message.toString());
                } else {
                    viewModel.showMessage("Sem legendas disponíveis");
                }
                this.secondState.setValue(Boolean.TRUE);
                break;
            }
            default: {
                MutableIntState stepState = this.indexState;
                int step = stepState.getIntValue();
                MutableState firstState = this.firstState;
                // Each step advances only when its own field is non-empty. At step 1 with
                // firstState "" nothing changes, and with "abc" the step becomes 2.
                if (step != 1) {
                    MutableState secondState = this.secondState;
                    if (step != 2) {
                        if (step == 3) {
                            MutableState thirdState = (MutableState) this.secondary;
                            // Step 3 calls onSubmit but leaves the step at 3, so each later click
                            // submits again while the third text is non-empty. A step outside 1 to
                            // 3 does nothing.
                            if (((String) thirdState.getValue()).length() > 0) {
                                ((Function3) this.primary).invoke((String) firstState.getValue(), (String) secondState.getValue(), (String) thirdState.getValue());
                            }
                        }
                    } else if (((String) secondState.getValue()).length() > 0) {
                        stepState.setIntValue(3);
                    }
                } else if (((String) firstState.getValue()).length() > 0) {
                    stepState.setIntValue(2);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
