/*
 * Runs the movies catalogue end to end under Robolectric, with a local Xtream server and backend
 * started for each test. withCatalogue starts both servers and points the app at them. It stores
 * the given watch history as Gson JSON, launches the app, waits for home, then opens Filmes before
 * handing the driver and the Xtream server to the test. Checks read the screen texts, the server's
 * request log, the latest toasts and the IptvViewModel taken from the activity.
 */
package com.welnozo.player

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.iptv2.IptvViewModel
import com.google.gson.Gson
import com.welnozo.player.data.models.ContentType
import com.welnozo.player.data.models.WatchHistoryItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import standin.BackendServer
import standin.XtreamServer

@RunWith(RobolectricTestRunner::class)
class MoviesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Starts the app against the stand-ins, on the movies catalogue. */
    private fun withCatalogue(history: List<WatchHistoryItem> = emptyList(), test: (AppDriver, XtreamServer) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                // commit() writes synchronously, so the history is stored before AppDriver starts
                // the activity that reads it.
                context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit()
                    .putString("iptv_watch_history", Gson().toJson(history)).commit()
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    app.click("Filmes")
                    app.waitForText("Todos os Filmes")
                    test(app, xtream)
                }
            }
        }
    }

    /**
     * A ViewModelProvider on the activity returns the instance already held in its ViewModelStore,
     * so the test reads the state the screens use.
     */
    private fun AppDriver.viewModel() = ViewModelProvider(activity)[IptvViewModel::class.java]

    @Test
    fun whileTheCategoriesLoadTheSideListShowsLoadingItemsRow() = XtreamServer().start().use { xtream ->
        BackendServer().start().use { backend ->
            StandIns.pointAppAt(backend, xtream)
            // The latch goes to the server as vodCategoriesGate, and the test expects the loading
            // row for as long as it stays closed.
            val gate = CountDownLatch(1).also { xtream.vodCategoriesGate = it }
            AppDriver("movies").use { app ->
                app.waitForText("Lista carregando,\npor favor aguarde...")
                // The gate opens only after the loading row was seen, so that state is observed
                // rather than raced past.
                gate.countDown()
                app.waitForText("Acao")
                assertFalse("Lista carregando,\npor favor aguarde..." in app.texts())
            }
        }
    }

    @Test
    fun catalogueShowsTheMoviesAndCategoriesAndFiltersByCategoryAndSearch() = withCatalogue { app, _ ->
        val shown = app.texts()
        for (name in listOf("Acao", "Comedia", "Adultos +18", "Missao Final", "Rindo a Toa", "Familia Maluca", "Últimos Adicionados")) {
            assertTrue("$name in $shown", name in shown)
        }
        app.click("Acao")
        // waitUntil polls until Rindo a Toa, which is outside Acao, has left the grid.
        app.waitUntil("the Acao movies only") { "Rindo a Toa" !in app.texts() }
        assertTrue(app.texts().containsAll(listOf("Filmes", "Missao Final", "Corrida Mortal")))

        app.click("Todos")
        // The match ignores case, since "ri" finds Rindo a Toa by its capital R. It also finds
        // Corrida Mortal but not Missao Final.
        app.type("ri", "")
        app.waitUntil("the search results") { "Missao Final" !in app.texts() }
        assertTrue(app.texts().containsAll(listOf("Rindo a Toa", "Corrida Mortal")))
    }

    @Test
    fun aCardOpensTheDetailWithTheServersInfoAndAssistirPlaysItsStream() = withCatalogue { app, xtream ->
        app.click("Familia Maluca")
        app.waitForText("Ferias em familia que saem do controle.")
        assertTrue(app.texts().containsAll(listOf("Luis Prado", "Joao Pinto, Karla Dias", "2022", "★ 7.0", "Assistir")))
        // The director, cast, year and rating come from the get_vod_info reply for vod_id 1000,
        // the id behind Familia Maluca.
        assertTrue(xtream.requests.any { "action=get_vod_info" in it && "vod_id=1000" in it })

        app.click("Assistir")
        // The trailing dot in the path lets any file extension after id 1000 match.
        app.waitUntil("the stream request") { xtream.requests.any { "/movie/demo/demo123/1000." in it } }
        app.waitForText("Familia Maluca")
    }

    @Test
    fun aCardInAChosenCategoryOpensItsOwnMovie() = withCatalogue { app, _ ->
        app.click("Acao")
        app.waitUntil("the Acao movies only") { "Rindo a Toa" !in app.texts() }
        // The expected synopsis is Missao Final's, so a card in a filtered grid must open the
        // movie it shows.
        app.click("Missao Final")
        app.waitForText("Um agente enfrenta sua ultima missao.")
    }

    @Test
    fun aRestrictedCategoryAsksForTheParentalPinFirst() = withCatalogue { app, _ ->
        app.click("Adultos +18")
        app.waitForText("Controle Parental")
        // Before the PIN, the restricted list must not already be on screen.
        assertFalse("Filme Adulto" in app.texts() && "Rindo a Toa" !in app.texts())
        // The wrong PIN is refused with a toast, and the dialog stays open for the next try.
        app.type("1234")
        app.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "PIN incorreto" }

        app.type("0000")
        app.waitUntil("the restricted category") { "Rindo a Toa" !in app.texts() && "Filme Adulto" in app.texts() }
        assertFalse("Controle Parental" in app.texts())
        // parentalUnlocked stays set on the view model after the dialog closes.
        assertTrue("unlocked for the session", app.viewModel().parentalUnlocked)
    }

    @Test
    fun cancelarKeepsAContinueWatchingItemAndRemoverTakesItOffTheRow() {
        val watched = WatchHistoryItem("http://x/movie/demo/demo123/201.mp4", "Missao Final", "", 30_000, 120_000, ContentType.MOVIE, "")
        withCatalogue(listOf(watched)) { app, _ ->
            val question = "Remover \"Missao Final\" do Continue Assistindo?"
            app.waitForText("Continue Assistindo")
            // A long press on a Continue Assistindo card asks before removing it.
            app.longClick("Missao Final")
            app.waitForText(question)
            app.click("Cancelar")
            // Cancelar must only close the dialog, so the row is still there afterwards.
            app.waitUntil("the dialog closed") { question !in app.texts() }
            assertTrue("Continue Assistindo" in app.texts())
            app.longClick("Missao Final")
            app.waitForText(question)
            app.click("Remover")
            app.waitUntil("the row gone") { "Continue Assistindo" !in app.texts() }
            // Remover clears the entry from the view model's history state too, not just from the
            // row, and confirms it with a toast.
            assertTrue(app.viewModel().watchHistoryState.value.isEmpty())
            assertTrue(ShadowToast.showedToast("Removido do historico"))
        }
    }
}
