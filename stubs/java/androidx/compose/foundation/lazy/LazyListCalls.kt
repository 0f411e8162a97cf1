// LazyColumn as the lowered code calls it with an explicit composer, and the item and items
// builders of LazyListScope as its list content calls them: the content alone, and a count with a
// content type (not a key) and the item content.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.compose
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LazyListCalls {
    /** LazyColumn(modifier) { content() }; the other arguments keep their defaults (the lowered caller passes none) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, flag: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { LazyColumn(modifier ?: Modifier, content = content as LazyListScope.() -> Unit) }
}

/** item(content = content) */
fun LazyListScope.item(content: @Composable LazyItemScope.() -> Unit) = item(key = null, content = content)

/** items(count, contentType = contentType) { index -> itemContent(index) } */
fun LazyListScope.items(count: Int, contentType: (Int) -> Any?, itemContent: @Composable (LazyItemScope, Int) -> Unit) =
    items(count, contentType = contentType) { index -> itemContent(this, index) }
