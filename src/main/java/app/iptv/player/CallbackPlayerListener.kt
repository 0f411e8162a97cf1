package app.iptv.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Same state handling as FallbackPlayerListener but with no recovery. Every error is logged and
 * then reported through onEnded.
 */
class CallbackPlayerListener(private val controller: PlayerController) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> controller.onReady?.invoke(true)
            Player.STATE_READY -> {
                controller.onReady?.invoke(false)
                controller.onTap?.invoke()
            }
            Player.STATE_ENDED -> controller.stateHolder?.invoke()
        }
    }
    override fun onPlayerError(error: PlaybackException) {
        PlayerController.logPlaybackError(controller, error)
        controller.onEnded?.invoke(PlayerController.errorMessageFor(controller, error))
    }
}
