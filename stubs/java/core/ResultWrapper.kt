// Stand-in name: a boxed kotlin.Result (ResultWrapper), as the shrunk Java loaders return one. value
// is the success value, or the failure that ResultKt.createFailure made.
package core

class ResultWrapper(@JvmField val value: Any?) {
    /** The value; a failure's exception is thrown. */
    fun getOrThrow(): Any? {
        kotlin.collections.B_2.x(value)
        return value
    }

    val isSuccess: Boolean get() = runCatching { getOrThrow() }.isSuccess
}
