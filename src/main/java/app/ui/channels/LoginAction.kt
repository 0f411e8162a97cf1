/*
 * Acts as a (code, user, pass) callback: invoking it sets the shared loading flag, then starts the
 * view model's activation with an AddAccountHandler built from those credentials, prefs and
 * accounts.
 */
package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.AppPrefs
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Account

class LoginAction(
    val viewModel: IptvViewModel,
    val isLoading: MutableState<Boolean>,
    val prefs: AppPrefs,
    val accounts: MutableState<List<Account>>,
) : (String, String, String) -> Unit {
    operator override fun invoke(
        code: String,
        user: String,
        pass: String,
    ) {
        isLoading.value = true
        viewModel.activate(
            code,
            user,
            pass,
            AddAccountHandler(user, user, pass, prefs, viewModel, accounts),
        )
    }
}
