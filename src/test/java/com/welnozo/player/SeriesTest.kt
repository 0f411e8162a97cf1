/*
 * Exercises the series catalogue, the series detail and the start of an episode against a local
 * Xtream server and backend. atHome starts both servers, points the app at them, launches it and
 * waits up to 60 s for home before passing on the driver and the server. Tests cover the side-list
 * filters, the parental PIN before a restricted series is fetched, the continue-watching row,
 * seasons and episodes from get_series_info, the series context an episode leaves in
 * IptvViewModel, and the resume button. episodes() keeps screen texts shaped like "Name - S01E02",
 * without duplicates.
 */
package com.welnozo.player

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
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

@RunWith(RobolectricTestRunner::class)
class SeriesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Starts the app on the stand-ins' content, at home. */
    private fun atHome(test: (AppDriver, XtreamServer) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                AppDriver().use { app ->
                    // the first start in a test run is slow (the classes load)
                    app.waitForText("Familia Maluca", 60_000)
                    test(app, xtream)
                }
            }
        }
    }

    /** Opens the series catalogue from the home menu. */
    private fun AppDriver.openCatalogue() {
        click("Séries")
        waitForText("Buscar séries...")
    }

    /** The episode names on screen. */
    private fun AppDriver.episodes() = texts().filter { Regex(".* - S\\d\\dE\\d\\d").matches(it) }.distinct()

    @Test
    fun theCatalogueShowsTheSeriesAndFiltersThemByCategoryFavouritesAndSearch() {
        // The favourites set is stored before the app starts. The test expects "302" to be
        // Aventuras Animadas, the only series left under Favoritos.
        context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit().putStringSet("iptv_favorites", setOf("302")).commit()
        atHome { app, _ ->
            app.openCatalogue()
            val shown = app.texts()
            for (name in listOf("Todas as Séries", "Favoritos", "Drama", "Animacao", "Adultos", "Últimos Adicionados", "Series", "Cidade Sombria", "Aventuras Animadas", "Serie Adulta")) {
                assertTrue("$name in $shown", name in shown)
            }
            app.click("Drama")
            // Drama keeps Cidade Sombria but drops Aventuras Animadas and Serie Adulta.
            app.waitUntil("the Drama series only") { "Aventuras Animadas" !in app.texts() }
            assertTrue("Cidade Sombria" in app.texts() && "Serie Adulta" !in app.texts())

            app.click("Favoritos")
            app.waitUntil("the favourite series only") { "Cidade Sombria" !in app.texts() }
            assertTrue("Aventuras Animadas" in app.texts())

            // The search brings back Cidade Sombria, which Favoritos had hidden.
            app.type("sombria")
            app.waitUntil("the search results") { "Aventuras Animadas" !in app.texts() }
            assertTrue("Cidade Sombria" in app.texts())
        }
    }

    @Test
    fun aRestrictedSeriesOpensOnlyAfterTheParentalPin() = atHome { app, xtream ->
        app.openCatalogue()
        app.click("Serie Adulta")
        app.waitForText("Controle Parental")
        // No get_series_info request for 303 goes out before the PIN is accepted.
        assertFalse(xtream.requests.any { "series_id=303" in it })
        app.type("0000")
        // The episode count appears once the series info has loaded after unlocking.
        app.waitForText("1 episódios")
        assertTrue("Conteudo restrito para maiores de 18." in app.texts())
        assertTrue(xtream.requests.any { "action=get_series_info" in it && "series_id=303" in it })
    }

    @Test
    fun continueWatchingResumesAnEpisodeAndALongPressOffersToRemoveIt() = atHome { app, xtream ->
        val vm = ViewModelProvider(app.activity)[IptvViewModel::class.java]
        // Built on xtream.url, so the history entry points at this server's episode 3022.
        val stream = "${xtream.url}/series/demo/demo123/3022.mp4"
        // Here 60_000 is the position and 1_200_000 the duration.
        vm.addToWatchHistory(stream, "Aventuras Animadas - S01E02", "", 60_000, 1_200_000, ContentType.SERIES, stream)
        app.openCatalogue()
        app.waitForText("Continue Assistindo")
        app.longClick("Aventuras Animadas - S01E02")
        app.waitForText("Remover \"Aventuras Animadas - S01E02\" do Continue Assistindo?")
        app.click("Cancelar")
        // The dialog text starts with "Remover", so its absence means the dialog has closed.
        app.waitUntil("the dialog closed") { "Remover" !in app.texts() }

        // A plain click on the card plays the episode, shown by a request for its stream.
        app.click("Aventuras Animadas - S01E02")
        app.waitUntil("the episode's stream") { xtream.requests.any { it.startsWith("/series/demo/demo123/3022.mp4") } }
    }

    @Test
    fun aSeriesOpensWithItsSeasonsAndEpisodesFromTheServer() = atHome { app, xtream ->
        app.openCatalogue()
        app.click("Cidade Sombria")

        // Season 1 opens by default, and its three episodes give "3 episódios".
        app.waitForText("3 episódios")
        assertTrue(xtream.requests.any { "action=get_series_info" in it && "series_id=301" in it })
        val texts = app.texts()
        for (shown in listOf("Cidade Sombria", "2020", "Drama", "Temporada 1", "Temporada 2", "Segredos de uma cidade pequena.", "Um crime abala a cidade.")) {
            assertTrue("$shown in $texts", shown in texts)
        }
        assertEquals(listOf("Cidade Sombria - S01E01", "Cidade Sombria - S01E02", "Cidade Sombria - S01E03"), app.episodes())

        // Switching season swaps the episode list for that season's own.
        app.click("Temporada 2")
        app.waitForText("2 episódios")
        assertEquals(listOf("Cidade Sombria - S02E01", "Cidade Sombria - S02E02"), app.episodes())
    }

    @Test
    fun anEpisodeMakesItsSeasonTheSeriesContextAndAsksForThePlayerWithItsStream() = atHome { app, xtream ->
        app.openCatalogue()
        app.click("Cidade Sombria")
        app.waitForText("Cidade Sombria - S01E02")

        app.click("Cidade Sombria - S01E02")
        // The stream path carries the episode id 3012.
        app.waitUntil("the episode's stream") { xtream.requests.any { it.startsWith("/series/demo/demo123/3012.mp4") } }
        app.waitForText("Cidade Sombria - Cidade Sombria - S01E02")
        val context = ViewModelProvider(app.activity)[IptvViewModel::class.java].seriesContext!!
        assertEquals("Cidade Sombria", context.seriesName)
        assertEquals(listOf("3011", "3012", "3013"), context.episodes.map { it.id })
        // The series context holds only season 1's episodes, and S01E02 sits at index 1.
        assertEquals(1, context.currentIndex)
    }

    @Test
    fun theResumeButtonShowsTheWatchedPercentOfTheEpisodeInTheHistoryAndTheStarMarksAFavourite() = atHome { app, xtream ->
        val vm = ViewModelProvider(app.activity)[IptvViewModel::class.java]
        val stream = "${xtream.url}/series/demo/demo123/3014.mp4"
        // 300_000 of 1_200_000 is 25%, which the resume button shows as its label.
        vm.addToWatchHistory(stream, "Cidade Sombria - S02E01", "", 300_000, 1_200_000, ContentType.SERIES, stream)
        app.openCatalogue()
        app.click("Cidade Sombria")

        app.waitForText("25%")
        assertTrue("Cidade Sombria - S02E01" in app.texts())
        app.click("☆")
        app.waitForText("★")
        // The star marks series 301, Cidade Sombria, as a favourite.
        assertTrue(vm.isFavorite("301"))

        // (the stand-in's episode is 2 s long, so from 25% it ends at once and the next one follows)
        app.click("25%")
        // The context is already set to season 2's episodes right after the click, before any
        // stream request arrives.
        assertEquals(listOf("3014", "3015"), vm.seriesContext!!.episodes.map { it.id })
        app.waitUntil("the episode's stream") { xtream.requests.any { it.startsWith("/series/demo/demo123/3014.mp4") } }
    }
}
