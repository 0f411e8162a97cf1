package com.welnozo.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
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

    private fun withSearchScreen(test: (AppDriver) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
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
        assertEquals(listOf("Canais", "Esporte Mais", "Filmes", "Familia Maluca", "Séries", "Aventuras Animadas"), app.shown(*names))
        assertFalse("Digite para buscar" in app.texts())

        app.type("esporte")
        app.waitUntil("only the sports channels") { app.shown(*names) == listOf("Canais", "Esporte Total", "Esporte Mais") }

        app.type("xyz")
        app.waitUntil("no results") { app.shown(*names).isEmpty() }
        assertFalse("Digite para buscar" in app.texts())

        app.type("")
        app.waitForText("Digite para buscar")
        assertTrue(app.shown(*names).isEmpty())
    }

    @Test
    fun openingAResultAsksForItsRoute() = withSearchScreen { app ->
        // The detail and player routes belong to the movies, series and player screens; until
        // they are in the graph, navigation refuses them by name.
        fun routeOf(query: String, name: String): String {
            app.type(query)
            app.waitForText(name)
            return assertThrows(IllegalArgumentException::class.java) { app.click(name) }.message!!
        }
        routeOf("familia", "Familia Maluca").let { assertTrue(it, "route movie_detail/1000 " in it) }
        routeOf("noticias 1", "Canal Noticias 1").let {
            assertTrue(it, Regex("route player/http%3A%2F%2F127\\.0\\.0\\.1%3A\\d+%2Flive%2Fdemo%2Fdemo123%2F101\\.\\w+/Canal\\+Noticias\\+1/live ").containsMatchIn(it))
        }
        // the series detail is in the graph
        app.type("sombria")
        app.waitForText("Cidade Sombria")
        app.click("Cidade Sombria")
        app.waitForText("Temporada 1")
    }
}
