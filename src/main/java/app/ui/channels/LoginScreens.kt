/*
 * Lets the user pick, add or edit a stored account and then log in with it. LoginScreen reads the
 * accounts from the view model's repository and lists them as AccountRow entries under an "add"
 * row, with an ActionButton for editing the selected one. Adding and editing both reuse
 * ActivationDialog; after the view model stores the change, the list is reloaded from the
 * repository so it shows the new data. Choosing a row opens a confirmation dialog that logs in
 * through the view model and pops this screen off the back stack.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import app.ui.components.ScreenContainer
import app.ui.theme.AppColors
import app.util.isTvDevice
import com.welnozo.player.data.models.Account

/**
 * Full-width button that fills with the accent colour while focused. Focus is kept in local state
 * and read by the background, the border and the text colour.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit
) {
    val focused = remember { mutableStateOf(false) }

    // onFocusChanged sits before clickable, so it sees the focus of the clickable node after it.
    // Padding comes last, so the background and border also cover the 24 by 16 dp inner padding.
    val modifier = Modifier
        .fillMaxWidth()
        .background(if (focused.value) AppColors.Accent else Color(0x05FFFFFF), RoundedCornerShape(12.dp))
        .border(1.dp, if (focused.value) AppColors.Accent else Color(0x0DFFFFFF), RoundedCornerShape(12.dp))
        .onFocusChanged { focused.value = it.isFocused }
        .clickable { onClick() }
        .padding(24.dp, 16.dp)

    Box(
        modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text,
            color = if (focused.value) AppColors.OnAccent else AppColors.TextMuted,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * List row whose background shows when it is focused or selected. The label is dimmed to 40% alpha
 * only when the row is neither focused nor enabled. A non-null handle lets the caller move focus
 * to this row.
 */
@Composable
fun AccountRow(
    label: String,
    text: String,
    selected: Boolean,
    enabled: Boolean,
    handle: FocusRequester? = null,
    onClick: () -> Unit
) {
    val focused = remember { mutableStateOf(false) }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 2.dp)
        .background(
            if (!focused.value && !selected) Color.Transparent else AppColors.Surface,
            RoundedCornerShape(12.dp)
        )
        .border(
            if (focused.value) 1.dp else 0.dp,
            if (focused.value) AppColors.FocusBorder else Color.Transparent,
            RoundedCornerShape(12.dp)
        )
        .then(if (handle != null) Modifier.focusRequester(handle) else Modifier)
        .onFocusChanged { focused.value = it.isFocused }
        .clickable { onClick() }
        .padding(18.dp, 14.dp)

    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            modifier = Modifier.padding(end = 12.dp),
            color = if (!focused.value && !enabled) AppColors.Label.copy(alpha = 0.4f) else AppColors.Accent,
            fontSize = 18.sp,
        )

        Text(
            text,
            color = if (focused.value) Color.White else AppColors.TextMuted,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Three-step form for code, user and password. The initial values seed the state only on first
 * composition, because remember has no keys. Confirm at step 3 calls onSubmit but does not close
 * the dialog; the caller must hide it.
 */
@Composable
fun ActivationDialog(
    activationCode: String = "",
    username: String = "",
    password: String = "",
    onDismiss: () -> Unit,
    onSubmit: (String, String, String) -> Unit
) {
    val step = remember { mutableIntStateOf(1) }
    val code = remember { mutableStateOf(activationCode) }
    val user = remember { mutableStateOf(username) }
    val pass = remember { mutableStateOf(password) }

    // Steps stay within 1 to 3, because the buttons move only to step + 1 below 3 and to step - 1
    // above 1, so the empty title is not reached.
    val stepTitle = when (step.intValue) {
        1 -> "[1/3] Codigo de Ativacao"
        2 -> "[2/3] Usuario"
        3 -> "[3/3] Senha"
        else -> ""
    }

    // The dialog walks through three steps; the last one submits all values.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (step.intValue < 3) step.intValue += 1 else onSubmit(code.value, user.value, pass.value)
            }) {
                Text("Confirmar")
            }
        },
        dismissButton = {
            TextButton(onClick = {
                if (step.intValue > 1) step.intValue -= 1 else onDismiss()
            }) {
                Text("Cancelar")
            }
        },
        title = { Text(stepTitle) },
        text = {
            when (step.intValue) {
                1 -> OutlinedTextField(code.value, { code.value = it }, singleLine = true)
                2 -> OutlinedTextField(user.value, { user.value = it }, singleLine = true)
                3 -> OutlinedTextField(
                    pass.value,
                    { pass.value = it },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
            }
        },
        containerColor = AppColors.Surface
    )
}

