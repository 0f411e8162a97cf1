package com.welnozo.player

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.iptv.network.DomainManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
            AppDriver("login").use { app ->
                app.waitForText("Entrar")
                assertTrue(app.texts().containsAll(listOf("USUARIO", "SENHA")))
                app.enterText(0, "maria")
                app.enterText(1, "segredo")
                app.click("Entrar")
                app.waitForText("Dispositivo nao autorizado (servidor de teste)")
                val request = backend.requests.single()
                assertTrue(request, request.startsWith("POST /api/activate {\"code\":\"\",\"device_id\":"))
                assertTrue(request, request.contains("\"platform\":\"android\"") && request.contains("\"timestamp\":"))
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
                    app.enterText(0, "maria")
                    app.click("Entrar")
                    app.waitForText("Informe o usuario e a senha")
                    assertEquals(emptyList<String>(), backend.requests)

                    app.enterText(1, "segredo")
                    // A domain that answers without the backend's message
                    DomainManager.domains = listOf(xtream.url)
                    app.click("Entrar")
                    app.waitForText("Aplicativo nao autorizado. Contate o suporte")
                    // and none that answers
                    DomainManager.domains = listOf("http://127.0.0.1:1")
                    app.click("Entrar")
                    app.waitForText("Nao foi possivel conectar ao servidor de ativacao. Verifique sua internet")
                    assertEquals(emptyList<String>(), backend.requests)
                }
            }
        }
    }

    @Test
    fun loginFormIsFilledFromTheLastLoginWithThePasswordMasked() {
        BackendServer().start().use { backend ->
            StandIns.pointAppAt(backend)
            context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit()
                .putString("iptv_last_user", "maria").putString("iptv_last_pass", "segredo").commit()
            AppDriver("login").use { app ->
                app.waitForText("maria")
                assertTrue(app.texts().toString(), "•••••••" in app.texts())
                assertFalse("segredo" in app.texts())
            }
        }
    }
}
