// The item and items builders of LazyGridScope as the lowered grid content calls them: an item with
// its span, and a count with a content type (not a key) and the item content.
package androidx.compose.foundation.lazy.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.channels.ActionWithArgs
import app.ui.channels.ContinueWatchingSection
import app.ui.channels.RecentlyAddedSeriesSection

/** item(span = span) { content }: an item that takes its composer too (ActionWithArgs), or one of the sections. */
fun LazyGridScope.item(span: (LazyGridItemSpanScope) -> GridItemSpan, content: Any) = item(span = span) {
    when (content) {
        is ActionWithArgs -> content(this, currentComposer, 0)
        is RecentlyAddedSeriesSection -> content(this)
        is ContinueWatchingSection -> content(this)
        else -> error("not a grid item: $content")
    }
}

/** items(count, contentType = contentType) { index -> itemContent(index) } */
fun LazyGridScope.items(count: Int, contentType: (Int) -> Any?, itemContent: @Composable (LazyGridItemScope, Int) -> Unit) =
    items(count, contentType = contentType) { index -> itemContent(this, index) }
