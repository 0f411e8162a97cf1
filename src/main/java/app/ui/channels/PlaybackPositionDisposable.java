package app.ui.channels;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import app.iptv.player.PlayerController;
import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.ContentType;

public final class PlaybackPositionDisposable implements DisposableEffectResult {
    public final String $contactId;
    public final String $image;
    public final String $nameVar;
    public final IptvViewModel $response;
    public final MutableState $success;
    public final PlayerController address;

    public PlaybackPositionDisposable(String nameVar, IptvViewModel response, String contactId, String image, PlayerController address, MutableState success) {
        this.$nameVar = nameVar;
        this.$response = response;
        this.$contactId = contactId;
        this.$image = image;
        this.address = address;
        this.$success = success;
    }

    // Saves the playback position (except for live streams) and stops the player
    @Override
    public final void dispose() {
        String nameVar = this.$nameVar;
        // Live streams return before anything is saved. The player is also not stopped for them.
        if (nameVar.equals("live")) {
            return;
        }
        String success = (String) this.$success.getValue();
        PlayerController playerController = this.address;
        Player player = playerController.exoPlayer;
        // Without a player, the saved position is 0.
        long currentPosition = player != null ? player.getCurrentPosition() : 0L;
        long durationMs = playerController.getDurationMs();
        // Any value other than "movie" is saved as a series, including strings that are not known
        // kinds.
        ContentType contentType = nameVar.equals("movie") ? ContentType.MOVIE : ContentType.SERIES;
        String contactId = this.$contactId;
        // The contact id is passed twice, once as the first argument and once as the last.
        this.$response.savePlaybackProgress(contactId, success, this.$image, currentPosition, durationMs, contentType, contactId);
        // The player is read again after saving, and stopping is skipped if it is now null.
        Player currentPlayer = playerController.exoPlayer;
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }
}
