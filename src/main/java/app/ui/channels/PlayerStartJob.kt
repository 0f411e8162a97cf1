/*
 * Counts down eight seconds while the next-episode overlay is shown. If the overlay is still up
 * and the view model returns a next episode, it sets the title, hides the overlay and controls,
 * clears the pending flag and plays that episode's URL.
 */
package app.ui.channels

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.iptv.player.PlayerController
import app.iptv2.IptvViewModel

class PlayerStartJob(
    private val viewModel: IptvViewModel,
    private val player: PlayerController,
    private val showOverlay: MutableState<Boolean>,
    private val countdown: MutableIntState,
    private val titleState: MutableState<String>,
    private val controlsVisible: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) {
    suspend fun run() {
        if (!showOverlay.value) return
        countdown.intValue = 8
        while (countdown.intValue > 0) {
            kotlinx.coroutines.delay(1000L)
            countdown.intValue = countdown.intValue - 1
        }
        // Checked again because the overlay can be closed during the countdown, and then nothing
        // plays.
        if (showOverlay.value) {
            val ep = viewModel.nextEpisode()
            if (ep != null) {
                titleState.value = "${viewModel.currentSeries?.seriesName ?: ""} - ${ep.name}"
                showOverlay.value = false
                controlsVisible.value = false
                pendingState.value = false
                player.playUrl(ep.url)
            }
        }
    }
}
