package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.AppPrefs
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Account

/**
 * Runs when an edited account's activation succeeds: the account at [index] takes the server the
 * backend gave and the new details, and the list is saved. An index no longer in the list saves
 * nothing.
 */
class AccountActivationCallback(
    val index: Int,
    val account: Account,
    val username: String,
    val password: String,
    val code: String,
    val accountStore: AppPrefs,
    val viewModel: IptvViewModel,
    val accountsState: MutableState<List<Account>>,
) : (String) -> Unit {
    override fun invoke(server: String) {
        val accounts = accountsState.value.toMutableList()
        if (index !in accounts.indices) return
        accounts[index] = account.copy(server = server, username = username, password = password, activationCode = code)
        accountStore.saveAccounts(accounts)
        accountsState.value = accounts
    }
}
