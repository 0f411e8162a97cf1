/*
 * Builds and updates the Compose-hosted PlayerView for the player surface, always binding it to
 * the controller's exoPlayer. The two factory kinds differ only in zoom resizing versus keeping
 * the screen on. The update kind rebinds the player and returns Unit.
 */
package app.ui.channels

import android.content.Context
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.iptv.player.PlayerController

// AndroidView callbacks for the player surface:
// 0 = zoomed factory, 1 = update, other = factory that keeps the screen on.
class PlayerViewFactory(
    private val playerHolder: PlayerController,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any =
        when (kind) {
            // For the factory kinds, arg is the Context.
            0 -> PlayerView(arg as Context).apply {
                player = playerHolder.exoPlayer
                useController = false
                setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }

            1 -> {
                // For update, arg is the view created earlier; reassigning player keeps it bound
                // to the current exoPlayer.
                val view = arg as PlayerView
                view.player = playerHolder.exoPlayer
                Unit
            }

            else -> PlayerView(arg as Context).apply {
                player = playerHolder.exoPlayer
                useController = false
                setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                keepScreenOn = true
            }
        }
}
