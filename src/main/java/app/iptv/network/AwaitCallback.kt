/*
 * Bridges a Retrofit callback to a suspended coroutine: the caller supplies its continuation and a
 * mode, and when Retrofit reports the outcome the callback resumes the continuation with a value
 * or an exception.
 */
package app.iptv.network

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

// Resumes a coroutine suspended on an ApiService call with the call's outcome.
// mode selects what is resumed: 0 a non-null body, 1 a nullable body, otherwise the whole response.
class AwaitCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val mode: Int,
) : Callback<Any?> {
    /**
     * Transport failures are passed into the coroutine unchanged whatever the mode.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (mode) {
        0 -> continuation.resumeWithException(t)
        1 -> continuation.resumeWithException(t)
        else -> continuation.resumeWithException(t)
    }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (mode) {
        0 -> {
        // Success means the raw OkHttp status is 2xx; any other status becomes an HttpException
        // below.
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body != null) {
                continuation.resume(body)
            } else {
                // Retrofit tags requests built from a service interface with an Invocation, used
                // here only for the method name; the !! throws if the tag is absent.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val exception = KotlinNullPointerException(
                    "Response from " +
                            ApiService::class.java.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null")
                continuation.resumeWithException(exception)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
        1 -> {
        if (response.raw().isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
        else -> continuation.resume(response)
    }
    }
}
