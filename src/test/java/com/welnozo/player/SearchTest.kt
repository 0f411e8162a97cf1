/*
 * Checks the global search screen. withSearchScreen starts the Xtream and backend servers, points
 * the app at them, waits for home and opens Buscar. It keeps the Xtream server in a field, so
 * tests can read its request log. shown() keeps just the section headers and the given names, in
 * screen order, so a test can assert how results group under Canais, Filmes and Séries.
 */
package com.welnozo.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendServer
import standin.XtreamServer

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val sections = listOf("Canais", "Filmes", "Séries")

    /** The section titles and the [names] on screen, in screen order. */
    private fun AppDriver.shown(vararg names: String) = texts().filter { it in sections || it in names }

    /**
     * Set inside withSearchScreen before each test body runs. Reading it earlier would throw.
     */
    private lateinit var xtream: XtreamServer

    private fun withSearchScreen(test: (AppDriver) -> Unit) {
        XtreamServer().start().use { server ->
            xtream = server
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, server)
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    app.click("Buscar")
                    app.waitForText("Digite para buscar")
                    test(app)
                }
            }
        }
    }

    @Test
    fun typingShowsTheMatchingChannelsMoviesAndSeriesInTheirListsAndAnEmptyQueryThePrompt() = withSearchScreen { app ->
        assertTrue("Buscar canais, filmes, séries..." in app.texts())
        val names = arrayOf("Esporte Mais", "Esporte Total", "Familia Maluca", "Missao Final", "Aventuras Animadas", "Cidade Sombria")

        app.type("MA")
        app.waitForText("Aventuras Animadas")
        // "MA" matches without regard to case. Esporte Mais, Familia Maluca and Aventuras Animadas
        // each appear under their own header, while Esporte Total and Cidade Sombria don't match.
        assertEquals(listOf("Canais", "Esporte Mais", "Filmes", "Familia Maluca", "Séries", "Aventuras Animadas"), app.shown(*names))
        assertFalse("Digite para buscar" in app.texts())

        app.type("esporte")
        // Only the Canais header remains, since Filmes and Séries have no match.
        app.waitUntil("only the sports channels") { app.shown(*names) == listOf("Canais", "Esporte Total", "Esporte Mais") }

        app.type("xyz")
        // With nothing found, even the headers go, yet the prompt stays hidden while text is in
        // the field.
        app.waitUntil("no results") { app.shown(*names).isEmpty() }
        assertFalse("Digite para buscar" in app.texts())

        app.type("")
        app.waitForText("Digite para buscar")
        assertTrue(app.shown(*names).isEmpty())
    }

    @Test
    fun openingAResultOpensItsScreen() = withSearchScreen { app ->
        app.type("familia")
        app.waitForText("Familia Maluca")
        app.click("Familia Maluca")
        app.waitForText("Ferias em familia que saem do controle.")

        // Back returns from the movie detail to the search results.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("the search again") { "Ferias em familia que saem do controle." !in app.texts() }
        app.type("noticias 1")
        app.waitForText("Canal Noticias 1")
        app.click("Canal Noticias 1")
        // Opening a channel result starts its live stream.
        app.waitUntil("the channel's stream") { xtream.requests.any { it.startsWith("/live/demo/demo123/101.m3u8") } }
        assertTrue(app.texts().toString(), "Canal Noticias 1" in app.texts())

        app.activity.onBackPressedDispatcher.onBackPressed()
        // After the channel, the search comes back with its query still in the field.
        app.waitForText("noticias 1")
        app.type("sombria")
        app.waitForText("Cidade Sombria")
        app.click("Cidade Sombria")
        // A series result opens the series screen on its first season.
        app.waitForText("Temporada 1")
    }
}
