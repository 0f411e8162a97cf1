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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The same preferences file that StandIns fills with the account, so a test reads exactly what
     * the app saved.
     */
    private val prefs = context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)

    /** Starts the app on the stand-ins' content and opens the settings from the home menu. */
    private fun settings(test: (AppDriver, IptvViewModel) -> Unit) {
        // The servers start before the app so its first load reaches them; the nested use blocks
        // close the driver, then the backend, then the Xtream server, even when a test throws.
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    app.click("Config")
                    app.waitForText("Configuracoes")
                    test(app, ViewModelProvider(app.activity)[IptvViewModel::class.java])
                }
            }
        }
    }

    /** The message the app showed last. */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The value the settings list shows beside [title]. */
    private fun AppDriver.valueOf(title: String): String = texts().let { it[it.indexOf(title) + 1] }

    private fun AppDriver.save(title: String, value: String) {
        click(title)
        waitForText("Salvar")
        type(value)
        click("Salvar")
        // Without this wait, the next click could land on the dialog that is still open.
        waitUntil("the dialog to close") { "Salvar" !in texts() }
    }

    @Test
    fun eachValueSettingSavesItsValueSaysSoAndTheListShowsIt() = settings { app, _ ->
        app.save("URL do EPG (XMLTV)", "http://127.0.0.1/epg.xml")
        assertEquals("Configuracao salva", toast())
        assertEquals("http://127.0.0.1/epg.xml", prefs.getString("iptv_epg_url", null))
        assertEquals("Configurado", app.valueOf("URL do EPG (XMLTV)"))

        app.save("Atualizar EPG (horas)", "3")
        assertEquals(3, prefs.getInt("iptv_epg_refresh", 0))
        assertEquals("3 horas", app.valueOf("Atualizar EPG (horas)"))

        app.save("Buffer de Stream (segundos)", "10")
        // The buffer is entered in seconds and stored in milliseconds, so 10 is stored as 10000.
        assertEquals(10000, prefs.getInt("iptv_buffer_size", 0))
        assertEquals("10 segundos", app.valueOf("Buffer de Stream (segundos)"))

        app.save("User-Agent personalizado", "MeuPlayer/2.0")
        assertEquals("MeuPlayer/2.0", prefs.getString("iptv_user_agent", null))
        assertEquals("MeuPlayer/2.0", app.valueOf("User-Agent personalizado"))

        // out of range or not a number: the defaults
        app.save("Atualizar EPG (horas)", "0")
        // The app refuses 0 hours, and the list falls back to 12 hours.
        assertEquals("12 horas", app.valueOf("Atualizar EPG (horas)"))
        app.save("Buffer de Stream (segundos)", "abc")
        assertEquals(30000, prefs.getInt("iptv_buffer_size", 0))
        // The app refuses 3 seconds as well, so the list shows the default of 30 seconds (30000
        // ms).
        app.save("Buffer de Stream (segundos)", "3")
        assertEquals("30 segundos", app.valueOf("Buffer de Stream (segundos)"))
    }

    @Test
    fun clearCacheDeletesTheContentCacheAndAboutShowsTheAboutText() = settings { app, _ ->
        val cache = File(context.filesDir, "content_cache.json")
        // StandIns deletes this file before the app starts, so its existence here shows the app
        // wrote it while loading.
        assertTrue(cache.exists())
        app.click("Limpar Cache")
        assertFalse(cache.exists())
        assertEquals("Cache limpo com sucesso", toast())

        app.scrollDown("Limpar Cache")
        app.click("Sobre")
        assertEquals(app.valueOf("Sobre"), toast())
    }

    @Test
    fun parentalControlAsksForThePinAndThenLeavesAdultContentOut() = settings { app, vm ->
        assertEquals("Desativado", app.valueOf("Controle Parental"))
        app.click("Controle Parental")
        // The app refuses 1234; 0000, typed next, is the PIN it accepts before any change.
        app.type("1234")
        assertEquals("PIN incorreto", toast())
        assertEquals("Desativado", app.valueOf("Controle Parental"))
        assertFalse(prefs.getBoolean("iptv_parental_enabled", false))

        app.type("0000")
        assertEquals("Ativado", app.valueOf("Controle Parental"))
        assertTrue(prefs.getBoolean("iptv_parental_enabled", false))
        // Enabling the control reloads the content. Polling until the movie categories are exactly
        // Acao and Comedia shows the adult category was dropped.
        app.waitUntil("the content loaded again without adult categories") {
            vm.movieCategoriesState.value.map { it.name } == listOf("Acao", "Comedia")
        }
        assertFalse(vm.repository.liveChannels.any { it.name == "Canal Adulto" })
    }

    @Test
    fun changingThePinMakesTheOldOneFail() = settings { app, _ ->
        app.click("Alterar PIN Parental")
        // The app asks for the current PIN first, and the field with Salvar appears only after
        // 0000 is accepted.
        app.type("0000")
        app.waitForText("Salvar")
        app.type("4321")
        assertEquals("4321", prefs.getString("iptv_parental_pin", null))
        assertEquals("PIN alterado", toast())
        app.waitUntil("the dialog to close") { "Salvar" !in app.texts() }

        app.click("Controle Parental")
        // The old PIN is refused now, and only the new one, 4321, turns the control on.
        app.type("0000")
        assertEquals("PIN incorreto", toast())
        app.type("4321")
        assertEquals("Ativado", app.valueOf("Controle Parental"))
    }
}
