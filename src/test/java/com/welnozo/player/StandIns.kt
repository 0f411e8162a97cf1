package com.welnozo.player

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.welnozo.player.data.models.Account
import standin.BackendServer
import standin.XtreamServer

/**
 * Points the app at the local stand-in servers through its settings, before MainActivity starts:
 * the activation backend's domain list, and, when given, an account as a successful activation
 * leaves it (the provider's server, user and password, and the account list).
 */
object StandIns {
    fun pointAppAt(backend: BackendServer, xtream: XtreamServer? = null, user: String = "demo", pass: String = "demo123") {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // a fresh install: no content cache (files outlive a test here)
        java.io.File(context.filesDir, "content_cache.json").delete()
        context.getSharedPreferences("iptv_api_config", Context.MODE_PRIVATE).edit()
            .putString("iptv_dns_domains", backend.url)
            .putLong("iptv_dns_timestamp", System.currentTimeMillis())
            .commit()
        if (xtream == null) return
        val account = Account(id = "test-account", name = user, server = xtream.url, username = user, password = pass)
        context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE).edit()
            .putString("iptv_last_server", xtream.url)
            .putString("iptv_last_user", user)
            .putString("iptv_last_pass", pass)
            .putString("iptv_accounts", Gson().toJson(listOf(account)))
            .commit()
    }
}
