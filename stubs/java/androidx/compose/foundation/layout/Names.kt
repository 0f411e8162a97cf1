// Stand-in names for compose foundation-layout values.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

typealias h0_2 = RowScope

/** Modifier.fillMaxSize() */
object k0_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
}
