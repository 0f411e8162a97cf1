// Stand-in names: androidx.compose.foundation.lazy.LazyListScope and its item/items builders as the
// shrunk list content calls them.
package x

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias y_2 = LazyListScope

/** item { content }. */
fun LazyListScope.b(content: @Composable LazyItemScope.() -> Unit) = item(content = content)

/** items(count, contentType) { index -> itemContent(index) }. */
fun LazyListScope.c(count: Int, contentType: (Int) -> Any?, itemContent: @Composable (LazyItemScope, Int) -> Unit) =
    items(count, contentType = contentType) { index -> itemContent(this, index) }
