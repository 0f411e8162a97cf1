/*
 * Keeps the app's accounts, last login, free-form settings, a device token and several cached
 * lists in one private SharedPreferences file, storing each list as a JSON string through Gson.
 * Each list reader returns an empty list when its key is absent, the stored JSON parses to null,
 * or parsing throws, so callers never see null. Every write goes through apply(), which updates
 * the in-memory preferences at once and writes to disk in the background. The members after the
 * core ones delegate to the same preferences, Gson and getters.
 */
package app.iptv

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welnozo.player.data.models.Account
import com.welnozo.player.data.models.WatchHistoryItem
import java.io.File
import tokens.AccountListToken
import tokens.HistoryListToken
import tokens.RecentListToken

/**
 * The app's settings store: SharedPreferences "iptv_prefs" ([prefs]), with [gson] for the lists
 * kept in it as JSON, and the files directory ([filesDir]).
 */
class AppPrefs {
    @JvmField
    val filesDir: File

    @JvmField
    val prefs: SharedPreferences

    @JvmField
    val gson: Gson

    constructor(application: Application) {
        gson = Gson()
        filesDir = application.filesDir
        prefs = application.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)
    }

    val accounts: List<Account> get() {
        val json = prefs.getString("iptv_accounts", "[]")
        // fromJson can yield null, for example for the JSON text null, and a malformed value
        // throws; both cases become an empty list.
        return try { gson.fromJson<List<Account>>((json ?: "[]"), AccountListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }
    /**
     * Takes any list, so it can write JSON that the typed accounts reader later fails to parse.
     */
    fun saveAccounts(list: List<*>) {
        prefs.edit().putString("iptv_accounts", gson.toJson(list)).apply()
    }

    val lastServer: String get() = prefs.getString("iptv_last_server", "") ?: ""
    val lastUser: String get() = prefs.getString("iptv_last_user", "") ?: ""
    val lastPass: String get() = prefs.getString("iptv_last_pass", "") ?: ""
    /**
     * All three values go into one editor, so they are written together.
     */
    fun saveLastLogin(server: String, user: String, pass: String) {
        prefs.edit()
            .putString("iptv_last_server", server).putString("iptv_last_user", user).putString("iptv_last_pass", pass).apply()
    }

    val recentItems: List<String> get() {
        val json = prefs.getString("iptv_recent", "[]")
        return try { gson.fromJson<List<String>>((json ?: "[]"), RecentListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }

    val watchHistory: List<WatchHistoryItem> get() {
        val json = prefs.getString("iptv_watch_history", "[]")
        return try { gson.fromJson<List<WatchHistoryItem>>((json ?: "[]"), HistoryListToken().type) ?: emptyList() }
        catch (_: Exception) { emptyList() }
    }

    /**
     * Keys get a "setting_" prefix, so getSetting("theme", x) reads "setting_theme".
     */
    fun getSetting(key: String, default: String): String =
        prefs.getString("setting_$key", default) ?: default

    fun putSetting(key: String, value: String) {
        prefs.edit().putString("setting_$key", value).apply()
    }

    fun setDeviceToken(token: String) { prefs.edit().putString("iptv_device_token", token).apply() }

    /**
     * Accounts, last login, settings and the token survive; a failed file delete is silently
     * ignored.
     */
    fun clearCache() {
        prefs.edit()
            .remove("iptv_content_cache").remove("iptv_watch_history").remove("iptv_recent").apply()
        try { File(filesDir, "content_cache.json").delete() } catch (_: Exception) {}
    }

    // The same store under the other names its callers use (the view model's activation request
    // reads primary and secondary).
    val primary: SharedPreferences get() = prefs
    val secondary: Gson get() = gson
    val sharedPreferences: SharedPreferences get() = prefs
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
}
