// The base of the app's suspend lambdas written in Kotlin in their compiled form (TrackSelectionSync,
// ChannelLoadCoroutine), in the shape of kotlin.coroutines.jvm.internal.SuspendLambda, which Kotlin
// source cannot extend (and which takes its result as a Result): create() makes a fresh instance for a
// completion, invokeSuspend runs the body, and resuming runs it and hands its outcome on once it has one.
package app.ui.channels

import app.util.ResultWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class LoweredSuspendLambda(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    /** kotlin.Result's throwOnFailure: a failed result's exception is thrown. */
    protected fun throwOnFailure(result: Any?) = ResultWrapper.throwOnFailure(result)

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // a body that suspended again resumes this continuation later
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        completion?.resumeWith(outcome)
    }
}
