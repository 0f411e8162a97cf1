package app.iptv.network

/**
 * What a fetch through the WebView gave: the HTTP status (0 when the request failed), the body,
 * the error message of a failed request, and whether the body is the raw response text.
 */
data class XhrResult(
    val code: Int,
    val body: String,
    val error: String?,
    val raw: Boolean,
) {
    val success: Boolean get() = error == null && code in 200..299
}
