// Stand-in names for androidx.compose.foundation.lazy: LazyColumn (d_2.a) as the shrunk code
// calls it with an explicit composer.
package x

import R.compose
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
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
