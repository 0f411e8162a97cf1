package app.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// ── Horizontal channel row: one LazyRow item per channel ────────────────────────
internal class HorizontalChannelRowItems(
    private val channels: List<*>,
    private val isCompact: Boolean,
    private val controller: G1.Q_2,
) : (LazyListScope) -> Any {
    override fun invoke(scope: LazyListScope): Any {
        val size = channels.size
        val indexFunction = ChannelIndexFunction(1, channels)
        val itemContent = ChannelItemContent(channels, isCompact, controller)
        // The item count is channels.size, so an empty list adds no items.
        scope.items(size, indexFunction, Z.b_2(-1091073711, itemContent, true))
        return Unit
    }
}
