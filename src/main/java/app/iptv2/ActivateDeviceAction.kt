/*
 * Activates the device against a remote endpoint and, on success, loads content from the server
 * URL that the endpoint returns. The one suspend call first sets the view model's loading and
 * status flows, then posts a JSON body built from the stored activation code and the device id.
 * Any token and expiry in the reply are stored before the HTTP status is checked. The status then
 * picks the path: an error message, a rate-limit message, or a check of the body's success flag
 * and server_url. On success it saves the credentials, loads content through the repository and
 * publishes the state.
 */
package app.iptv2

import android.content.SharedPreferences
import android.os.Build
import com.google.gson.JsonObject
import app.iptv.network.DomainManager
import androidx.lifecycle.viewModelScope

internal class ActivateDeviceAction(
    private val vm: IptvViewModel,
    private val username: String,
    private val password: String
) {
    /**
     * Each return path and the catch block set loadingMutable back to false. statusState carries
     * the error text shown to the user, and statusMutable carries progress text.
     */
    suspend operator fun invoke() {
        val loadingMutable = vm.loadingMutable
        val statusMutable = vm.statusMutable
        val statusState = vm.statusState
        loadingMutable.value = true
        // Clearing any earlier error first means a retry does not show a stale message next to the
        // new progress text.
        statusState.value = null
        statusMutable.value = "Buscando servidor..."
        try {
            val deviceId = vm.prefs.getDeviceId()
            val code = vm.store.getSetting("activationCode", "")
            val body = JsonObject().apply {
                addProperty("code", code)
                addProperty("device_id", deviceId)
                addProperty("platform", "android")
                addProperty("model", "${Build.MANUFACTURER} ${Build.MODEL}")
                // The fingerprint field and the fingerprint header send the same value as
                // device_id.
                addProperty("fingerprint", deviceId)
                addProperty("app_version", "1.0.0")
                addProperty("timestamp", System.currentTimeMillis())
            }
            val headers = mapOf(
                "X-Device-Id" to deviceId,
                "X-Device-Fingerprint" to deviceId
            )
            val activateResponse = DomainManager.postRequest(
                endpoint = "/api/activate",
                body = vm.gson.toJson(body),
                customHeaders = headers
            )
            val data = activateResponse.data
            val status = activateResponse.status
            // A null body ends the action at once, whatever the HTTP status was.
            if (data == null) {
                statusState.value = "Nao foi possivel conectar ao servidor de ativacao. Verifique sua internet"
                loadingMutable.value = false
                statusMutable.value = null
                return
            }
            val store = vm.store
            // Token and expiry are saved before the status branch, so a 403 reply that carries a
            // token still stores it.
            data.get("token")?.asString?.let { token ->
                store.saveToken(token)
            }
            data.get("expires_at")?.asString?.let { expiresAt ->
                try {
                    // A non-numeric expires_at throws here. That exception, and any failure of the
                    // SharedPreferences cast, is swallowed, and the stored expiry stays unchanged.
                    val expiresAtLong = expiresAt.toLong()
                    (store.sharedPreferences as SharedPreferences).edit().putLong("iptv_token_expires", expiresAtLong).apply()
                } catch (_: Exception) {
                }
            }
            // A status of 401, 403 or 404 goes to the final branch, which shows the server's
            // message. A status of 429 gets a fixed rate-limit message. Any other status, for
            // example 200 or 500, is judged only by the body's success and server_url fields.
            if (status != 401 && status != 403 && status != 404) {
                if (status == 429) {
                    statusState.value = "Muitas tentativas. Aguarde alguns minutos e tente novamente"
                    loadingMutable.value = false
                    statusMutable.value = null
                } else {
                    // A missing success field counts as false, so the action needs both success
                    // set to true and a non-empty server_url.
                    val success = data.get("success")?.asBoolean ?: false
                    val serverUrl = data.get("server_url")?.asString
                    if (!success || serverUrl.isNullOrEmpty()) {
                        statusState.value = data.get("message")?.asString ?: "Nao foi possivel obter o servidor. Tente novamente"
                        loadingMutable.value = false
                        statusMutable.value = null
                    } else {
                        statusMutable.value = "Carregando conteudo..."
                        // Credentials are saved before content loads, so they remain stored even
                        // if loadContent fails.
                        store.saveCredentials(serverUrl, username, password)
                        // prefs is started in viewModelScope, so whatever it launches can outlive
                        // this call.
                        vm.prefs.start(vm.viewModelScope)
                        val result = vm.repository.loadContent(serverUrl, username, password)
                        val error = result.exceptionOrNull()
                        if (error == null) {
                            vm.publishRepositoryState()
                            vm.selectedMutable.value = true
                            statusMutable.value = "Conectado com sucesso!"
                            vm.saveAccount("", serverUrl, username, password)
                            vm.loadChannels()
                        } else {
                            // When the Result's error has no message, a fixed fallback text is
                            // shown instead.
                            statusState.value = error.message ?: "Nao foi possivel carregar o conteudo. Verifique seus dados"
                        }
                        loadingMutable.value = false
                    }
                }
            } else {
                statusState.value = data.get("message")?.asString ?: "Aplicativo nao autorizado. Contate o suporte"
                loadingMutable.value = false
                statusMutable.value = null
            }
        } catch (e: Exception) {
            // This catch handles any exception from the request, from JSON access such as asString
            // on a non-primitive, or from loading.
            statusState.value = e.message ?: "Sem conexao com a internet. Verifique sua rede e tente novamente"
            loadingMutable.value = false
        }
    }
}