@Composable
fun LoginScreen(navController: NavController, viewModel: IptvViewModel) {
    val accountRepository = viewModel.accountRepository
    // Loaded once per composition entry; the submit handlers below reload it after each change.
    val accounts = remember { mutableStateOf(accountRepository.loadAccounts()) }
    val selectedIndex = remember { mutableIntStateOf(0) }
    val showActivation = remember { mutableStateOf(false) }
    val editingAccount = remember { mutableStateOf<Account?>(null) }
    val confirmIndex = remember { mutableStateOf<Int?>(null) }

    val isTv = isTvDevice()
    val focusRequester = remember { FocusRequester() }

    // On TV, focus starts on the "add" row so the D-pad has a starting point.
    LaunchedEffect(Unit) {
        if (isTv) focusRequester.requestFocus()
    }

    ScreenContainer(null) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            AccountRow("+", "Adicionar conta", false, true, focusRequester) {
                showActivation.value = true
            }

            // Row labels are 1-based, so index 0 shows "1". A tap selects the row and asks for
            // confirmation before login.
            accounts.value.forEachIndexed { index, account ->
                AccountRow(
                    "${index + 1}",
                    account.username,
                    selectedIndex.intValue == index,
                    true,
                ) {
                    selectedIndex.intValue = index
                    confirmIndex.value = index
                }
            }

            ActionButton("Editar conta") {
                // getOrNull gives null when the list is empty, so no edit dialog opens.
                editingAccount.value = accounts.value.getOrNull(selectedIndex.intValue)
            }
        }
    }

    // Submitting stores the account first and then reloads, so the new entry appears in the list.
    if (showActivation.value) {
        ActivationDialog(
            onDismiss = { showActivation.value = false },
            onSubmit = { code, user, pass ->
                viewModel.addAccount(code, user, pass)
                showActivation.value = false
                accounts.value = accountRepository.loadAccounts()
            }
        )
    }

    // Copied to a local val so the null check smart-casts and the handlers keep this account.
    val account = editingAccount.value

    if (account != null) {
        ActivationDialog(
            account.activationCode,
            account.username,
            account.password,
            onDismiss = { editingAccount.value = null },
            onSubmit = { code, user, pass ->
                viewModel.updateAccount(account, code, user, pass)
                editingAccount.value = null
                accounts.value = accountRepository.loadAccounts()
            }
        )
    }

    // Copied to a local val so the confirm handler uses the index that was shown.
    val index = confirmIndex.value

    if (index != null) {
        // Confirm clears the dialog, logs in with the account if the index still exists in the
        // list, and then leaves the screen.
        AlertDialog(
            onDismissRequest = { confirmIndex.value = null },
            confirmButton = {
                TextButton(onClick = {
                    confirmIndex.value = null
                    selectedIndex.intValue = index
                    accounts.value.getOrNull(index)?.let { viewModel.login(it) }
                    navController.popBackStack()
                }) {
                    Text("Confirmar")
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmIndex.value = null }) {
                    Text("Cancelar")
                }
            },
            title = { Text("Entrar") },
            text = { Text("Entrar com esta conta?") },
            containerColor = AppColors.Surface
        )
    }
}
