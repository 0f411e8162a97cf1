/*
 * Activates the device with a user-entered code. It posts device details to the activation
 * endpoint. On a positive reply it stores any token, starts polling and passes the server URL to
 * onSuccess; otherwise it posts the server's message or the exception text as status.
 */
package app.iptv2

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.iptv.network.DomainManager
import com.google.gson.JsonObject

public suspend fun activationCoroutine(
    code: String,
    viewModel: IptvViewModel,
    onSuccess: (String) -> Unit,
) {
    viewModel.loadingMutable.value = true
    try {
        // One device id fills device_id, fingerprint and both headers.
        val hwid = viewModel.remoteApi.deviceId()
        val body = JsonObject().apply {
            addProperty("code", code.trim())
            addProperty("device_id", hwid)
            addProperty("platform", "android")
            addProperty("model", Build.MANUFACTURER + " " + Build.MODEL)
            addProperty("fingerprint", hwid)
            addProperty("app_version", "1.0.0")
            addProperty("timestamp", System.currentTimeMillis())
        }
        val customHeaders = mapOf(
            "X-Device-Id" to hwid,
            "X-Device-Fingerprint" to hwid,
        )
        val json = DomainManager.postRequest(
            endpoint = "/api/activate",
            body = viewModel.gson.toJson(body),
            customHeaders = customHeaders,
        ).data
        // A missing reply counts as failure, but a JSON null success throws in asBoolean and ends
        // in the catch.
        val success = json?.get("success")?.asBoolean ?: false
        val serverUrl = json?.get("server_url")?.asString
        if (success && !serverUrl.isNullOrEmpty()) {
            // The token is optional; activation proceeds without storing one.
            json?.get("token")?.asString?.let { token ->
                viewModel.store.setDeviceToken(token)
            }
            viewModel.remoteApi.startPolling(viewModel.viewModelScope)
            onSuccess(serverUrl)
        } else {
            val message = json?.get("message")?.asString ?: "Nao foi possivel ativar. Verifique o codigo e tente novamente"
            viewModel.postStatus(message)
        }
    } catch (exc: Exception) {
        viewModel.postStatus(exc.message ?: "Erro de conexao")
    }
    // Reached after success, rejection or any caught exception, so the loading flag is cleared on
    // all those paths.
    viewModel.loadingMutable.value = false
}
