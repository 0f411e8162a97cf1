package app.iptv

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welnozo.player.data.models.Account
import com.welnozo.player.data.models.WatchHistoryItem
import java.io.File
import java.util.ArrayList
import tokens.AccountListToken
import tokens.HistoryListToken
import tokens.RecentListToken

/**
 * The app's settings store: SharedPreferences "iptv_prefs" (primary), with Gson (secondary) for
 * the lists kept in it as JSON, and the files directory (extra).
 */
class AppPrefs {
    @JvmField
    val kind: Int

    @JvmField
    val extra: File

    @JvmField
    val primary: SharedPreferences

    @JvmField
    val secondary: Gson

    constructor(application: Application) {
        kind = 12
        secondary = Gson()
        // The files directory is kept for clearCache, which deletes content_cache.json from it.
        extra = application.filesDir
        // Mode 0 is MODE_PRIVATE.
        primary = application.getSharedPreferences("iptv_prefs", 0)
    }

    /**
     * A missing key, malformed JSON or a literal "null" all yield an empty list.
     */
    val accounts: List<Account> get() {
        val json = (primary as SharedPreferences).getString("iptv_accounts", "[]")
        return try { (secondary as Gson).fromJson<List<Account>>((json ?: "[]"), AccountListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }
    fun saveAccounts(list: List<*>) {
        (primary as SharedPreferences).edit().putString("iptv_accounts", (secondary as Gson).toJson(list)).apply()
    }

    /**
     * A missing key yields an empty string, never null.
     */
    val lastServer: String get() = (primary as SharedPreferences).getString("iptv_last_server", "") ?: ""
    val lastUser: String get() = (primary as SharedPreferences).getString("iptv_last_user", "") ?: ""
    val lastPass: String get() = (primary as SharedPreferences).getString("iptv_last_pass", "") ?: ""
    fun saveLastLogin(server: String, user: String, pass: String) {
        (primary as SharedPreferences).edit()
            .putString("iptv_last_server", server).putString("iptv_last_user", user).putString("iptv_last_pass", pass).apply()
    }

    val recentItems: List<String> get() {
        val json = (primary as SharedPreferences).getString("iptv_recent", "[]")
        return try { (secondary as Gson).fromJson<List<String>>((json ?: "[]"), RecentListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }

    val watchHistory: List<WatchHistoryItem> get() {
        val json = (primary as SharedPreferences).getString("iptv_watch_history", "[]")
        return try { (secondary as Gson).fromJson<List<WatchHistoryItem>>((json ?: "[]"), HistoryListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }

    /**
     * Settings are stored under a "setting_" prefix, so the key "theme" is saved as
     * "setting_theme".
     */
    fun getSetting(key: String, default: String): String =
        (primary as SharedPreferences).getString("setting_$key", default) ?: default

    fun putSetting(key: String, value: String) {
        (primary as SharedPreferences).edit().putString("setting_$key", value).apply()
    }

    fun setDeviceToken(token: String) { (primary as SharedPreferences).edit().putString("iptv_device_token", token).apply() }

    /**
     * Only the cache, history and recent entries are removed; accounts, last login, settings and
     * the device token are kept. apply() writes asynchronously.
     */
    fun clearCache() {
        (primary as SharedPreferences).edit()
            .remove("iptv_content_cache").remove("iptv_watch_history").remove("iptv_recent").apply()
        // A failed delete is ignored.
        try { java.io.File(extra as java.io.File, "content_cache.json").delete() } catch (_: Exception) {}
    }

    // The same store under the other names its callers use.
    val prefs: SharedPreferences get() = primary
    val preferences: SharedPreferences get() = primary
    val sharedPreferences: SharedPreferences get() = primary
    val filesDir: File get() = extra
    fun loadAccounts(): List<Account> = accounts
    fun getServerUrl(): String = lastServer
    fun getUsername(): String = lastUser
    fun getPassword(): String = lastPass
    fun getLastUsername(): String = lastUser
    fun getLastPassword(): String = lastPass
    fun saveCredentials(server: String, user: String, pass: String) = saveLastLogin(server, user, pass)
    fun saveToken(token: String) = setDeviceToken(token)
    fun clear() = clearCache()
    fun getRecentIds(): List<String> = recentItems
    val gson: Gson get() = secondary
}
