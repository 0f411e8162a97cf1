/*
 * Builds the accounts route as one composable that remembers all of the screen's state, hands it
 * to the list content, and shows each dialog while its own state is set. The list extension
 * highlights and focuses rows from the same states, so a new list or a new one-based selection
 * redraws the whole screen. Each dialog closes by clearing its state before any submitted work
 * runs.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors
import com.welnozo.player.data.models.Account
import app.ui.components.ScreenContainer

/**
 * Route "accounts": the stored accounts (AccountsScreenContent) and the dialogs its buttons open:
 * the activation dialog for a new or edited account, and the confirmation to remove one.
 */
@Composable
fun AccountsScreen(navController: NavController, viewModel: IptvViewModel) {
    // accountListItems attaches this only to the first row (index 0), so it has nothing to focus
    // while the list is empty.
    val focusRequester = remember { FocusRequester() }
    // The account whose details show, one-based; 0 shows none.
    val shown = remember { mutableIntStateOf(0) }
    // "+ Nova Conta" sets it; non-zero opens the activation dialog for a new account.
    val newAccount = remember { mutableStateOf(0) }
    // Read from the store once, on first composition. After that the shown list changes only when
    // code writes this state, as AccountActivationCallback does after saving.
    val accounts = remember { mutableStateOf(viewModel.store.accounts) }
    // Non-null opens the edit dialog prefilled with this account's code, username and password.
    // removeTarget holds a zero-based list index for the confirmation.
    val editTarget = remember { mutableStateOf<Account?>(null) }
    val removeTarget = remember { mutableStateOf<Int?>(null) }
    val loading = remember { mutableStateOf(false) }

    ScreenContainer(null) {
        AccountsScreenContent(focusRequester, shown, newAccount, accounts, viewModel, navController, editTarget, removeTarget)()
    }

    // Submitting sets the state back to 0 before calling LoginAction, so the dialog leaves
    // composition before the login work starts.
    if (newAccount.value != 0) {
        ActivationDialog(
            onDismiss = { newAccount.value = 0 },
            onSubmit = { code, user, pass ->
                newAccount.value = 0
                LoginAction(viewModel, loading, viewModel.store, accounts)(code, user, pass)
            }
        )
    }
    // The submit handler gets a new null state on each submit rather than a remembered one, along
    // with the captured account it replaces.
    editTarget.value?.let { account ->
        ActivationDialog(
            account.activationCode,
            account.username,
            account.password,
            onDismiss = { editTarget.value = null },
            onSubmit = { code, user, pass ->
                editTarget.value = null
                LoginSubmitHandler(account, viewModel, mutableStateOf(null), accounts, viewModel.store)(code, user, pass)
            }
        )
    }
    // getOrNull keeps the prompt from throwing when the index no longer fits the list. In that
    // case the name shows empty.
    removeTarget.value?.let { index ->
        AlertDialog(
            onDismissRequest = { removeTarget.value = null },
            title = { Text("Remover conta") },
            text = { Text("Remover a conta ${accounts.value.getOrNull(index)?.name.orEmpty()}?") },
            confirmButton = { RemoveAccountComposable(index, viewModel.store, viewModel, navController, accounts, shown, removeTarget).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { removeTarget.value = null }) { Text("Cancelar") } },
            containerColor = AppColors.Surface
        )
    }
}

/**
 * The accounts list: each entry shows its name and server, and choosing it shows its details
 * (IntegerCallback stores the one-based index in [shown]). [newAccount] is the panel's "+ Nova
 * Conta" state, which the list leaves alone.
 */
fun LazyListScope.accountListItems(
    focusRequester: FocusRequester,
    shown: MutableIntState,
    newAccount: MutableState<Int>,
    accounts: MutableState<List<Account>>,
) {
    // Reading accounts.value here makes the list follow each new list written to the state. For
    // example, shown equal to 2 highlights the row at index 1.
    itemsIndexed(accounts.value) { index, account ->
        val selected = shown.intValue == index + 1
        // Modifier order matters. The outer vertical padding stays outside the rounded background,
        // leaving gaps between cards, and clickable comes before the inner padding, so the whole
        // card responds to a tap.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .background(if (selected) AppColors.Accent.copy(alpha = 0.2f) else Color(0x0DFFFFFF), RoundedCornerShape(12.dp))
                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                .clickable { IntegerCallback(index, shown).invoke() }
                .padding(16.dp)
        ) {
            // An account with an empty name shows its username instead.
            Text(account.name.ifEmpty { account.username }, color = AppColors.TextPrimary, fontSize = 18.sp)
            Text(account.server, color = AppColors.TextSecondary, fontSize = 13.sp)
        }
    }
}
