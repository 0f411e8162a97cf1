// Stand-in names for androidx.compose.foundation.lazy: LazyColumn (d_2.a) as the shrunk code
// calls it with an explicit composer, and LazyListScope with its item/items builders as the shrunk
// list content calls them.
package x

import R.compose
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d_2 {
    /** LazyColumn(modifier) { content() }; the other arguments keep their defaults (the shrunk caller passes none) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, flag: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { LazyColumn(modifier ?: Modifier, content = content as LazyListScope.() -> Unit) }
}

typealias y_2 = LazyListScope

/** item { content }. */
fun LazyListScope.b(content: @Composable LazyItemScope.() -> Unit) = item(content = content)

/** items(count, contentType) { index -> itemContent(index) }. */
fun LazyListScope.c(count: Int, contentType: (Int) -> Any?, itemContent: @Composable (LazyItemScope, Int) -> Unit) =
    items(count, contentType = contentType) { index -> itemContent(this, index) }

typealias e_2 = LazyItemScope
