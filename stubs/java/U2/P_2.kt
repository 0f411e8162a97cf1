// Stand-in name: kotlinx.coroutines.delay (a) as the shrunk coroutine bodies call it, with their own
// continuation; the wait runs in a compiled suspend lambda so that it resumes on their dispatcher.
package U2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

object P_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(timeMillis: Long, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Unit = { delay(timeMillis) }
        return (wait as (Continuation<*>) -> Any?).invoke(continuation)
    }
}
