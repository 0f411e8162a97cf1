/*
 * Refreshes the domain list at startup, ignoring any failure.
 */
package app.iptv2

import app.iptv.network.DomainManager

public suspend fun startupCoroutine() {
    try {
        DomainManager.refreshDomains()
    } catch (e: Exception) {
        // Failures are ignored
    }
}
