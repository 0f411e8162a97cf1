/*
 * Handles adding an Xtream account from a portal URL. It appends a new Account to the shown list,
 * saves the list, updates the state and posts a status message.
 */
package app.ui.channels

import app.iptv.AppPrefs
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Account
import com.welnozo.player.data.models.AccountType
import java.util.UUID
import androidx.compose.runtime.MutableState

class AddAccountHandler(val name: String, val username: String, val password: String, val accountStore: AppPrefs, val notifier: IptvViewModel, val accountsState: MutableState<List<Account>>): (Any?) -> Any? {
    override fun invoke(server: Any?): Any? {
        val portalUrl = server as String
        // Each call makes a new random UUID, so submitting the same details twice gives two
        // accounts with different ids.
        val account = Account(
            UUID.randomUUID().toString(),
            name,
            portalUrl,
            name,
            username,
            password,
            type = AccountType.XTREAM
        )
        val updated = accountsState.value + account
        accountStore.saveAccounts(updated)
        accountsState.value = updated
        notifier.postStatus("Conta adicionada")

        return Unit
    }
}
