/*
 * Submits login details for an existing account. It clears any shown error, finds the account's
 * position in the current list, then asks the view model to activate the portal with a callback
 * carrying that position and the entered credentials.
 */
package app.ui.channels

import app.iptv.AppPrefs
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Account
import androidx.compose.runtime.MutableState

class LoginSubmitHandler(val account: Account, val viewModel: IptvViewModel, val errorState: MutableState<String?>, val accountsState: MutableState<List<Account>>, val prefs: AppPrefs ) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(code: Any?, user: Any?, pass: Any?): Any? {
        val portalUrl = code as String
        val username = user as String
        val password = pass as String
        errorState.value = null
        val accounts = accountsState.value
        // indexOf matches by equals and gives -1 when the account is no longer in the list.
        val activeIdx = accounts.indexOf(account)
        viewModel.activate(
            portalUrl,
            username,
            password,
            AccountActivationCallback(activeIdx, account, username, password, portalUrl, prefs, viewModel, accountsState)
        )
        val unit = Unit
        return unit
    }
}
