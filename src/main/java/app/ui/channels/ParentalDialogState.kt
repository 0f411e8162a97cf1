package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.AppPrefs
import app.iptv2.IptvViewModel

/** Turns parental control off once the PIN is confirmed (SettingsClickHandler's pending action). */
class ParentalDialogState(val prefs: AppPrefs, val viewModel: IptvViewModel, val parentalEnabled: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        prefs.prefs.edit().putBoolean("iptv_parental_enabled", false).apply()
        parentalEnabled.value = false
        viewModel.refreshPlaylist()
    }
}
