/*
 * Checks the client configuration for the stored activation code and server. It posts both to the
 * client-config endpoint, compares the reply's content_version with a version stored per server,
 * and shows a server message once per message id. Every failure ends the check quietly, and the
 * outer catch only logs.
 */
package app.iptv2

import android.util.Log
import app.iptv.network.DomainManager
import com.google.gson.JsonNull
import com.google.gson.JsonObject

public suspend fun clientConfigCheck(viewModel: IptvViewModel, force: Boolean): Unit {
    try {
        val code = viewModel.store.getSetting("activationCode", "")
        val serverUrl = viewModel.store.lastServer
        // Skipped only when both are empty; either one alone is still sent.
        if (code.isEmpty() && serverUrl.isEmpty()) {
            return
        }
        val body = JsonObject().apply {
            addProperty("code", code)
            addProperty("server_url", serverUrl)
        }
        // A failed request ends the check silently
        val response = try {
            DomainManager.postRequest(
                endpoint = "/api/client-config",
                body = body.toString(),
                customHeaders = emptyMap<String, String>(),
            )
        } catch (e: Exception) {
            null
        }
        val json = response?.data ?: return
        // takeIf turns JSON nulls into defaults instead of letting asBoolean throw.
        val success = json.get("success")?.takeIf { it !is JsonNull }?.asBoolean ?: false
        if (!success) {
            return
        }
        val serverContentVersion = try {
            json.get("content_version")?.takeIf { it !is JsonNull }?.asInt ?: 0
        } catch (e: Exception) {
            0
        }
        val knownContentKey = "content_ver_" + serverUrl
        val localContentVersion = viewModel.store.getSetting(knownContentKey, "0").toIntOrNull() ?: 0
        // force records the server version without refreshing, even a lower one; unforced, local 3
        // and server 5 stores 5 and refreshes, while server 3 does nothing.
        if (force) {
            viewModel.store.putSetting(knownContentKey, serverContentVersion.toString())
        } else if (serverContentVersion > localContentVersion) {
            viewModel.store.putSetting(knownContentKey, serverContentVersion.toString())
            viewModel.refreshContent()
        }
        val messageObj = try {
            // A message that is not an object throws here and counts as no message.
            json.getAsJsonObject("message")
        } catch (e: Exception) {
            null
        }
        if (messageObj != null) {
            val enabled = messageObj.get("enabled")?.takeIf { it !is JsonNull }?.asBoolean ?: false
            val text = messageObj.get("text")?.takeIf { it !is JsonNull }?.asString ?: ""
            val id = messageObj.get("id")?.takeIf { it !is JsonNull }?.asString ?: ""
            // Storing the id first means a message with the same id is not shown again; an empty
            // id is compared like any other.
            if (enabled && text.length > 0 && id != viewModel.store.getSetting("client_msg_id", "")) {
                viewModel.store.putSetting("client_msg_id", id)
                viewModel.clientMessageMutable.value = text
            }
        }
    } catch (err: Exception) {
        Log.w("IPTV", "client-config check failed: " + err.message)
    }
}
