/*
 * Robolectric tests of the login form and the account picker, which send an activation request to
 * a BackendServer and show its refusal. Each test starts the app on a given screen through
 * AppDriver, fills fields by index, and checks the backend's recorded requests, the toasts and the
 * stored preferences. The refusal path is the one used throughout; the only way home is the view
 * model's selectedMutable flag, which one test sets by hand.
 */
package com.welnozo.player

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.iptv2.IptvViewModel
import app.iptv.network.DomainManager
import com.google.gson.Gson
import com.welnozo.player.data.models.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.BackendServer
import standin.XtreamServer

/** The login form and the account picker, which activate the device at the backend; it refuses. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun loginFormActivatesTheDeviceAndShowsTheBackendsRefusal() {
        BackendServer().start().use { backend ->
            StandIns.pointAppAt(backend)
            // With "login" the app opens on the login form, as the waits show.
            AppDriver("login").use { app ->
                app.waitForText("Entrar")
                assertTrue(app.texts().containsAll(listOf("USUARIO", "SENHA")))
                // Index 0 is the user field and index 1 the password field.
                app.type("maria", 0)
                app.type("segredo", 1)
                app.click("Entrar")
                app.waitForText("Dispositivo nao autorizado (servidor de teste)")
                // single fails unless exactly one request reached the backend.
                val request = backend.requests.single()
                // The form sends an empty activation code.
                assertTrue(request, request.startsWith("POST /api/activate {\"code\":\"\",\"device_id\":"))
                assertTrue(request, request.contains("\"platform\":\"android\"") && request.contains("\"timestamp\":"))
                // After the refusal no server address is stored.
                assertEquals("", context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).getString("iptv_last_server", ""))
            }
        }
    }

    @Test
    fun loginFormRefusesEmptyFieldsBeforeAnyRequestAndShowsEachFailure() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend)
                AppDriver("login").use { app ->
                    app.waitForText("Entrar")
                    app.type("maria", 0)
                    app.click("Entrar")
                    app.waitForText("Informe o usuario e a senha")
                    // With the password missing, nothing is sent.
                    assertEquals(emptyList<String>(), backend.requests)

                    app.type("segredo", 1)
                    // A domain that answers without the backend's message
                    DomainManager.domains = listOf(xtream.url)
                    app.click("Entrar")
                    app.waitForText("Aplicativo nao autorizado. Contate o suporte")
                    // and none that answers
                    DomainManager.domains = listOf("http://127.0.0.1:1")
                    app.click("Entrar")
                    app.waitForText("Nao foi possivel conectar ao servidor de ativacao. Verifique sua internet")
                    // Neither attempt reached the backend.
                    assertEquals(emptyList<String>(), backend.requests)
                }
            }
        }
    }

    @Test
    fun loginFormIsFilledFromTheLastLoginAndGoesHomeOnceLoggedIn() {
        XtreamServer().start().use { xtream ->
            BackendServer().start().use { backend ->
                StandIns.pointAppAt(backend, xtream)
                AppDriver("login").use { app ->
                    app.waitForText("demo")
                    // The password is masked.
                    assertTrue(app.texts().toString(), "•••••••" in app.texts())
                    assertFalse("demo123" in app.texts())

                    // The view model reports the login (as a successful activation does).
                    ViewModelProvider(app.activity)[IptvViewModel::class.java].selectedMutable.value = true
                    app.waitForText("Familia Maluca")
                    app.waitUntil("the form to leave") { "Entrar" !in app.texts() }
                }
            }
        }
    }

    @Test
    fun accountPickerActivatesNewAndEditedAccountsAndKeepsTheListOnTheRefusal() {
        BackendServer().start().use { backend ->
            StandIns.pointAppAt(backend)
            // A stored account whose activation code is CODE-1.
            val stored = Account("acc-1", "demo", "http://127.0.0.1:1", "demo", "demo", "demo123", "CODE-1")
            val prefs = context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)
            // commit stores the list before the app starts.
            prefs.edit().putString("iptv_accounts", Gson().toJson(listOf(stored))).commit()
            AppDriver("login_accounts").use { app ->
                app.waitForText("Adicionar conta")
                assertTrue("demo" in app.texts())

                // An empty code is refused before any request.
                app.click("Adicionar conta")
                // All three steps are confirmed empty; the refusal names the missing code.
                repeat(3) { app.click("Confirmar") }
                app.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Informe o codigo de ativacao" }
                assertEquals(emptyList<String>(), backend.requests)

                app.click("Adicionar conta")
                app.waitForText("[1/3] Codigo de Ativacao")
                app.type("CODE-9", 0)
                app.click("Confirmar")
                app.waitForText("[2/3] Usuario")
                app.type("maria", 0)
                app.click("Confirmar")
                app.waitForText("[3/3] Senha")
                app.type("segredo", 0)
                app.click("Confirmar")
                app.waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Dispositivo nao autorizado (servidor de teste)" }
                // The new account's code is sent.
                assertTrue(backend.requests.single().startsWith("POST /api/activate {\"code\":\"CODE-9\","))

                // Editing activates the account again with its code.
                app.click("Editar conta")
                // The edit form is filled from the stored account.
                app.waitForText("CODE-1")
                // Confirming each step unchanged sends the stored code again.
                repeat(3) { app.click("Confirmar") }
                app.waitUntil("the second request") { backend.requests.size == 2 }
                assertTrue(backend.requests[1].startsWith("POST /api/activate {\"code\":\"CODE-1\","))
                app.settle()
                // After the refusal the stored list is exactly what it was: the new account is not
                // added and the edited one is unchanged.
                assertEquals(listOf(stored), Gson().fromJson(prefs.getString("iptv_accounts", ""), Array<Account>::class.java).toList())
                assertFalse("maria" in app.texts())
            }
        }
    }
}
