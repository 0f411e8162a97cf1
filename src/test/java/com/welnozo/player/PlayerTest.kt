/*
 * Drives the player end to end under Robolectric against a local Xtream server and backend.
 * withApp starts both servers, stores an empty watch history and clears the user-agent and
 * buffer-size settings. It then writes the given settings, launches the app, waits for home and
 * passes on the driver, the Xtream server and the activity's IptvViewModel. Tests cover resuming
 * and saving a movie, live preview and full-screen zapping, error display, the fall-back to
 * transport stream, settings reaching ExoPlayer, the controls' hiding, focus and seeking, and the
 * track buttons. Checks read the server's requests and headers, screen texts and content
 * descriptions, the window's cutout mode and the player holder.
 */
package com.welnozo.player

import android.content.Context
import android.view.KeyEvent
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES as SHORT_EDGES
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.iptv2.IptvViewModel
import com.google.gson.Gson
import com.welnozo.player.data.models.ContentType
import com.welnozo.player.data.models.StreamFormat
import com.welnozo.player.data.models.WatchHistoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.XtreamServer

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The settings map goes straight into iptv_prefs before the app starts.
     */
    private fun withApp(settings: Map<String, Any> = emptyMap(), test: (AppDriver, XtreamServer, IptvViewModel) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                val prefs = context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit()
                    .putString("iptv_watch_history", Gson().toJson(emptyList<WatchHistoryItem>()))
                    .remove("iptv_user_agent").remove("iptv_buffer_size")
                // Int values are stored with putInt and anything else as its string. For example,
                // 30_000 goes in as an Int and "Sala TV/2.0" as a String.
                for ((key, value) in settings) if (value is Int) prefs.putInt(key, value) else prefs.putString(key, "$value")
                prefs.commit()
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca", 60_000)
                    test(app, xtream, ViewModelProvider(app.activity)[IptvViewModel::class.java])
                }
            }
        }
    }

    /** Opens the live TV screen on [category]. */
    private fun AppDriver.liveTv(category: String) {
        click("Canais")
        waitForText("Canais ao Vivo")
        // The category is clicked only once the live list has loaded.
        click(category)
    }

    /** Opens the series [name] found with the search, on its first season. */
    private fun AppDriver.series(name: String) {
        click("Buscar")
        type(name)
        waitForText(name)
        click(name)
        // "Temporada 1" appears once the series screen is open on its first season.
        waitForText("Temporada 1")
    }

    @Test
    fun aMovieResumesAtItsStoredPositionShowsItsTitleAndLeavingSavesIt() = withApp { app, xtream, vm ->
        val url = vm.repository.movies.first { it.id == "1000" }.streamUrl
        // A position of 1_000 in a duration of 2_000 is 50%, which makes the detail offer
        // "Continuar (50%)".
        vm.addToWatchHistory(url, "Familia Maluca", "", 1_000, 2_000, ContentType.MOVIE, url)
        app.click("Familia Maluca")
        app.click("Continuar (50%)")
        app.waitUntil("the stream request") { xtream.requests.any { "/movie/demo/demo123/1000." in it } }
        app.waitForText("Familia Maluca")
        // The player is asked to start at the stored position.
        assertEquals(1_000L, vm.playerHolder.startPositionMs)
        app.waitUntil("playing") { vm.playerHolder.isPlaying() }

        // Leaving the player is what writes the position back. settle gives that time to finish
        // before the history is read.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        val saved = vm.watchHistoryState.value.single()
        assertEquals(url, saved.contentId)
        assertEquals("Familia Maluca", saved.name)
        assertEquals(2_000L, saved.duration)
        // Playback began at 1_000 and only moves forward, so the saved position is at least that.
        assertTrue("position ${saved.position}", saved.position >= 1_000)
    }

    @Test
    fun theSecondTapOnALiveChannelPlaysItFullScreenAndUpDownZapWithoutSavingIt() = withApp { app, xtream, vm ->
        app.liveTv("Noticias")
        app.waitForText("Canal Noticias 1")
        // The first tap only previews the channel, which shows as a request for 101.m3u8.
        app.click("Canal Noticias 1")
        app.waitUntil("the preview") { xtream.requests.any { "/live/demo/demo123/101.m3u8" in it } }
        // The play count is taken before the second tap, to prove full screen reuses the running
        // preview.
        val plays = vm.playerHolder.playCount.value
        app.click("Canal Noticias 1")
        app.waitForText("▲ ▼ para trocar canal")
        assertTrue("Canal Noticias 1" in app.texts())
        assertEquals("the preview goes on", plays, vm.playerHolder.playCount.value)
        // full screen, into the display cutout
        assertEquals(SHORT_EDGES, app.activity.window.attributes.layoutInDisplayCutoutMode)

        // DPAD_DOWN zaps to the next channel in the list, 102.
        app.press(KeyEvent.KEYCODE_DPAD_DOWN)
        app.waitUntil("the next channel") { xtream.requests.any { "/live/demo/demo123/102.m3u8" in it } }
        app.waitForText("Canal Noticias 2")
        // 101 was already requested for the preview, so going back is detected by a new request
        // for it rather than by any request.
        val played = xtream.requests.count { "/live/demo/demo123/101.m3u8" in it }
        app.press(KeyEvent.KEYCODE_CHANNEL_DOWN)
        app.waitUntil("the channel before again") { xtream.requests.count { "/live/demo/demo123/101.m3u8" in it } > played }
        app.waitForText("Canal Noticias 1")

        // Back must restore the list and the default cutout mode.
        app.press(KeyEvent.KEYCODE_BACK)
        app.waitUntil("the list and the window as they were") {
            "Canais ao Vivo" in app.texts() && "▲ ▼ para trocar canal" !in app.texts() &&
                app.activity.window.attributes.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
        // Live channels are never added to the history.
        assertTrue(vm.watchHistoryState.value.isEmpty())
    }

    @Test
    fun aFailingStreamShowsThePlayersMessageAndIsNotTakenForItsEnd() = withApp { app, xtream, vm ->
        app.series("Cidade Sombria")
        app.click("Cidade Sombria - S01E03") // its file is missing
        app.waitForText("Canal indisponivel no momento. Tente novamente mais tarde.")
        // The request for 3013 shows the load was attempted before the error appeared.
        assertTrue(xtream.requests.any { it.startsWith("/series/demo/demo123/3013.") })
        // The failure must not be saved as a finished episode.
        assertTrue("no end of stream saved", vm.watchHistoryState.value.isEmpty())
    }

    @Test
    fun aLiveStreamThatIsNoHlsPlaylistIsPlayedAgainAsTransportStream() = withApp { app, xtream, vm ->
        app.liveTv("Variedades")
        app.waitForText("Canal Retro")
        app.longClick("Canal Retro")
        // its audio track read from the stream as TS
        app.waitUntil("the stream read as TS") { vm.playerHolder.getAudioTracks().isNotEmpty() }
        assertEquals(StreamFormat.TS, vm.playerHolder.streamFormat)
        // At least two requests for 106.m3u8 are expected: the first read as HLS, then another
        // read as TS.
        assertTrue(xtream.requests.count { it.startsWith("/live/demo/demo123/106.m3u8") } >= 2)
        assertTrue("Canal Retro" in app.texts())
        assertNull(vm.playerHolder.exoPlayer!!.playerError)
    }

    @Test
    fun theUserAgentAndBufferSizeOfSettingsReachThePlayer() =
        withApp(mapOf("iptv_user_agent" to "Sala TV/2.0", "iptv_buffer_size" to 30_000)) { app, xtream, vm ->
            app.click("Familia Maluca")
            app.click("Assistir")
            app.waitUntil("the stream request") { xtream.requests.any { "/movie/demo/demo123/1000." in it } }
            // requestHeaders runs parallel to requests, so the same index picks this request's
            // headers.
            val request = xtream.requests.indexOfFirst { "/movie/demo/demo123/1000." in it }
            assertEquals(listOf("Sala TV/2.0"), xtream.requestHeaders[request]["User-agent"])
            // the player's load control keeps 30 s buffered at least
            val exo = vm.playerHolder.exoPlayer!!
            // Reads private fields by reflection, so the check depends on the field names inside
            // ExoPlayer's implementation.
            fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
            // The 30_000 ms setting arrives as 30_000_000 microseconds.
            assertEquals(30_000_000L, exo.field("internalPlayer").field("loadControl").field("minBufferUs"))
        }

    /** Plays the first episode of "Aventuras Animadas" (90 s) until the controls have hidden. */
    private fun AppDriver.playingWithoutControls(vm: IptvViewModel) {
        series("Aventuras Animadas")
        click("Aventuras Animadas - S01E01")
        // The player title joins the series name to the episode name, which already starts with
        // the series name.
        waitForText("Aventuras Animadas - Aventuras Animadas - S01E01")
        // playing as the screen counts it: the paced stream may leave the player buffering now and then
        waitUntil("playing") { vm.playerHolder.exoPlayer?.playWhenReady == true }
        // The title text vanishing from the screen shows the controls have hidden.
        waitUntil("the controls hidden") { "Aventuras Animadas - Aventuras Animadas - S01E01" !in texts() }
    }

    @Test
    fun theControlsHideWhilePlayingOkShowsThemAndThenPausesAndPlays() = withApp { app, _, vm ->
        app.playingWithoutControls(vm)
        // With the controls hidden, the first OK only brings them back and playback goes on.
        app.press(KeyEvent.KEYCODE_DPAD_CENTER)
        app.waitForText("Aventuras Animadas - Aventuras Animadas - S01E01")
        assertTrue("still playing", vm.playerHolder.exoPlayer!!.playWhenReady)

        app.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Once paused, the focused button's description turns to "Reproduzir".
        app.waitUntil("paused") { "Reproduzir" in app.descriptions() }
        assertFalse(vm.playerHolder.exoPlayer!!.playWhenReady)
        app.click("Reproduzir")
        app.waitUntil("playing again") { vm.playerHolder.exoPlayer!!.playWhenReady && "Pausar" in app.descriptions() }
    }

    @Test
    fun theTimelineSeeksByKeysAndByTaps() = withApp { app, _, vm ->
        app.playingWithoutControls(vm)
        val exo = vm.playerHolder.exoPlayer!!
        app.press(KeyEvent.KEYCODE_DPAD_CENTER) // the controls, play/pause in focus
        app.press(KeyEvent.KEYCODE_DPAD_CENTER) // pauses
        app.settle(600) // the timeline shows where it stopped

        // down to the timeline, then a step forward
        val paused = exo.currentPosition
        app.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // DPAD_DOWN moves focus to the timeline, and RIGHT seeks exactly 10 s forward.
        app.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(paused + 10_000, exo.currentPosition)

        // a tap in the middle of the bar seeks to the middle and plays on
        val times = app.bounds { Regex("\\d\\d:\\d\\d").matches(it) }
        // The bar is taken to lie 18 dp below the labels, and density turns that into pixels.
        val y = times.maxOf { it.bottom } + 18 * app.activity.resources.displayMetrics.density
        // The middle of the 90 s episode's bar is 45 s. The 45–47 s range leaves room for playback
        // after the seek.
        app.tap((times.minOf { it.left } + times.maxOf { it.right }) / 2, y)
        assertTrue(exo.playWhenReady)
        assertTrue("${exo.currentPosition}", exo.currentPosition in 45_000L..47_000L)
    }

    @Test
    fun downFromPlayPauseBeforeAMoviesDurationIsKnownLeavesTheControlsAsTheyAre() = withApp { app, xtream, vm ->
        val gate = java.util.concurrent.CountDownLatch(1)
        // Holding the movie reply keeps the duration unknown. The finally opens the gate even when
        // an assertion fails.
        xtream.movieGate = gate
        try {
            app.click("Familia Maluca")
            app.click("Assistir")
            app.waitUntil("the stream request") { xtream.requests.any { "/movie/demo/demo123/1000." in it } }
            app.waitForText("Familia Maluca")
            // A duration of 0 means none is known yet.
            assertEquals(0L, vm.playerHolder.getDurationMs())
            // no timeline yet, so down from play/pause leads to no focus target that isn't there
            // (which Compose reports on the standard output)
            val out = System.out
            // Captures the standard output only during the key press, and the finally restores it
            // whatever happens.
            val printed = java.io.ByteArrayOutputStream()
            System.setOut(java.io.PrintStream(printed, true))
            try { app.press(KeyEvent.KEYCODE_DPAD_DOWN) } finally { System.setOut(out) }
            assertFalse(printed.toString(), "FocusRequester is not initialized" in printed.toString())
            // The controls must still offer the play/pause button after the press.
            assertTrue(app.descriptions().toString(), "Pausar" in app.descriptions() || "Reproduzir" in app.descriptions())
        } finally {
            gate.countDown()
        }
    }

    @Test
    fun theAudioAndSubtitleButtonsSayWhenThereIsNoOtherTrack() = withApp { app, _, _ ->
        app.click("Familia Maluca")
        app.click("Assistir")
        // Waits until a time label reads 00:02, so the stream has loaded before the track buttons
        // are tried.
        app.waitForText("00:02")
        app.click("Áudio")
        // With only one audio track, the button answers with a toast instead of a track list.
        app.waitUntil("the audio message") { ShadowToast.getTextOfLatestToast() == "Sem faixas de áudio alternativas" }
        app.click("Legenda")
        app.waitUntil("the subtitle message") { ShadowToast.getTextOfLatestToast() == "Sem legendas disponíveis" }
    }
}
