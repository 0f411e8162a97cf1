// Stand-in names: library composables that the shrunk code calls with an explicit composer.
// Each runs the real composable inside a composable lambda invoked with that composer.
package R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Runs [content] as a composable lambda in the composition that [this] composer is building. */
fun Composer.compose(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as (Composer, Int) -> Unit).invoke(this, 1)
}

/** The same for a composable that returns a value. */
fun <T> Composer.composeValue(content: @Composable () -> T): T {
    var result: Any? = null
    compose { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

object d_2 {
    /** collectAsState(); the state it returns is a MutableState underneath. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> p(flow: StateFlow<T>, composer: Composer): MutableState<T> =
        composer.composeValue { flow.collectAsState() } as MutableState<T>

    /** Updater.set(value, setter) on the node being built. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun J(setter: Any, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic
    fun y(): Unit = RuntimeInternals.invalidApplier()

    /** mutableStateOf(value, policy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> E(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    @JvmStatic
    fun N(flags: Int): Int = RuntimeInternals.updateChangedFlags(flags)
}

object d0_2 {
    /** LaunchedEffect(key) running [block], a suspend lambda taking the scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(block: Any, composer: Composer, key: Any?) =
        composer.compose { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}
