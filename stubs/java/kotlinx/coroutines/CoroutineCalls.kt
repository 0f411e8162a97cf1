// kotlinx.coroutines calls as the lowered coroutine bodies make them: launch with its defaults mask,
// and delay with the body's own continuation.
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineCalls {
    /** scope.launch(context, start, block), with its defaults mask (bit 1 context, bit 2 start). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** delay(timeMillis), resuming [continuation]; the wait runs in a compiled suspend lambda so that it resumes on the body's dispatcher. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(timeMillis: Long, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Unit = { delay(timeMillis) }
        return (wait as (Continuation<*>) -> Any?).invoke(continuation)
    }
}
