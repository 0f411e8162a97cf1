// Stand-in names for androidx.compose.foundation.lazy.grid: LazyGridScope (x_2) with its item/items
// builders as the shrunk grid content calls them.
package y

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.channels.ActionWithArgs
import app.ui.channels.ContinueWatchingSection
import app.ui.channels.RecentlyAddedSeriesSection

typealias x_2 = LazyGridScope

/** item(span) { content }: an item that takes its composer too (ActionWithArgs), or one of the sections. */
fun LazyGridScope.d(span: (LazyGridItemSpanScope) -> GridItemSpan, content: Any) = item(span = span) {
    when (content) {
        is ActionWithArgs -> content(this, currentComposer, 0)
        is RecentlyAddedSeriesSection -> content(this)
        is ContinueWatchingSection -> content(this)
        else -> error("not a grid item: $content")
    }
}

/** items(count, contentType) { index -> itemContent(index) }. */
fun LazyGridScope.a(count: Int, contentType: (Int) -> Any?, itemContent: @Composable (LazyGridItemScope, Int) -> Unit) =
    items(count, contentType = contentType) { index -> itemContent(this, index) }
