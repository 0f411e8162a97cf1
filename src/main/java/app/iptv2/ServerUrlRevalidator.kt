/*
 * Checks whether the activation backend now reports a different server for the stored login, and
 * if so moves the login to that server. It reads the last login, asks
 * IptvViewModel.activateAccount for the server URL and compares both URLs after
 * normalizeServerUrl. On a change it clears the cache, stores the new login and reloads the
 * content through the view model.
 */
package app.iptv2

import android.util.Log

import app.iptv2.IptvViewModel.Companion.normalizeServerUrl

internal class ServerUrlRevalidator(
    private val viewModel: IptvViewModel
) {
    suspend fun revalidate() {
        try {
            val lastServerUrl = viewModel.store.lastServer
            val username = viewModel.store.lastUser
            val password = viewModel.store.lastPass

            // Any empty field ends the check before a request is sent.
            if (lastServerUrl.isEmpty() || username.isEmpty() || password.isEmpty()) return

            val newServerUrl = viewModel.activateAccount() ?: return

            val lastNormalized = lastServerUrl.normalizeServerUrl()
            val newNormalized = newServerUrl.normalizeServerUrl()

            if (lastNormalized == newNormalized) return

            Log.w("IPTV", "Server URL changed: '$lastServerUrl' -> '$newServerUrl'. Rebuilding cache.")
            // The new URL is saved before the reload, so later loads use it even if this reload
            // fails.
            viewModel.store.clearCache()
            viewModel.store.saveLastLogin(newServerUrl, username, password)

            viewModel.repository.loadFromXtream(newServerUrl, username, password)
                .onSuccess {
                    Log.d("IPTV", "Auto-refresh OK after server URL change")
                    viewModel.publishRepositoryState()
                    viewModel.loadChannels()
                    viewModel.postStatus("Servidor atualizado. Lista recarregada.")
                }
                .onFailure { e ->
                    Log.e("IPTV", "Auto-refresh FAILED: ${e.message}")
                }
        } catch (e: Exception) {
            // Any exception ends the check with only a debug log, and the caller sees nothing.
            Log.d("IPTV", "revalidateServerUrl skipped: ${e.message}")
        }
    }
}
