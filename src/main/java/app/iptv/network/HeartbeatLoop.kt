/*
 * After a two-hour wait, sends a heartbeat every two hours (7,200,000 ms) until the scope stops
 * being active.
 */
package app.iptv.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.HeartbeatLoop(session: DeviceIdProvider) {
    if (!isActive) return
    delay(7_200_000)
    while (true) {
        withContext(Dispatchers.IO) { session.sendHeartbeat() }
        if (!isActive) return
        delay(7_200_000)
    }
}
