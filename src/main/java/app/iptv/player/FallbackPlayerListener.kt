/*
 * Reacts to player state changes by forwarding buffering, ready and ended events to the
 * controller's callbacks, and tries one recovery on an error before reporting it. An HLS stream
 * that fails with a ParserException is replayed as TS at the same URL and start position. An
 * unsupported-format error on a first attempt releases the player and builds a new one with
 * decoder fallback, setting isRetry on the controller. Any other error is logged and passed to
 * onError as a message.
 */
package app.iptv.player

import android.util.Log
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import com.welnozo.player.data.models.StreamFormat

/**
 * Recovers once from certain playback errors before reporting them; any other error goes to
 * onError with a built message.
 */
class FallbackPlayerListener(private val controller: PlayerController) : Player.Listener {
    /**
     * Buffering turns the indicator on, and ready turns it off before onReady fires.
     */
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> controller.onBuffering?.invoke(true)
            Player.STATE_READY -> {
                controller.onBuffering?.invoke(false)
                controller.onReady?.invoke()
            }
            Player.STATE_ENDED -> controller.onEnded?.invoke()
        }
    }
    override fun onPlayerError(error: PlaybackException) {
        val cause = error.cause
        PlayerController.logPlaybackError(controller, error)

        // Only HLS with a ParserException cause reaches the TS replay; other HLS errors fall
        // through to the decoder check.
        if (controller.streamFormat == StreamFormat.HLS && cause is ParserException) {
            val failedUrl = controller.currentUrl
            if (failedUrl != null) {
                Log.d("IPTV", "HLS failed, retrying as TS: $failedUrl")
                val url = controller.currentUrl ?: return
                Log.d("IPTV", "Retrying as TS/Progressive: $url")
                controller.play(url, StreamFormat.TS, controller.userAgent, controller.referrer, controller.startPositionMs)
                return
            }
        }
        // Retry with decoder fallback if the hardware decoder fails
        if (!controller.isRetry && controller.currentUrl != null && PlayerController.isUnsupportedFormat(error)) {
            Log.d("IPTV", "Hardware decoder failed, retrying with software: ${controller.currentUrl}")
            // Set before rebuilding, so a second unsupported-format error on this controller skips
            // this branch and reaches onError.
            controller.isRetry = true
            val url = controller.currentUrl ?: return
            controller.exoPlayer?.release()
            controller.exoPlayer = null
            // Recreate player with software decoder fallback and same buffer settings
            val buffer = controller.bufferMs
            // With bufferMs of 2000 this gives a minimum of 2000 and a maximum of 20000, and 1000
            // ms before playback starts or resumes after a rebuffer.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(buffer, buffer * 10, buffer / 2, buffer / 2)
                .build()
            val renderersFactory = DefaultRenderersFactory(controller.context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                .setEnableDecoderFallback(true)
            val player = ExoPlayer.Builder(controller.context)
                .setRenderersFactory(renderersFactory)
                .setLoadControl(loadControl)
                .build()
            player.setSeekParameters(SeekParameters.CLOSEST_SYNC)
            // The rebuilt player gets the listener that has no recovery, so its later errors go
            // straight to onError.
            player.addListener(CallbackPlayerListener(controller))
            controller.exoPlayer = player
            controller.play(url, controller.streamFormat, controller.userAgent, controller.referrer, controller.startPositionMs)
            return
        }
        // Reached when neither recovery applies, including when currentUrl is null.
        controller.onError?.invoke(PlayerController.errorMessageFor(controller, error))
    }
}
