/*
 * Runs when playback ends: it saves progress for any content type other than "live", and for
 * "series" it moves straight on to the next episode. Progress uses the player's current position
 * and its duration. It is tagged MOVIE for "movie" and SERIES for any other non-live type. For
 * "series", when nextEpisode returns an episode, the title, ended, loading and overlay state are
 * reset and its URL plays from zero. Otherwise the player is left as it is.
 */
package app.ui.channels;

import android.util.Log;

import androidx.media3.common.Player;

import com.welnozo.player.data.models.ContentType;
import com.welnozo.player.data.models.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.iptv.player.PlayerController;
import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;
import app.iptv2.SeriesContext;

public final class EpisodeEndedAction implements Function0 {
    /**
     * Compared against the literals "live", "movie" and "series", and a null value would throw at
     * the first equals call.
     */
    public final String contentType;
    public final IptvViewModel viewModel;
    public final String contentId;
    public final String extraInfo;
    public final PlayerController playerController;
    public final MutableState titleState;
    public final MutableState endedState;
    public final MutableState loadingState;
    public final MutableState overlayState;

    public EpisodeEndedAction(String contentType, IptvViewModel viewModel, String contentId, String extraInfo, PlayerController playerController, MutableState titleState, MutableState endedState, MutableState loadingState, MutableState overlayState) {
        this.contentType = contentType;
        this.viewModel = viewModel;
        this.contentId = contentId;
        this.extraInfo = extraInfo;
        this.playerController = playerController;
        this.titleState = titleState;
        this.endedState = endedState;
        this.loadingState = loadingState;
        this.overlayState = overlayState;
    }

    @Override // Function0
    public final Object invoke() {
        SeriesContext seriesContext = viewModel.seriesContext;
        Log.d("IPTV", "onEnded: contentType=" + contentType + ", seriesContext=" + seriesContext);
        boolean isLive = contentType.equals("live");
        if (!isLive) {
            String title = (String) titleState.getValue();
            Player player = playerController.exoPlayer;
            // Uses 0 when there is no player, so progress is still saved, with position 0.
            long currentPosition = player != null ? player.getCurrentPosition() : 0L;
            long durationMs = playerController.getDurationMs();
            // Any value other than "movie" and "live", including an unknown one, is saved as
            // SERIES.
            ContentType type = contentType.equals("movie") ? ContentType.MOVIE : ContentType.SERIES;
            // Progress is saved before nextEpisode is called, so it records the episode that just
            // ended.
            viewModel.saveProgress(contentId, title, this.extraInfo, currentPosition, durationMs, type, contentId);
        }
        if (contentType.equals("series")) {
            Episode episode = viewModel.nextEpisode();
            Log.d("IPTV", "onEnded: nextEp=" + (episode != null ? episode.getName() : null));
            if (episode != null) {
                SeriesContext current = viewModel.seriesContext;
                String seriesName;
                if (current == null || (seriesName = current.seriesName) == null) {
                    seriesName = "";
                }
                titleState.setValue(seriesName + " - " + episode.getName());
                this.endedState.setValue(Boolean.FALSE);
                this.loadingState.setValue(Boolean.FALSE);
                // Here the overlay is cleared before playUrl, whereas EpisodeAdvanceAction clears
                // it after.
                this.overlayState.setValue(Boolean.FALSE);
                playerController.playUrl(episode.getUrl(), 0L);
            }
        }
        return Unit.INSTANCE;
    }
}
