package retrofit2

import app.iptv.network.ApiService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// d selects what is resumed: 0 a non-null body, 1 a nullable body, otherwise the whole response.
class x_2(
    private val e: CancellableContinuation<Any?>,
    private val d: Int,
) : Callback<Any?> {
    /**
     * Every mode fails the same way: the transport error is resumed as an exception in the
     * suspended caller.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (d) {
        0 -> e.resumeWithException(t)
        1 -> e.resumeWithException(t)
        else -> e.resumeWithException(t)
    }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (d) {
        0 -> {
        // A 2xx status with an empty body is an error in this mode, because the caller expects a
        // non-null value.
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body != null) {
                e.resume(body)
            } else {
                // Retrofit tags the requests it builds with an Invocation, which is used here to
                // name the called method in the message.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val exception = KotlinNullPointerException(
                    "Response from " +
                            ApiService::class.java.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null")
                e.resumeWithException(exception)
            }
        } else {
            e.resumeWithException(HttpException(response))
        }
    }
        // A null body passes through in this mode. Only non-2xx statuses become an HttpException.
        1 -> {
        if (response.raw().isSuccessful) {
            e.resume(response.body())
        } else {
            e.resumeWithException(HttpException(response))
        }
    }
        else -> e.resume(response)
    }
    }
}
