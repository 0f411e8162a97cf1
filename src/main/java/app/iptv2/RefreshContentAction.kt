/*
 * Reloads content from the server on demand with the saved credentials and reports the outcome
 * through postStatus. The server URL comes from activateAccount, falling back to the saved URL. On
 * success the repository state is published, channels are reloaded, and a status line with the
 * channel, movie and series counts is posted.
 */
package app.iptv2

import android.util.Log
import app.iptv2.IptvViewModel.Companion.normalizeServerUrl

/**
 * Refreshes content from the server.
 */
internal class RefreshContentAction(
    private val vm: IptvViewModel
) {

    suspend operator fun invoke() {
        vm.loadingMutable.value = true

        val store = vm.store
        val savedUrl = store.getServerUrl()
        val savedUser = store.getUsername()
        val savedPass = store.getPassword()

        if (savedUrl.isEmpty() || savedUser.isEmpty()) {
            vm.postStatus("Nenhuma conta configurada")
            vm.loadingMutable.value = false
            return
        }

        var serverUrl = vm.activateAccount() ?: savedUrl

        // Both URLs are normalized before they are compared, so differences that
        // normalizeServerUrl removes do not trigger the clear below.
        if (savedUrl.normalizeServerUrl() != serverUrl.normalizeServerUrl()) {
            Log.w("IPTV", "refreshContent: server URL changed '$savedUrl' -> '$serverUrl'")
            store.clear()
            // Credentials are written after clear, so the new URL and the existing user and
            // password are stored again whatever clear removes.
            store.saveCredentials(serverUrl, savedUser, savedPass)
        }

        val result = vm.repository.loadContent(serverUrl, savedUser, savedPass)

        val error = result.exceptionOrNull()
        if (error != null) {
            Log.e("IPTV", "refreshContent FAILED: ${error.message}")
            vm.postStatus("Erro ao atualizar: ${error.message}")
        } else {
            Log.d("IPTV", "refreshContent SUCCESS: live=${vm.repository.liveChannels.size} movies=${vm.repository.movies.size} series=${vm.repository.series.size}")
            vm.publishRepositoryState()
            vm.loadChannels()
            vm.postStatus("Lista atualizada! ${vm.repository.liveChannels.size} canais, ${vm.repository.movies.size} filmes, ${vm.repository.series.size} series")
        }

        // Loading is reset after both the success and the failure path.
        vm.loadingMutable.value = false
    }
}
