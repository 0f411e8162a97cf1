// Stand-in names: rememberComposableLambda as the shrunk code calls it.
package Z

import R.composeValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object c_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda =
        // A composable lambda is one already; wrapped again, its arity would read as 2.
        block as? ComposableLambda ?: composer.composeValue { rememberComposableLambda(key, true, block) }
}
