/*
 * Draws the accounts screen from shared state passed into the constructor. The left column hands
 * the shared selection, new-account and account-list states to accountListItems. The right panel
 * reads the same selection to find an account in the list. Its buttons either write back into
 * those shared states (selection, newAccount, editTarget, removeTarget) or call the view model, so
 * what happens next depends on whoever observes those states.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.compose.ui.focus.FocusRequester
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors
import com.welnozo.player.data.models.Account

/**
 * Accounts screen body: the account list on the left and the details and
 * actions of the selected account on the right.
 */
class AccountsScreenContent(
    private val focusRequester: FocusRequester,
    private val shown: MutableIntState,
    private val newAccount: MutableState<Int>,
    private val accounts: MutableState<List<Account>>,
    private val viewModel: IptvViewModel,
    private val navController: NavController,
    private val editTarget: MutableState<Account?>,
    private val removeTarget: MutableState<Int?>,
) {
    /**
     * shown serves as the one-based number of the account being shown. A value of 0 means
     * none is shown, and the right panel then holds only the prompt to add an account.
     */
    @Composable
    operator fun invoke() {
            // The outer padding is 60dp on each side and the left column is fixed at 350dp. After
            // the 32dp gap, weight(1f) gives the right panel the rest; on a 1920dp-wide screen
            // that is 1920 - 120 - 350 - 32 = 1418dp.
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 60.dp, vertical = 40.dp)
            ) {
                // Left side: account list
                Column(modifier = Modifier.width(350.dp).fillMaxHeight()) {
                    Text("Contas", color = AppColors.accent, fontSize = 32.sp, fontWeight = FontWeight.Bold, letterSpacing = 2.sp)
                    Spacer(modifier = Modifier.height(24.dp))
                    LazyColumn {
                        // The list gets the same state objects the right panel reads, so a change
                        // made through them on either side shows up on the other at recomposition.
                        accountListItems(focusRequester, shown, newAccount, accounts)
                    }
                }
                Spacer(modifier = Modifier.width(32.dp))

                // Right side: account info
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight()
                        .background(Color(0x04FFFFFF), RoundedCornerShape(18.dp))
                        .border(1.dp, AppColors.border, RoundedCornerShape(18.dp))
                        .padding(22.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Reading intValue here subscribes the panel to the selection, so any write to
                    // shown recomposes this branch choice.
                    if (shown.intValue == 0) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Text("Selecione Nova Conta para adicionar", color = AppColors.secondary, fontSize = 18.sp)
                                Spacer(modifier = Modifier.height(24.dp))
                                // This button only sets newAccount to 3; the panel itself never
                                // reads newAccount.
                                ActionButton(text = "+ Nova Conta", onClick = { newAccount.value = 3 })
                            }
                        }
                    } else {
                        // The selected entry is stored one-based
                        val idx = shown.intValue - 1
                        // getOrNull keeps a stale or out-of-range selection from throwing. With
                        // shown at 5 and three accounts, idx is 4, the lookup yields null, and the
                        // panel renders empty. The shown name falls back to the username when the
                        // account name is empty.
                        accounts.value.getOrNull(idx)?.let { acc ->
                            Text(
                                text = acc.name.ifEmpty { acc.username },
                                color = Color.White,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            Column(modifier = Modifier.padding(vertical = 4.dp)) {
                                // The code line appears only for accounts with a non-empty
                                // activation code; the username line below is always shown.
                                if (acc.activationCode.isNotEmpty()) {
                                    Text("Codigo: ${acc.activationCode}", color = AppColors.secondary, fontSize = 16.sp, lineHeight = 28.sp)
                                }
                                Text("Usuario: ${acc.username}", color = AppColors.secondary, fontSize = 16.sp, lineHeight = 28.sp)
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                            // spacedBy puts a fixed 6dp gap between consecutive buttons.
                            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                                // Navigation to browse is passed as a callback to connectAccount,
                                // so it happens only when that call runs the callback.
                                ActionButton(text = "Conectar", onClick = {
                                    viewModel.connectAccount(acc.id) { navController.navigate("browse") }
                                })
                                // editTarget receives the Account object itself, unlike removal,
                                // which passes a position.
                                ActionButton(text = "Editar", onClick = { editTarget.value = acc })
                                // This passes the zero-based idx, not the one-based shown value.
                                // Selecting the second account (shown 2) sets removeTarget to 1.
                                ActionButton(text = "Remover", onClick = { removeTarget.value = idx })
                                // The whole account is passed, not just its id as in
                                // connectAccount.
                                ActionButton(text = "Atualizar Lista", onClick = { viewModel.refreshPlaylist(acc) })
                                // Only the selection is cleared, which brings back the add-account
                                // prompt. Any pending editTarget or removeTarget keeps its value.
                                ActionButton(text = "Cancelar", onClick = { shown.intValue = 0 })
                            }
                        }
                    }
                }
            }
    }
}
