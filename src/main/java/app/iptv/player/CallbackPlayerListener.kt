package app.iptv.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Same state handling as FallbackPlayerListener but with no recovery. Every error is logged and
 * then reported through onError.
 */
class CallbackPlayerListener(private val controller: PlayerController) : Player.Listener {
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
        PlayerController.logPlaybackError(controller, error)
        controller.onError?.invoke(PlayerController.errorMessageFor(controller, error))
    }
}
