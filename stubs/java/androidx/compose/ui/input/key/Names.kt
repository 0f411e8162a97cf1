// Stand-in name: Modifier.onPreviewKeyEvent as the shrunk code calls it.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, onKeyEvent: Any): Modifier = modifier.onPreviewKeyEvent(onKeyEvent as (KeyEvent) -> Boolean)
}
