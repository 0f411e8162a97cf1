/*
 * Robolectric tests of the live TV screen against an XtreamServer: categories, search, the
 * parental PIN, preview and full-screen player, favourites, recent channels and the programme
 * guide. Most tests go through withLiveTv, which starts both servers and an app already on the
 * live screen; tests that need a second app run use withStandIns and start each AppDriver
 * themselves, so favourites, recent channels and guide timing carry over between runs of one test.
 * Results are read from the channel names on screen, from toasts and from the request paths the
 * server recorded.
 */
package com.welnozo.player

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.iptv2.IptvViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.XtreamServer

@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    /**
     * Every channel, in the order the full list shows them; used to pick channel names out of the
     * screen texts.
     */
    private val channels = listOf("Canal Noticias 1", "Canal Noticias 2", "Esporte Total", "Esporte Mais", "Canal Adulto")

    /** The channel names on screen, in screen order. */
    private fun AppDriver.channelsShown() = texts().filter { it in channels }

    /** Opens the live screen from the home menu. */
    private fun AppDriver.openLiveTv() {
        // the first start of a run can be slow on a busy machine
        waitForText("Familia Maluca", 30_000)
        click("Canais")
        waitForText("Canais ao Vivo")
    }

    /**
     * Unlike home, the live screen has no fixed text to wait for, so back only lets the app
     * settle.
     */
    private fun AppDriver.back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * Both servers stay up for the whole test, across every app run inside it.
     */
    private fun withStandIns(test: (XtreamServer) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                test(xtream)
            }
        }
    }

    private fun withLiveTv(test: (AppDriver, XtreamServer) -> Unit) = withStandIns { xtream ->
        AppDriver().use { app ->
            app.openLiveTv()
            test(app, xtream)
        }
    }

    @Test
    fun theSidePanelListsTheLiveCategoriesAndAChosenCategoryShowsItsChannels() = withLiveTv { app, _ ->
        assertTrue(app.texts().containsAll(listOf("Todos", "Noticias", "Esportes", "Adultos", "Buscar canais...")))
        // No channel is listed until a category is chosen.
        assertTrue(app.channelsShown().isEmpty())

        app.click("Esportes")
        app.waitUntil("the sports channels") { app.channelsShown() == listOf("Esporte Total", "Esporte Mais") }
        app.click("Noticias")
        app.waitUntil("the news channels") { app.channelsShown() == listOf("Canal Noticias 1", "Canal Noticias 2") }
        app.click("Todos")
        app.waitUntil("every channel") { app.channelsShown() == channels }
    }

    @Test
    fun aRestrictedCategoryAsksForTheParentalPinFirst() = withLiveTv { app, _ ->
        app.click("Adultos")
        app.waitForText("Controle Parental")
        assertTrue(app.channelsShown().isEmpty())

        // A wrong PIN leaves the dialog open and shows a toast.
        app.type("1234")
        assertEquals("PIN incorreto", ShadowToast.getTextOfLatestToast())
        // 0000 is the PIN the app accepts here.
        app.type("0000")
        app.waitUntil("the restricted channel") { app.channelsShown() == listOf("Canal Adulto") }
        assertFalse("Controle Parental" in app.texts())
    }

    @Test
    fun searchFiltersTheListAsTypedAndClearingItRestoresTheList() = withLiveTv { app, _ ->
        app.type("esporte")
        app.waitUntil("the sports channels") { app.channelsShown() == listOf("Esporte Total", "Esporte Mais") }
        app.type("")
        // Clearing the search with no category chosen brings back the empty list, not every
        // channel.
        app.waitUntil("no list without a category") { app.channelsShown().isEmpty() }

        app.click("Noticias")
        // The search applies within the chosen category only.
        app.type("2")
        app.waitUntil("the matching news channel") { app.channelsShown() == listOf("Canal Noticias 2") }
        app.type("")
        app.waitUntil("the category's list") { app.channelsShown() == listOf("Canal Noticias 1", "Canal Noticias 2") }
    }

    @Test
    fun theFirstTapPreviewsTheChannelTheSecondAsksForThePlayerAndTheRecentRowListsIt() = withStandIns { xtream ->
        AppDriver().use { app ->
            app.openLiveTv()
            assertFalse("Canais Recentes" in app.texts())
            app.click("Noticias")
            app.waitForText("Canal Noticias 1")
            app.click("Canal Noticias 1")
            // The first tap only previews, which requests channel 101's stream.
            app.waitUntil("the preview's stream request") { xtream.requests.any { it.startsWith("/live/demo/demo123/101.m3u8") } }
            app.waitForText("OK para tela cheia")

            // the second tap opens the full-screen player, titled as the channel
            app.click("Canal Noticias 1")
            app.waitUntil("the full-screen player") { "OK para tela cheia" !in app.texts() && "Canal Noticias 1" in app.texts() }
            // the list and the index are set for zapping
            assertEquals("Canal Noticias 2", ViewModelProvider(app.activity)[IptvViewModel::class.java].nextChannel()?.name)
        }
        // A new app run still lists the channel under recent channels.
        AppDriver().use { app ->
            app.openLiveTv()
            app.waitForText("Canais Recentes")
            assertEquals(listOf("Canal Noticias 1"), app.channelsShown())
        }
    }

    @Test
    fun aChannelOfARestrictedGroupAsksForThePinBeforeItPlays() = withLiveTv { app, xtream ->
        fun requested() = xtream.requests.any { it.startsWith("/live/demo/demo123/105.m3u8") }
        app.click("Todos")
        app.waitForText("Canal Adulto")
        app.click("Canal Adulto")
        app.waitForText("Controle Parental")
        // Nothing is requested until the PIN is entered.
        assertFalse(requested())

        app.type("0000")
        app.waitUntil("the preview's stream request") { requested() }
        assertFalse("Controle Parental" in app.texts())
    }

    @Test
    fun theFavouriteStarTogglesWithItsMessageAndTheFavouritesSurviveARestart() = withStandIns { _ ->
        AppDriver().use { app ->
            app.openLiveTv()
            assertFalse("Favoritos" in app.texts())
            app.click("Noticias")
            app.waitForText("Canal Noticias 1")
            // The star is found by its description.
            app.click("Adicionar aos Favoritos") // the first channel's star
            assertEquals("Adicionado aos Favoritos", ShadowToast.getTextOfLatestToast())
            app.waitForText("Favoritos")
        }
        // A new app run still shows the favourite, so favourites are stored.
        AppDriver().use { app ->
            app.openLiveTv()
            app.click("Favoritos")
            app.waitUntil("the favourite channel") { app.channelsShown() == listOf("Canal Noticias 1") }
            app.click("Remover dos Favoritos")
            assertEquals("Removido dos Favoritos", ShadowToast.getTextOfLatestToast())
            // Removing the last favourite hides the category.
            app.waitUntil("no favourites left") { "Favoritos" !in app.texts() }
        }
    }

    @Test
    fun theListShowsTheProgrammesOnTheAirFromTheXmltvGuideAndThePreviewFromTheShortEpg() = withLiveTv { app, xtream ->
        app.click("Noticias")
        // Each channel's current programme comes from the XMLTV guide.
        app.waitForText("Jornal da Manha") // 101's programme on the air
        assertTrue("Previsão do Tempo" in app.texts()) // 102's
        // The short EPG is not asked for before a preview.
        assertFalse(xtream.requests.any { "action=get_short_epg" in it })

        app.click("Canal Noticias 2")
        app.waitUntil("the short EPG of the preview") { xtream.requests.any { "action=get_short_epg" in it && "stream_id=102" in it } }
        // The programme now shows twice, in the list and on the preview's badge.
        app.waitUntil("the badge's programme") { app.texts().count { it == "Previsão do Tempo" } == 2 }
    }

    @Test
    fun theGuideComesFromTheEpgUrlOfSettingsOnceWithinItsRefreshHours() = withStandIns { xtream ->
        fun guideRequests(source: String) = xtream.requests.count { it.startsWith("/xmltv.php?username=demo&password=demo123$source") }
        AppDriver().use { app ->
            app.openLiveTv()
            app.waitUntil("the guide of the account's server") { guideRequests("") == 1 }
            app.back()
            app.openLiveTv()
            app.settle(1000)
            // Opening the screen again in the same run does not fetch the guide again.
            assertEquals(1, guideRequests(""))
        }
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)
        // committed before the next run starts, so the app reads the new URL.
        prefs.edit().putString("iptv_epg_url", "${xtream.url}/xmltv.php?username=demo&password=demo123&from=settings").commit()
        AppDriver().use { app ->
            app.openLiveTv()
            // The new URL is fetched even though the account's guide was fetched only moments
            // before.
            app.waitUntil("the guide of the URL in Settings") { guideRequests("&from=settings") == 1 }
        }
    }
}
