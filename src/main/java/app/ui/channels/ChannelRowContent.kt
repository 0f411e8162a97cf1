/*
 * Fills a lazy row with one item per channel: invoking the class with a LazyListScope registers
 * channels.size items, each drawn by a ChannelItemContent built from the channel list, the compact
 * flag and the nav controller.
 */
package app.ui.channels

import androidx.compose.runtime.RuntimeCalls
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// ── Horizontal channel row: one LazyRow item per channel ────────────────────────
internal class HorizontalChannelRowItems(
    private val channels: List<*>,
    private val isCompact: Boolean,
    private val navController: androidx.navigation.NavHostController,
) : (LazyListScope) -> Any {
    override fun invoke(scope: LazyListScope): Any {
        val size = channels.size
        val indexFunction = ListItemAccessor(1, channels)
        val itemContent = ChannelItemContent(channels, isCompact, navController)
        // The count is read once each time the scope block runs, so the row shows the list as it
        // stands at that moment.
        scope.items(size, indexFunction, RuntimeCalls.composableLambdaInstance(-1091073711, itemContent, true))
        return Unit
    }
}
