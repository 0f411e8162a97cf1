package app.iptv.network

import app.iptv.json.JsonParsing
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Without WebView mode the fetch runs on the IO dispatcher. Otherwise it runs as an XHR inside
 * the held WebView, and errors come back as status 0 with a message rather than as exceptions.
 */
suspend fun WebViewFetch(url: String): XhrResult {
    if (!WebViewHolder.useWebView) {
        return withContext(Dispatchers.IO) { fetchDirectly(url) }
    }
    return suspendCancellableCoroutine { cont ->
        val wv = WebViewHolder.webView
        if (wv == null) {
            // A missing WebView resumes with status 0 instead of leaving the coroutine suspended.
            cont.resume(XhrResult(0, "", "WebView not initialized", false))
            return@suspendCancellableCoroutine
        }

        // Backslashes are escaped first so the URL cannot close the JS string literal.
        val js = """
            (function() {
                var xhr = new XMLHttpRequest();
                xhr.open('GET', '${url.replace("\\", "\\\\").replace("'", "\\'")}', true);
                xhr.timeout = 60000;
                xhr.withCredentials = true;
                xhr.onload = function() {
                    window._iptv_xhr_result = JSON.stringify({s: xhr.status, b: xhr.responseText});
                };
                xhr.onerror = function() {
                    window._iptv_xhr_result = JSON.stringify({s: 0, e: 'Network error'});
                };
                xhr.ontimeout = function() {
                    window._iptv_xhr_result = JSON.stringify({s: 0, e: 'Timeout'});
                };
                window._iptv_xhr_result = null;
                xhr.send();
            })();
        """.trimIndent()

        wv.evaluateJavascript(js, {
            // The request runs on after the script that starts it: its result, a JSON string that
            // one of the handlers stores, is read every 100 ms, 65 s at most (the XHR's own timeout
            // is 60 s).
            fun read(tries: Int): Unit = wv.evaluateJavascript("window._iptv_xhr_result") { raw ->
                val cleanRaw = WebViewHolder.unescapeJson(raw)
                if (cleanRaw.isBlank() || cleanRaw == "null") {
                    if (tries > 0) WebViewHolder.mainHandler.postDelayed({ read(tries - 1) }, 100)
                    else cont.resume(XhrResult(0, "", "XHR timeout or empty response", false))
                    return@evaluateJavascript
                }
                val json = JsonParsing.parse(cleanRaw).asJsonObject
                // Only the onerror and ontimeout handlers set "e", and it takes precedence over
                // any status.
                val error = json.get("e")
                if (error != null) {
                    cont.resume(XhrResult(0, "", error.asString, false))
                    return@evaluateJavascript
                }
                // Missing fields default to status 0 and an empty body.
                val status = json.get("s")?.asInt ?: 0
                val body = json.get("b")?.asString ?: ""
                cont.resume(XhrResult(status, body, null, false))
            }
            read(650)
        })
    }
}

/** A plain GET through the app's client; a failed request gives status 0 and its message. */
private fun fetchDirectly(url: String): XhrResult = try {
    NetworkConfig.httpClient.newCall(Request.Builder().url(url).build()).execute().use { resp ->
        XhrResult(resp.code, resp.body?.string() ?: "", null, false)
    }
} catch (e: Exception) {
    XhrResult(0, "", e.message ?: "Network error", false)
}
