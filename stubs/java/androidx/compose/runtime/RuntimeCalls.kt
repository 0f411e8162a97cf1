// Compose runtime calls as the lowered composables make them: with an explicit composer, or with
// their arguments in another order. Each hands on to the runtime function it is named after.
package androidx.compose.runtime

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

object RuntimeCalls {
    /** collectAsState(); the state it returns is a MutableState underneath. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): MutableState<T> =
        composer.composeValue { flow.collectAsState() } as MutableState<T>

    /** Updater(composer).set(value, setter) on the node being built. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(setter: Any, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    /** LaunchedEffect(key) running [block], a suspend lambda taking the scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LaunchedEffect(block: Any, composer: Composer, key: Any?) =
        composer.compose { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** rememberComposableLambda(key, true, block). */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        // A composable lambda is one already; wrapped again, its arity would read as 2.
        block as? ComposableLambda ?: composer.composeValue { rememberComposableLambda(key, true, block) }

    /**
     * composableLambdaInstance(key, tracked, block) as the lowered list contents call it: the
     * builders that take the result (LazyListScope's items) run the block as it is.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> composableLambdaInstance(key: Int, block: T, tracked: Boolean): T = block
}

/** State.getValue(), the JVM getter of value, as the lowered code calls it. */
fun <T> State<T>.getValue(): T = value

/** MutableState.setValue(value), the JVM setter of value, as the lowered code calls it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
