/*
 * Restores content from saved credentials and tries the local cache first. A cache hit publishes
 * state at once and then launches a URL revalidation and a non-silent config check in the
 * background. On a miss, activateAccount may supply a new server URL, which is saved when it
 * differs. Content is then loaded from the server. selectedMutable becomes false whenever no
 * credentials exist or the server load fails.
 */
package app.iptv2

import android.util.Log
import app.iptv.data.LoadFromCacheCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tries to load all content from the local cache.
 * If the cache is empty, fetches from the server using saved credentials.
 */
internal class LoadContentAction(
    private val vm: IptvViewModel
) {

    suspend operator fun invoke() {
        val loadingMutable = vm.loadingMutable
        val selectedMutable = vm.selectedMutable
        val store = vm.store
        val repository = vm.repository
        loadingMutable.value = true

        val savedUrl = store.getServerUrl()
        val savedUser = store.getUsername()
        val savedPass = store.getPassword()

        Log.d("IPTV", "loadContent: server='$savedUrl' user='$savedUser'")

        // Only the URL and the username must be non-empty; an empty password still proceeds.
        if (savedUrl.isEmpty() || savedUser.isEmpty()) {
            Log.w("IPTV", "loadContent: no credentials found")
            selectedMutable.value = false
            loadingMutable.value = false
            return
        }

        // Try cache first
        val cacheHit = withContext(Dispatchers.IO) { LoadFromCacheCoroutine(repository, null).invoke(this, null) == true }
        if (cacheHit) {
            Log.d("IPTV", "loadContent CACHE HIT: live=${repository.liveChannels.size} movies=${repository.movies.size} series=${repository.series.size}")
            vm.publishRepositoryState()
            vm.loadChannels()
            // Loading is cleared before the background jobs start, so the cached content shows
            // while the URL and config checks run.
            loadingMutable.value = false
            // Background revalidation of the server URL
            vm.viewModelScope.launch { vm.revalidateServerUrl() }
            // Background config check
            vm.viewModelScope.launch { vm.checkClientConfig(silent = false) }
            return
        }

        // Cache empty — fetch from API
        Log.d("IPTV", "loadContent: cache empty, fetching from server")

        // Revalidate server URL
        var serverUrl = vm.activateAccount() ?: savedUrl
        // This is a plain string comparison. Unlike the refresh path, the store is not cleared
        // before the new URL is saved.
        if (serverUrl != savedUrl) {
            Log.w("IPTV", "loadContent: server URL changed '$savedUrl' -> '$serverUrl'")
            store.saveCredentials(serverUrl, savedUser, savedPass)
        }

        val result = repository.loadContent(serverUrl, savedUser, savedPass)

        val error = result.exceptionOrNull()
        if (error != null) {
            Log.e("IPTV", "loadContent FAILED: ${error.message}", error)
            vm.statusState.value = error.message
            selectedMutable.value = false
        } else {
            Log.d("IPTV", "loadContent SUCCESS: live=${repository.liveChannels.size} movies=${repository.movies.size} series=${repository.series.size}")
            vm.publishRepositoryState()
            vm.loadChannels()
            // This path runs the config check with silent set to true, while the cache-hit path
            // uses false.
            vm.viewModelScope.launch { vm.checkClientConfig(silent = true) }
        }

        loadingMutable.value = false
    }
}
