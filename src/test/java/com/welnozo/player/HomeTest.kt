/*
 * Robolectric tests of the home screen, its menu and its toolbar actions against an XtreamServer
 * and a BackendServer, read through visible texts and descriptions from AppDriver. withHome starts
 * both servers, can switch the UI mode to television before the app starts, and waits for the
 * weekly row and its first movie. castOf is the expected movie order, and each movie's cast text
 * shows that its detail screen is open. back and featuredShown both depend on the "Top Semanal"
 * heading to tell the pager apart from the rest of the screen.
 */
package com.welnozo.player

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.iptv.network.NetworkConfig
import app.iptv2.IptvViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.XtreamServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * The application context shares preferences and system services with the app under test.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The stand-in's movies with a cover, newest first, and each one's cast (shown by its detail). */
    private val castOf = linkedMapOf(
        "Familia Maluca" to "Joao Pinto, Karla Dias",
        "Corrida Mortal" to "Diego Alves, Eva Rocha",
        "Missao Final" to "Ana Lima, Bruno Costa",
        "Rindo a Toa" to "Gabi Melo, Hugo Reis",
    )

    private fun AppDriver.viewModel() = ViewModelProvider(activity)[IptvViewModel::class.java]

    /**
     * After going back, the wait for the heading confirms that home is showing again.
     */
    private fun AppDriver.back() {
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText("Top Semanal")
    }

    /** The featured movie whose title the TV pager shows. */
    private fun AppDriver.featuredShown() = texts().takeWhile { it != "Top Semanal" }.single { it in castOf }

    private fun withHome(tv: Boolean = false, test: (AppDriver, XtreamServer) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                // Setting the shadow's mode before the app starts lets the app see a television
                // from its first screen.
                if (tv) shadowOf(context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
                    .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
                AppDriver().use { app ->
                    app.waitForText("Top Semanal")
                    app.waitForText("Familia Maluca")
                    test(app, xtream)
                }
            }
        }
    }

    @Test
    fun homeShowsTheFeaturedPagerAndTheWeeklyTopWithoutTheHiddenGroupAndACardOpensItsMovie() = withHome { app, _ ->
        // the pager's cover of the newest movie (before it moves on), then the row's covers
        assertEquals(listOf("Familia Maluca", "Familia Maluca") + castOf.keys.drop(1), app.descriptions().filter { it in castOf })
        // After the heading, ranks and titles alternate.
        val ranked = app.texts().dropWhile { it != "Top Semanal" }.drop(1)
        assertEquals(listOf("1", "Familia Maluca", "2", "Corrida Mortal", "3", "Missao Final", "4", "Rindo a Toa"), ranked)
        // The adult movie is loaded but shown nowhere on home.
        assertTrue(app.viewModel().movies.value.any { it.name == "Filme Adulto" })
        assertFalse("Filme Adulto" in app.texts() + app.descriptions())

        app.click("Corrida Mortal")
        app.waitForText("Diego Alves, Eva Rocha")
        // Opening the detail screen must take home off the screen.
        app.waitUntil("the home left behind") { "Top Semanal" !in app.texts() }
    }

    @Test
    fun onTvThePagerShowsItsMovieAdvancesByItselfAndAssistirAndDetalhesOpenIt() = withHome(tv = true) { app, _ ->
        app.waitForText("Ferias em familia que saem do controle.")
        assertTrue("2022  ·  Comedia" in app.texts())
        assertEquals("Familia Maluca", app.featuredShown())
        // The 20-second wait covers the pager moving to the next movie by itself.
        app.waitForText("Pilotos disputam uma corrida sem regras.", 20_000)
        assertEquals("Corrida Mortal", app.featuredShown())

        for (button in listOf("Detalhes", "Assistir")) {
            // The featured movie is read again before each button, because the pager may have
            // moved on.
            val movie = app.featuredShown()
            app.click(button)
            app.waitForText(castOf.getValue(movie))
            assertTrue("Elenco" in app.texts())
            app.back()
        }
    }

    @Test
    fun whenTheFeaturedListShrinksBelowThePagersPageAMovieStillListedShows() = withHome(tv = true) { app, _ ->
        app.waitForText("Pilotos disputam uma corrida sem regras.", 20_000)
        val vm = app.viewModel()
        // The list shrinks to one movie while the pager is on its second page, which no longer
        // exists.
        vm.moviesMutable.value = vm.moviesMutable.value.filter { it.name == "Familia Maluca" }
        app.waitForText("Ferias em familia que saem do controle.")
        // The weekly row also shrinks to the one movie left.
        assertEquals(listOf("1", "Familia Maluca"), app.texts().dropWhile { it != "Top Semanal" }.drop(1))
    }

    @Test
    fun eachMenuEntryOpensItsScreen() = withHome { app, _ ->
        for ((entry, shown) in listOf(
            "Canais" to "Canais ao Vivo", "Filmes" to "Todos os Filmes", "Séries" to "Todas as Séries",
            "Buscar" to "Digite para buscar", "Contas" to "Selecione Nova Conta para adicionar", "Config" to "Configuracoes",
        )) {
            // Each entry must show its screen's text, and back must return to home, before the
            // next entry is tried.
            app.click(entry)
            app.waitForText(shown)
            app.back()
        }
    }

    @Test
    fun atualizarReloadsTheContentAndDnsStoresTheChosenMode() = withHome { app, xtream ->
        val loads = xtream.requests.count { "action=get_vod_streams" in it }
        app.click("Atualizar")
        app.waitUntil("the reload") { xtream.requests.count { "action=get_vod_streams" in it } > loads }
        // The toast counts 6 channels, 5 movies and 3 series, as loaded from the server's data.
        app.waitUntil("the reload's outcome") { ShadowToast.getTextOfLatestToast() == "Lista atualizada! 6 canais, 5 filmes, 3 series" }

        val prefs = context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)
        // Each choice is checked in both the stored preference and NetworkConfig's current mode.
        for ((label, mode) in listOf("Google" to "google", "Sistema" to "system")) {
            app.click("DNS")
            app.waitForText("OpenDNS")
            assertTrue(app.texts().containsAll(listOf("Sistema", "Cloudflare", "Google")))
            app.click(label)
            app.waitUntil("the dialog closed") { "OpenDNS" !in app.texts() }
            assertEquals(mode, prefs.getString("iptv_dns_mode", null))
            assertEquals(mode, NetworkConfig.dnsMode)
        }
    }

    @Test
    fun withNoAccountHomeSendsTheUserToAccounts() {
        BackendServer().start().use { backend ->
            StandIns.pointAppAt(backend)
            AppDriver().use { app ->
                app.waitForText("Selecione Nova Conta para adicionar")
                assertTrue(app.viewModel().needsSetup.value)
            }
        }
    }
}
