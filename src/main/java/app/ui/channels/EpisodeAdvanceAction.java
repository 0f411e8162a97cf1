/*
 * Moves series playback one episode back (kind 0) or forward (any other kind) and restarts the
 * player there. It reads and updates the series context held on the view model. On success it sets
 * the title to "series name - episode name", clears the ended, loading and overlay flags and plays
 * the new episode's URL from position zero. If no episode is found, no state changes and nothing
 * plays.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.iptv.player.PlayerController;
import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;
import app.iptv2.SeriesContext;

public final class EpisodeAdvanceAction implements Function0 {
    public final int kind;
    public final IptvViewModel viewModel;
    public final PlayerController playerController;
    public final MutableState titleState;
    public final MutableState endedState;
    public final MutableState loadingState;
    public final MutableState overlayState;

    public EpisodeAdvanceAction(IptvViewModel viewModel, PlayerController playerController, MutableState titleState, MutableState endedState, MutableState loadingState, MutableState overlayState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.playerController = playerController;
        this.titleState = titleState;
        this.endedState = endedState;
        this.loadingState = loadingState;
        this.overlayState = overlayState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 steps back by hand. With currentIndex 3, the index becomes 2, the context
                // is replaced with that index and episode 2 is chosen. With currentIndex 0 the
                // index would be -1, so nothing changes.
                SeriesContext seriesContext = viewModel.seriesContext;
                Episode previousEpisode = null;
                if (seriesContext != null) {
                    int previousIndex = seriesContext.currentIndex - 1;
                    if (previousIndex >= 0) {
                        viewModel.seriesContext = SeriesContext.withIndex(seriesContext, previousIndex);
                        // The episode comes from the list of the context read at the start of this
                        // branch.
                        previousEpisode = (Episode) seriesContext.episodes.get(previousIndex);
                    }
                }
                if (previousEpisode != null) {
                    SeriesContext current = viewModel.seriesContext;
                    String seriesName;
                    // Falls back to an empty name when there is no context or no series name,
                    // giving a title such as " - Pilot".
                    if (current == null || (seriesName = current.seriesName) == null) {
                        seriesName = "";
                    }
                    this.titleState.setValue(seriesName + " - " + previousEpisode.getName());
                    this.endedState.setValue(Boolean.FALSE);
                    this.loadingState.setValue(Boolean.FALSE);
                    // Playback starts from 0 ms, so the episode never resumes from a saved
                    // position here.
                    this.playerController.playUrl(previousEpisode.getUrl(), 0L);
                    this.overlayState.setValue(Boolean.FALSE);
                }
                break;
            }
            default: {
                // The step forward is left to nextEpisode, and a null result leaves every state as
                // it was.
                Episode nextEpisode = viewModel.nextEpisode();
                if (nextEpisode != null) {
                    // The context is read after nextEpisode returns, so the title uses whatever
                    // series name it holds at that point.
                    SeriesContext current = viewModel.seriesContext;
                    String seriesName;
                    if (current == null || (seriesName = current.seriesName) == null) {
                        seriesName = "";
                    }
                    this.titleState.setValue(seriesName + " - " + nextEpisode.getName());
                    this.endedState.setValue(Boolean.FALSE);
                    this.loadingState.setValue(Boolean.FALSE);
                    this.playerController.playUrl(nextEpisode.getUrl(), 0L);
                    this.overlayState.setValue(Boolean.FALSE);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
