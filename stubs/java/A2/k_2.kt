// Stand-in name: kotlin.coroutines.jvm.internal.SuspendLambda (k_2), the base of compiled suspend
// lambdas. The real class is internal to Kotlin source and takes its result as a Result, so the shrunk
// Kotlin classes derived from it derive from this one: create() makes a fresh instance for a
// completion, invokeSuspend runs the body, and resuming runs it and hands its outcome on once it has one.
package A2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class k_2(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // a body that suspended again resumes this continuation later
        if (outcome.getOrNull() === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return
        completion?.resumeWith(outcome)
    }
}
