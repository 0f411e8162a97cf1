/*
 * Drives the accounts screen end to end. Each test starts a local content server and a local
 * activation server and points the app at them. It opens the app on home, goes to the accounts
 * screen and then acts on the stored account "demo". The tests check the screen's texts, the
 * toasts, the requests each server records and the preferences left behind. A test notes the
 * request count before an action so that it looks only at the requests that action caused.
 */
package com.welnozo.player

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.XtreamServer

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * The preferences file where the app keeps its account list as JSON, read back to see what was
     * saved.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)

    /**
     * The use blocks close the app first, then the backend, then the content server, so each test
     * gets fresh ones.
     */
    private fun withAccounts(test: (AppDriver, XtreamServer, BackendServer) -> Unit) {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                AppDriver().use { app ->
                    app.waitForText("Familia Maluca")
                    app.click("Contas")
                    app.waitForText("Selecione Nova Conta para adicionar")
                    test(app, xtream, backend)
                }
            }
        }
    }

    @Test
    fun theAccountsDetailsShowAndConectarLoadsItAndGoesHome() = withAccounts { app, xtream, _ ->
        app.click("demo")
        app.waitForText("Usuario: demo")
        // Startup has already loaded content, so only requests after this count are checked.
        val before = xtream.requests.size
        app.click("Conectar")
        app.waitForText("Top Semanal")
        assertEquals("Conectado com sucesso", ShadowToast.getTextOfLatestToast())
        assertTrue(xtream.requests.drop(before).any { it.endsWith("action=get_vod_streams") })
    }

    @Test
    fun atualizarListaReloadsTheAccountsPlaylistFromItsServer() = withAccounts { app, xtream, _ ->
        app.click("demo")
        app.waitForText("Usuario: demo")
        val before = xtream.requests.size
        app.click("Atualizar Lista")
        app.waitUntil("the reload") { ShadowToast.getTextOfLatestToast() == "Conteudo atualizado" }
        assertTrue(xtream.requests.drop(before).any { it.endsWith("action=get_series") })
    }

    @Test
    fun newAndEditedAccountsGoThroughTheActivationWhichTheBackendRefuses() = withAccounts { app, _, backend ->
        app.click("+ Nova Conta")
        app.waitForText("[1/3] Codigo de Ativacao")
        // One value for each of the three steps of the form, each followed by its confirm button.
        for (value in listOf("CODE-7", "maria", "segredo")) {
            app.type(value)
            app.click("Confirmar")
        }
        app.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Dispositivo nao autorizado (servidor de teste)" }
        assertTrue(backend.requests.any { it.startsWith("POST /api/activate {\"code\":\"CODE-7\",") })

        app.click("demo")
        app.click("Editar")
        app.waitForText("[1/3] Codigo de Ativacao")
        app.type("CODE-8")
        // Only the first step is retyped; the other two are confirmed as they stand.
        repeat(3) { app.click("Confirmar") }
        app.waitUntil("the second refusal") { backend.requests.any { it.contains("\"code\":\"CODE-8\"") } }
        app.settle()
        // The refused edit leaves the stored list holding only the original account's username.
        assertEquals(listOf("demo"), prefs.getString("iptv_accounts", "").let { Regex("\"username\":\"(\\w+)\"").findAll(it!!).map { m -> m.groupValues[1] }.toList() })
    }

    @Test
    fun removingTheLastAccountClearsThePrefsAndGoesToLogin() = withAccounts { app, _, _ ->
        app.click("demo")
        app.click("Remover")
        app.waitForText("Remover conta")
        app.click("Cancelar")
        app.waitUntil("the dialog to close") { "Remover conta" !in app.texts() }

        // The first click opens the dialog. The second finds the dialog's own button first,
        // because AppDriver searches the front-most window first.
        app.click("Remover")
        app.click("Remover")
        app.waitForText("Entrar")
        assertEquals("Conta removida", ShadowToast.getTextOfLatestToast())
        // Removing the last account leaves no preference at all behind.
        assertTrue(prefs.all.isEmpty())
    }
}
