package com.welnozo.player

import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.iptv2.IptvViewModel
import com.google.gson.Gson
import com.welnozo.player.data.models.ContentType
import com.welnozo.player.data.models.WatchHistoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer
import standin.XtreamServer

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun withApp(history: List<WatchHistoryItem> = emptyList(), test: (AppDriver, XtreamServer, IptvViewModel) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit()
                    .putString("iptv_watch_history", Gson().toJson(history)).commit()
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    test(app, xtream, ViewModelProvider(app.activity)[IptvViewModel::class.java])
                }
            }
        }
    }

    /** Navigates with the NavHost's controller, found in the screen's composition (no screen leads to a live stream yet). */
    private fun AppDriver.navigate(route: String) {
        val seen = java.util.IdentityHashMap<Any, Unit>()
        fun find(o: Any?, depth: Int): NavController? {
            if (o == null || depth > 8 || seen.put(o, Unit) != null) return null
            if (o is NavController) return o
            val children: List<Any?> = when (o) {
                is Map<*, *> -> o.keys.toList() + o.values.toList()
                is Iterable<*> -> o.toList()
                is Array<*> -> o.toList()
                else -> generateSequence<Class<*>>(o.javaClass) { it.superclass }
                    .takeWhile { !it.name.startsWith("java.") }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { !it.type.isPrimitive && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                    .mapNotNull { f -> runCatching { f.isAccessible = true; f.get(o) }.getOrNull() }.toList()
            }
            return children.firstNotNullOfOrNull { find(it, depth + 1) }
        }
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // the composition the ComposeView keeps under a tag remembers the controller
        val composition = views(activity.window.decorView).firstNotNullOf { it.getTag(androidx.compose.ui.R.id.wrapped_composition_tag) }
        val nav = find(composition, 0) ?: error("no NavController")
        activity.runOnUiThread { nav.navigate(route) }
        settle()
    }

    private fun AppDriver.press(keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        settle()
    }

    private fun movieUrl(xtream: XtreamServer, id: String) = "${xtream.url.trimEnd('/')}/movie/demo/demo123/$id.mp4"

    @Test
    fun aMovieResumesAtItsStoredPositionShowsItsTitleAndLeavingSavesIt() {
        withApp { app, xtream, vm ->
            val url = vm.repository.movies.first { it.id == "1000" }.streamUrl
            vm.addToWatchHistory(url, "Familia Maluca", "", 1_000, 2_000, ContentType.MOVIE, url)
            app.click("Familia Maluca")
            app.click("Continuar (50%)")
            app.waitUntil("the stream request") { xtream.requests.any { "/movie/demo/demo123/1000." in it } }
            app.waitForText("Familia Maluca")
            assertEquals(1_000L, vm.playerHolder.startPositionMs)
            app.waitUntil("playing") { vm.playerHolder.isPlaying() }

            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
            val saved = vm.watchHistoryState.value.single()
            assertEquals(url, saved.contentId)
            assertEquals("Familia Maluca", saved.name)
            assertEquals(2_000L, saved.duration)
            assertTrue("position ${saved.position}", saved.position >= 1_000)
        }
    }

    @Test
    fun liveZappingPlaysTheNextChannelAndLiveIsNotSaved() = withApp { app, xtream, vm ->
        val channels = vm.repository.liveChannels
        vm.setChannels(0, channels)
        app.navigate("player/${Uri.encode(channels[0].url)}/${Uri.encode(channels[0].name)}/live")
        app.waitUntil("the first channel") { xtream.requests.any { "/live/demo/demo123/101.m3u8" in it } }
        app.waitForText("Canal Noticias 1")

        app.press(KeyEvent.KEYCODE_DPAD_DOWN)
        app.waitUntil("the next channel") { xtream.requests.any { "/live/demo/demo123/102.m3u8" in it } }
        app.waitForText("Canal Noticias 2")

        app.press(KeyEvent.KEYCODE_BACK)
        assertTrue(vm.watchHistoryState.value.isEmpty())
    }

    @Test
    fun aFailingStreamShowsTheErrorAndIsNotTakenForItsEnd() = withApp { app, xtream, vm ->
        app.navigate("player/${Uri.encode(movieUrl(xtream, "404"))}/${Uri.encode("Filme Perdido + Extras")}/movie")
        app.waitForText("Filme Perdido + Extras")
        app.waitForText("Canal indisponivel no momento. Tente novamente mais tarde.")
        assertTrue("no end of stream saved", vm.watchHistoryState.value.isEmpty())
    }
}
