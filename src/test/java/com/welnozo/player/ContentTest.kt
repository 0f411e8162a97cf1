/*
 * Robolectric tests of how the app loads, caches, filters and fetches content, each run against an
 * XtreamServer and a BackendServer started in this process and read back through AppDriver and
 * IptvViewModel. Every test starts its servers, calls StandIns.pointAppAt before starting the app,
 * then waits on visible text or view-model state before it asserts. The tests share
 * content_cache.json in the app's files directory: the server-down test needs a first run to write
 * it and deletes it later to see the failure without a cache. Two tests replace process-wide
 * objects (NetworkConfig.httpClient and the WebViewHolder flags) and restore them in finally
 * blocks, so later tests get the normal client.
 */
package com.welnozo.player

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import app.iptv.network.NetworkConfig
import app.iptv.network.WebViewHolder
import app.iptv.network.XhrResult
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import app.iptv2.IptvViewModel
import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer
import standin.XtreamServer
import java.io.File
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ContentTest {
    /**
     * The Robolectric application context is the one the app itself uses, so prefs and files
     * written here are the ones the app reads.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Read after a successful load, deleted in the server-down test and checked absent after a
     * refused login.
     */
    private val cacheFile = File(context.filesDir, "content_cache.json")

    /**
     * ViewModelProvider on the activity returns the activity-scoped instance that its screens use,
     * so its state matches what is on screen.
     */
    private fun AppDriver.viewModel() = ViewModelProvider(activity)[IptvViewModel::class.java]

    @Test
    fun startsWithTheStoredAccountAndLoadsItsContent() {
        // The nested use blocks close the backend before the Xtream server, even when an assertion
        // fails.
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                // Waiting for a movie title makes sure the load has ended before the view model is
                // read.
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    assertTrue("home after splash: ${app.texts()}", "Top Semanal" in app.texts())
                    val vm = app.viewModel()
                    // All six channels are present because parental control is off; with it on,
                    // the parental test expects 105 to be missing.
                    assertEquals(listOf("101", "102", "103", "104", "105", "106"), vm.repository.liveChannels.map { it.id })
                    // The adult category is listed here for the same reason.
                    assertEquals(listOf("Acao", "Comedia", "Adultos +18"), vm.movieCategoriesState.value.map { it.name })
                    // the history and episode states hold no category list
                    assertEquals(vm.watchHistoryState.value, vm.historyState.value)
                    // No series has been opened yet, so no episodes are loaded.
                    assertTrue(vm.episodesState.value.isEmpty())
                    assertTrue("cache written", cacheFile.readText().contains("Cidade Sombria"))
                    // every API request goes with the fetch's browser headers
                    val api = xtream.requests.zip(xtream.requestHeaders).filter { it.first.startsWith("/player_api.php") }.map { it.second }
                    // At least seven API calls are expected for one load; a request without the
                    // User-agent header throws on the !! rather than failing the assertion.
                    assertTrue(api.size >= 7 && api.all { it["User-agent"]!!.single().startsWith("Mozilla/5.0") && it["Accept"] == listOf("application/json, text/plain, */*") })
                    // the activation backend refused, so the stored server stays
                    assertTrue(backend.requests.any { it.startsWith("POST /api/activate") })
                }
            }
        }
    }

    @Test
    fun startsFromTheCacheWhenTheServerIsDownAndReportsTheFailureWithoutOne() {
        // The Xtream server is not in a use block because the test stops it partway through.
        BackendServer().start().use { backend ->
            val xtream = XtreamServer().start()
            StandIns.pointAppAt(backend, xtream)
            // The first run loads from the server and writes the cache.
            AppDriver().use { it.waitForText("Familia Maluca") }
            xtream.stop()

            // With the server stopped, this run can only find the movie in the cache.
            AppDriver().use { it.waitForText("Familia Maluca") }

            // With neither cache nor server left, the third run has nothing to show.
            cacheFile.delete()
            AppDriver().use { noCache ->
                val vm = noCache.viewModel()
                // Loading must have ended with a status set before the empty screen text is
                // checked.
                noCache.waitUntil("the failed load") { !vm.loadingState.value && vm.statusState.value != null }
                noCache.waitForText("Sem conteúdo")
                assertTrue(vm.moviesState.value.isEmpty())
                // the failed requests are logged without the account's password
                assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("fetchJsonOkHttp IOException") })
                assertFalse(ShadowLog.getLogs().any { "demo123" in it.msg })
            }
        }
    }

    @Test
    fun aServerThatCannotBeFoundIsReportedAsSuch() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                // commit writes synchronously, so the app reads this server address when it
                // starts.
                context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit().putString("iptv_last_server", "http://provider.invalid").commit()
                // a resolver that knows no such name (and asks no one)
                NetworkConfig.httpClient = NetworkConfig.buildClient(object : Dns {
                    // Any other host still goes to the system resolver, so the backend's own
                    // address resolves.
                    override fun lookup(hostname: String) = if (hostname == "provider.invalid") throw UnknownHostException(hostname) else Dns.SYSTEM.lookup(hostname)
                })
                // The finally block restores the client even if an assertion fails; otherwise
                // later tests in the same JVM would keep the custom resolver.
                try {
                    AppDriver().use { app ->
                        val vm = app.viewModel()
                        app.waitUntil("the failure") { vm.statusState.value != null }
                        // The UnknownHostException reaches the user as this message.
                        assertEquals("Servidor nao encontrado. Verifique o endereco", vm.statusState.value)
                    }
                } finally {
                    NetworkConfig.httpClient = NetworkConfig.buildClient(Dns.SYSTEM)
                }
            }
        }
    }

    @Test
    fun aPasswordWithTheUrlsOwnCharactersSignsInAndOpensTheStreams() {
        // Each of &, # and % has its own meaning inside a URL.
        val pass = "a&b#c%d"
        val data = File.createTempFile("xtream-data", ".json").apply { deleteOnExit() }
        // The replace needs the exact text with one space after the colon; if the data file is
        // formatted differently, nothing changes and the server keeps demo123.
        data.writeText(File("stubs/servers/standin/xtream-data.json").readText().replace("\"password\": \"demo123\"", "\"password\": \"$pass\""))
        XtreamServer(data).start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream, pass = pass)
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    val url = app.viewModel().repository.movies.first { it.id == "1000" }.streamUrl
                    // Each reserved character is percent-encoded, & to %26, # to %23 and % to %25,
                    // so the password stays a single path segment: a%26b%23c%25d.
                    assertEquals("${xtream.url}/movie/demo/a%26b%23c%25d/1000.mp4", url)
                    // A 200 from a HEAD request through the app's own client shows that the server
                    // decoded the segment back into the password.
                    NetworkConfig.httpClient.newCall(Request.Builder().url(url).head().build()).execute().use { assertEquals(200, it.code) }
                }
            }
        }
    }

    @Test
    fun throughTheWebViewAFetchWaitsUntilItsRequestHasEnded() {
        // The WebView holder is attached to the application context and switched on before the
        // fetch; the finally block switches it off again.
        WebViewHolder.attach(context)
        WebViewHolder.useWebView = true
        WebViewHolder.ready = true
        try {
            val page = shadowOf(WebViewHolder.webView)
            var result: XhrResult? = null
            // Robolectric's main looper runs nothing by itself, so the coroutine starts only when
            // the looper is idled.
            CoroutineScope(Dispatchers.Main).launch { result = WebViewHolder.fetch("http://127.0.0.1:1/player_api.php") }
            shadowOf(Looper.getMainLooper()).idle()
            page.lastEvaluatedJavascriptCallback.onReceiveValue("null") // the request is sent
            page.lastEvaluatedJavascriptCallback.onReceiveValue("null") // and not answered yet
            // Advancing the clock by 100 ms lets any delayed step of the fetch run; a null result
            // shows that two null answers neither ended it nor returned a value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertNull(result)
            // The answer comes as a JSON string literal holding an object, so Gson quotes and
            // escapes the object text; its s value becomes the result's 200 and its b text becomes
            // the body.
            page.lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson("""{"s":200,"b":"{\"user_info\":{\"auth\":1}}"}"""))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(XhrResult(200, """{"user_info":{"auth":1}}""", null, false), result)
        } finally {
            // Resetting the flag sends the next tests' fetches back through OkHttp.
            WebViewHolder.useWebView = false
            WebViewHolder.detach()
        }
    }

    @Test
    fun wrongPasswordIsRefusedAsTheServerSaysAndParentalControlLeavesAdultContentOut() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream, pass = "wrong")
                AppDriver().use { refused ->
                    val vm = refused.viewModel()
                    refused.waitUntil("the refusal") { vm.statusState.value != null }
                    assertEquals("Usuario ou senha incorretos. Verifique seus dados e tente novamente", vm.statusState.value)
                    // A refused login writes no cache.
                    assertFalse(cacheFile.exists())
                }

                // The same servers are reused, now with the right password.
                StandIns.pointAppAt(backend, xtream)
                // The flag is committed before the app starts, so the first load is already
                // filtered.
                context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit().putBoolean("iptv_parental_enabled", true).commit()
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    val filtered = app.viewModel()
                    // The adult category, channel 105 and the adult series are all left out, which
                    // differs from the unfiltered lists in the first test.
                    assertEquals(listOf("Acao", "Comedia"), filtered.movieCategoriesState.value.map { it.name })
                    assertEquals(listOf("101", "102", "103", "104", "106"), filtered.repository.liveChannels.map { it.id })
                    assertFalse(filtered.repository.series.any { it.name == "Serie Adulta" })
                }
            }
        }
    }
}
