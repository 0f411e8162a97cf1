package app.ui.channels

import x.c
import androidx.compose.runtime.RuntimeCalls

// ── Horizontal channel row: one LazyRow item per channel ────────────────────────
internal class HorizontalChannelRowItems(
    private val channels: List<*>,
    private val isCompact: Boolean,
    private val navController: androidx.navigation.NavHostController,
) : (x.y_2) -> Any {
    override fun invoke(scope: x.y_2): Any {
        val size = channels.size
        val indexFunction = ListItemAccessor(1, channels)
        val itemContent = ChannelItemContent(channels, isCompact, navController)
        // The item count is channels.size, so an empty list adds no items.
        scope.c(size, indexFunction, RuntimeCalls.composableLambdaInstance(-1091073711, itemContent, true))
        return Unit
    }
}
