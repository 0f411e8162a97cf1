package app.ui.channels

import app.iptv.AppPrefs
import app.iptv2.IptvViewModel

/**
 * Shared save callback used by the settings dialogs:
 * 0 = EPG URL, 1 = EPG refresh interval (at least 1, default 12),
 * 2 = buffer size in seconds (at least 5, default 30, stored times 1000),
 * any other kind = custom HTTP User-Agent.
 */
internal class SettingsSaveCallback(
    private val prefs: AppPrefs,
    private val notifier: IptvViewModel,
    private val settingKind: Int,
) : (String) -> Any {
    override fun invoke(value: String): Any {
        when (settingKind) {
            0 -> {
                // The URL and the User-Agent are stored exactly as entered, including an empty
                // string, with no trimming or check.
                prefs.prefs.edit().putString("iptv_epg_url", value).apply()
                notifier.showMessage("Configuracao salva")
            }

            1 -> {
                // Non-numeric input and values below 1 both become 12. For example "0" stores 12
                // and "6" stores 6.
                val hrs = value.toIntOrNull() ?: 12
                prefs.prefs.edit().putInt("iptv_epg_refresh", if (hrs >= 1) hrs else 12).apply()
                notifier.showMessage("Configuracao salva")
            }

            2 -> {
                val sec = value.toIntOrNull() ?: 30
                // The value is stored in milliseconds: "10" stores 10000, while "3" or "abc"
                // stores 30000.
                prefs.prefs.edit().putInt("iptv_buffer_size", (if (sec >= 5) sec else 30) * 1000).apply()
                notifier.showMessage("Configuracao salva")
            }

            else -> {
                prefs.prefs.edit().putString("iptv_user_agent", value).apply()
                notifier.showMessage("Configuracao salva")
            }
        }
        return Unit
    }
}
