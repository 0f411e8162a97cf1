/*
 * Cleanup for a playback effect when it leaves composition. Content that is not live gets its last
 * position and duration saved through the view model, and then the player is stopped. The title is
 * read from its MutableState at dispose time, so the latest value is saved. Both position reads
 * and the stop go through the controller's exoPlayer field and handle it being null.
 */
package app.ui.channels;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import app.iptv.player.PlayerController;
import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.ContentType;

public final class PlaybackPositionDisposable implements DisposableEffectResult {
    public final String $contentId;
    public final String $logo;
    public final String $contentType;
    public final IptvViewModel $viewModel;
    public final MutableState $titleState;
    public final PlayerController player;

    public PlaybackPositionDisposable(String contentType, IptvViewModel viewModel, String contentId, String logo, PlayerController player, MutableState titleState) {
        this.$contentType = contentType;
        this.$viewModel = viewModel;
        this.$contentId = contentId;
        this.$logo = logo;
        this.player = player;
        this.$titleState = titleState;
    }

    // Saves the playback position (except for live streams) and stops the player
    @Override
    public final void dispose() {
        // A null $contentType throws NullPointerException on equals().
        String type = this.$contentType;
        if (type.equals("live")) {
            // For "live" the method returns before saving and before stop(), so the player is left
            // as it is.
            return;
        }
        String title = (String) this.$titleState.getValue();
        PlayerController playerController = this.player;
        Player player = playerController.exoPlayer;
        // With no player attached, 0 is saved as the position.
        long currentPosition = player != null ? player.getCurrentPosition() : 0L;
        long durationMs = playerController.getDurationMs();
        // Only "movie" maps to MOVIE. Any other non-live value, including an unexpected string, is
        // saved as SERIES.
        ContentType contentType = type.equals("movie") ? ContentType.MOVIE : ContentType.SERIES;
        String contentId = this.$contentId;
        // The content id is passed twice, once as the first argument and once as the last.
        this.$viewModel.savePlaybackProgress(contentId, title, this.$logo, currentPosition, durationMs, contentType, contentId);
        // The field is read again after the save and stop() is called only if it is non-null.
        Player currentPlayer = playerController.exoPlayer;
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }
}
