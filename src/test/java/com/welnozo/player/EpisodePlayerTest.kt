/*
 * Robolectric tests that drive episodes through the player against an XtreamServer, judging each
 * step by the stream paths the server was asked for and by the view model's seriesContext and
 * watch history. Every test goes through withSeries, which waits for home, finds the series with
 * the search, opens it at its season list and only then hands over the driver, the server and the
 * view model.
 */
package com.welnozo.player

import androidx.lifecycle.ViewModelProvider
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer
import standin.XtreamServer

/** Episodes in the player: previous/next, the next-episode card, the end of an episode. */
@RunWith(RobolectricTestRunner::class)
class EpisodePlayerTest {
    /** Starts the app and opens the series [name] found with the search. */
    private fun withSeries(name: String, test: (AppDriver, XtreamServer, IptvViewModel) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca", 60_000)
                    val vm = ViewModelProvider(app.activity)[IptvViewModel::class.java]
                    app.click("Buscar")
                    app.type(name)
                    app.waitForText(name)
                    // The click uses the search result's text, which is the series name.
                    app.click(name)
                    app.waitForText("Temporada 1")
                    test(app, xtream, vm)
                }
            }
        }
    }

    /**
     * Turns "/series/demo/demo123/3022.mp4" into "3022"; distinct keeps each id once, in order of
     * first request, so a repeated request does not change the list.
     */
    private fun XtreamServer.episodes() = requests.filter { it.startsWith("/series/") }.map { it.substringAfterLast('/').substringBefore('.') }.distinct()

    @Test
    fun nextPlaysTheNextEpisodesStreamAndStopsAfterTheLast() = withSeries("Aventuras Animadas") { app, xtream, vm ->
        app.click("Aventuras Animadas - S01E02")
        // 3022 is the stream of S01E02.
        app.waitUntil("the episode's stream") { xtream.episodes() == listOf("3022") }
        app.waitUntil("the controls") { "Próximo episódio" in app.descriptions() }

        app.click("Próximo episódio")
        app.waitUntil("the next episode's stream") { xtream.episodes() == listOf("3022", "3023") }
        app.press(android.view.KeyEvent.KEYCODE_DPAD_CENTER) // the controls again
        // The player's title puts the series name in front of the episode's own name, which
        // already starts with it.
        app.waitForText("Aventuras Animadas - Aventuras Animadas - S01E03")
        // S01E03 is the last episode, so it has no next button.
        assertFalse("the last has no next", "Próximo episódio" in app.descriptions())

        app.click("Episódio anterior")
        // episodes() hides repeats, so the return to 3022 is seen by counting its requests.
        app.waitUntil("the episode before") { xtream.requests.count { it.startsWith("/series/demo/demo123/3022.") } > 1 }
        // Index 1 is the second episode, counted from zero.
        assertEquals(1, vm.seriesContext!!.currentIndex)
    }

    @Test
    fun theCardOffersTheNextEpisodeNearTheEndAndAgoraStartsIt() = withSeries("Aventuras Animadas") { app, xtream, vm ->
        val stream = "${xtream.url}/series/demo/demo123/3021.mp4"
        // The history entry records 75 000 of 90 000 ms, 15 s before the end, so the card can show
        // as soon as the episode opens.
        vm.addToWatchHistory(stream, "Aventuras Animadas - S01E01", "", 75_000, 90_000, ContentType.SERIES, stream)
        app.click("Aventuras Animadas - S01E01")
        app.waitForText("PROXIMO EPISODIO")
        // The card names the next episode and counts down.
        assertTrue(app.texts().containsAll(listOf("Aventuras Animadas - S01E02", "Em 8s")))

        app.click("Agora")
        // Agora closes the card at once, before the next stream is requested.
        assertFalse("PROXIMO EPISODIO" in app.texts())
        app.waitUntil("the next episode's stream") { xtream.episodes() == listOf("3021", "3022") }
        assertEquals(1, vm.seriesContext!!.currentIndex)
    }

    @Test
    fun atTheEndOfAnEpisodeTheNextOnePlaysUntilTheLastAndEachIsSaved() = withSeries("Cidade Sombria") { app, xtream, vm ->
        app.click("Temporada 2")
        app.waitForText("Cidade Sombria - S02E01")
        app.click("Cidade Sombria - S02E01") // 2 s long, as its next one
        // Two history entries, one for each episode of the season.
        app.waitUntil("both episodes played and saved") { vm.watchHistoryState.value.size == 2 }
        // Waiting three more seconds shows that no stream is requested after the last episode.
        app.settle(3_000)
        assertEquals(listOf("3014", "3015"), xtream.episodes())
        val saved = vm.watchHistoryState.value.associate { it.contentId.substringAfterLast('/') to it.name }
        assertEquals(mapOf("3015.mp4" to "Cidade Sombria - Cidade Sombria - S02E02", "3014.mp4" to "Cidade Sombria - Cidade Sombria - S02E01"), saved)
    }
}
