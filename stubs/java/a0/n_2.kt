// Stand-in name: the saver that keeps a value as it is.
package a0

import I.A_2
import androidx.compose.runtime.saveable.SaverScope

object n_2 {
    @JvmField val a = A_2({ _: SaverScope, value: Any? -> value }, { value: Any? -> value }, 0)
}
