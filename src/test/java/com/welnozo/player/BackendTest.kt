/*
 * Checks the app's calls to the activation backend and how it finds that backend, against local
 * servers that record every request. Each test starts the servers, points the app at them and
 * waits for the home screen. It then calls the view model directly or changes static network
 * state. Tests that replace DomainManager's resolvers or NetworkConfig's DNS mode restore them in
 * a finally block, because that state lasts beyond one test. Requests are compared cut off at "
 * {", except the client-config request, whose body is checked in full.
 */
package com.welnozo.player

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.iptv.network.DnsProvider
import app.iptv.network.DohDns
import app.iptv.network.DomainManager
import app.iptv.network.DomainManager.DnsResolver
import app.iptv.network.NetworkConfig
import app.iptv2.IptvViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer
import standin.DohServer
import standin.XtreamServer

/** The app's calls to its maker's backend, which refuses them all, and how it finds that backend. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    /**
     * The preferences where DomainManager keeps its cached domain list, joined with |, and the
     * time of the lookup.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val apiConfig = context.getSharedPreferences("iptv_api_config", Context.MODE_PRIVATE)

    /**
     * Gives the activity's own view model, the same instance its screen uses.
     */
    private fun AppDriver.viewModel() = ViewModelProvider(activity)[IptvViewModel::class.java]

    @Test
    fun clientConfigAndServerRevalidationAskTheBackendAndEndQuietlyOnItsRefusal() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    app.waitUntil("the client config") { backend.requests.any { it.startsWith("POST /api/client-config") } }
                    // The config request carries an empty code and the content server's URL.
                    val config = "POST /api/client-config {\"code\":\"\",\"server_url\":\"${xtream.url}\"}"
                    // At startup the app first asks for activation, then for the client config;
                    // the backend refuses both.
                    assertEquals(listOf("POST /api/activate", config), backend.requests.map { if (it == config) it else it.substringBefore(" {") })

                    // As from the cache: the server URL is checked and the config asked again.
                    val vm = app.viewModel()
                    // Runs both suspend calls to completion on the test thread.
                    runBlocking {
                        vm.revalidateServerUrl()
                        vm.checkClientConfig(silent = false)
                    }
                    // The same pair of requests follows, so the two from startup are dropped
                    // before comparing.
                    assertEquals(listOf("POST /api/activate", config), backend.requests.drop(2).map { if (it == config) it else it.substringBefore(" {") })
                    assertEquals(xtream.url, vm.store.lastServer)
                    // The refusals set no error and show no warning, and the home screen stays.
                    assertNull(vm.errorMessage.value)
                    app.settle()
                    assertTrue("Familia Maluca" in app.texts())
                    assertFalse("Aviso" in app.texts())
                }
            }
        }
    }

    @Test
    fun heartbeatGoesEveryTwoHoursWithTheSessionTokenAndItsRefusalIsIgnored() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    val session = app.viewModel().prefs
                    // Without a session token there is no heartbeat.
                    runBlocking { session.sendHeartbeat() }
                    assertFalse(backend.requests.any { "heartbeat" in it })

                    // Stores a session token under the key the heartbeat reads.
                    session.prefs.edit().putString("iptv_device_token", "token-1").commit()
                    // runTest's virtual clock lets two hours pass at once, and backgroundScope
                    // ends the polling when the test body ends.
                    runTest {
                        session.startPolling(backgroundScope)
                        // 7,199,000 ms is one second short of two hours, so no heartbeat has gone
                        // yet. The next 2,000 ms cross the 7,200,000 ms mark.
                        advanceTimeBy(7_199_000)
                        runCurrent()
                        assertFalse(backend.requests.any { "heartbeat" in it })
                        advanceTimeBy(2_000)
                        runCurrent()
                        // The request is then awaited with the driver's real-time checks rather
                        // than virtual time.
                        app.waitUntil("the heartbeat") { backend.requests.any { "heartbeat" in it } }
                    }
                    // single also proves that exactly one heartbeat went out in the two hours.
                    val heartbeat = backend.requests.single { "heartbeat" in it }
                    assertEquals("POST /api/heartbeat {\"session_token\":\"token-1\",\"device_id\":\"${session.deviceId()}\"}", heartbeat)
                }
            }
        }
    }

    @Test
    fun backendDomainsComeFromTheFreshCacheElseFromATxtLookupOverDnsOverHttps() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                val port = backend.url.substringAfterLast(':')
                // The DoH server answers one TXT record naming two hosts. The second host has no
                // scheme.
                DohServer(mapOf("api.mirror-three.example TXT" to listOf("http://127.0.0.1:$port, 127.0.0.1:1"))).start().use { doh ->
                    val publicResolvers = DomainManager.dnsResolvers
                    DomainManager.dnsResolvers = listOf(DnsResolver("${doh.url}/dns-query", "application/dns-json"))
                    try {
                        StandIns.pointAppAt(backend, xtream)
                        AppDriver().use { app ->
                            app.waitForText("Familia Maluca")
                            // No lookup happens at startup: the domain list comes from the cache
                            // and holds only the backend URL.
                            assertEquals(emptyList<String>(), doh.requests)
                            assertEquals(listOf(backend.url), DomainManager.domains)

                            // An hour later the list is looked up again, and kept with its time.
                            apiConfig.edit().putLong("iptv_dns_timestamp", System.currentTimeMillis() - 3_600_001).commit()
                            runBlocking { DomainManager.refreshDomains() }
                        }
                        // One JSON-format query for the TXT name.
                        assertEquals(listOf("/dns-query?name=api.mirror-three.example&type=TXT"), doh.requests)
                        // The entry without a scheme gets https added, and the record's order is
                        // kept.
                        val expected = listOf("http://127.0.0.1:$port", "https://127.0.0.1:1")
                        assertEquals(expected, DomainManager.domains)
                        // The new list is saved joined with |, along with a timestamp from the
                        // last minute.
                        assertEquals(expected.joinToString("|"), apiConfig.getString("iptv_dns_domains", ""))
                        assertTrue(System.currentTimeMillis() - apiConfig.getLong("iptv_dns_timestamp", 0) < 60_000)
                    } finally {
                        DomainManager.dnsResolvers = publicResolvers
                    }
                }
            }
        }
    }

    @Test
    fun dnsModeStoredIsAppliedAtStartAndTheSwitchChangesTheClientsResolver() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                val prefs = context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)
                // The stored mode is read when the app starts.
                prefs.edit().putString("iptv_dns_mode", "opendns").commit()
                try {
                    AppDriver().use { app ->
                        app.waitForText("Familia Maluca")
                        // The shared client resolves names over DoH with the stored provider.
                        assertEquals(DnsProvider.OPENDNS, (NetworkConfig.httpClient.dns as DohDns).provider)
                        val vm = app.viewModel()
                        vm.setDnsMode("google")
                        assertEquals(DnsProvider.GOOGLE, (NetworkConfig.httpClient.dns as DohDns).provider)
                        // The same mode again keeps the client.
                        val client = NetworkConfig.httpClient
                        vm.setDnsMode("google")
                        // Setting the current mode again keeps the same client object.
                        assertSame(client, NetworkConfig.httpClient)
                        vm.setDnsMode("system")
                        // The system mode uses OkHttp's system resolver and is saved as the stored
                        // mode.
                        assertSame(Dns.SYSTEM, NetworkConfig.httpClient.dns)
                        assertEquals("system", prefs.getString("iptv_dns_mode", null))
                    }
                } finally {
                    // Resets the process-wide client so that later tests use the system resolver.
                    NetworkConfig.setDnsMode("system")
                }
            }
        }
    }
}
