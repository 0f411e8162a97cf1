package app.iptv.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the User-Agent and Accept headers,
 * and logs non-200 response bodies for debugging.
 */
class HeaderLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A User-Agent the caller set (a channel's or the configured one) is kept; Accept is
        // replaced.
        val requestWithUserAgent = originalRequest.newBuilder()
            .header("User-Agent", originalRequest.header("User-Agent") ?: "IPTV Player Android/1.0")
            .header("Accept", "application/json, text/plain, */*")
            .build()

        val response = chain.proceed(requestWithUserAgent)

        // Log non-200 response bodies for debugging (peekBody doesn't consume the stream)
        if (response.code != 200) {
            // Peeks at most 2048 bytes and logs at most 500 characters. Any non-200 code is
            // logged, including other 2xx codes.
            val bodyPreview = response.peekBody(2048).string().take(500)
            Log.e("IPTV_HTTP", "Response ${response.code} body: $bodyPreview")
        }

        return response
    }
}
