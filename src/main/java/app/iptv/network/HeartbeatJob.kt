/*
 * Reports a live session by POSTing the stored device token and the device id to /api/heartbeat on
 * the first domain that answers a HEAD request. The reply is ignored, and every failure ends the
 * call silently.
 */
package app.iptv.network

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun HeartbeatJob(session: DeviceIdProvider) {
    val token = session.prefs
        .getString("iptv_device_token", "") ?: return
    // An empty token means no session, so nothing is sent.
    if (token.isEmpty()) return
    val working = try {
        withContext(Dispatchers.IO) { findWorkingDomain() } ?: return
    } catch (_: Exception) { return }
    try {
        val apiUrl = if (working.startsWith("http")) working else "https://$working"
        val body = JsonObject().apply {
            addProperty("session_token", token)
            addProperty("device_id", session.getDeviceId())
        }
        val req = Request.Builder()
            .url("$apiUrl/api/heartbeat")
            .post(session.gson.toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        NetworkConfig.httpClient.newCall(req).execute()
    } catch (_: Exception) { }
}
