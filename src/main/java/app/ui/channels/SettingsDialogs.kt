/*
 * Builds the settings screen and its dialogs, reading and writing shared preferences directly.
 * SettingsScreen turns stored values into a list of entries and draws each one with SettingsItem.
 * A click does one of three things: it runs a view model action, opens TextInputDialog through an
 * edit request, or stores a deferred action that PinCheckDialog runs once the stored PIN is typed.
 * Changing the PIN chains two dialogs: PinCheckDialog comes first, then NewPinDialog, whose result
 * is written under the same key PinCheckDialog reads. Edited text is handed to
 * SettingsSaveCallback, with an index that picks the setting.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.components.ScreenContainer
import app.util.isTvDevice
import app.ui.theme.AccentColor
import app.ui.theme.AccentTextColor
import app.ui.theme.SurfaceColor
import app.ui.theme.TextPrimaryColor
import app.ui.theme.TextSecondaryColor
import app.iptv2.IptvViewModel

/**
 * Asks for a new PIN. It saves on its own once the text reaches four characters, and the Salvar
 * button and the keyboard done action pass the current text as it stands.
 */
@Composable
fun NewPinDialog(title: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    var value by remember { mutableStateOf("") }
    // The effect restarts on every change of value, so onSave fires once when the text becomes
    // exactly four characters long. Typing "1234" saves on the fourth key; a fifth character does
    // not fire it again.
    LaunchedEffect(value) {
        if (value.length == 4) {
            onSave(value)
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onSave(value) }) { Text("Salvar") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Alterar PIN Parental") },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                keyboardActions = KeyboardActions(onDone = { onSave(value) })
            )
        },
        containerColor = SurfaceColor
    )
}

/**
 * The pin parameter holds the PIN that the typed value is compared against, not a display title.
 */
@Composable
fun PinCheckDialog(
    pin: String,
    onDismiss: () -> Unit,
    onCorrect: () -> Unit,
    onWrong: () -> Unit
) {
    var value by remember { mutableStateOf("") }
    // Checks the entry on its own at four characters. A match calls onCorrect. A mismatch calls
    // onWrong and clears the field, which restarts the effect with an empty value that does
    // nothing.
    LaunchedEffect(value) {
        if (value.length == 4) {
            if (value == pin) {
                onCorrect()
            } else {
                onWrong()
                value = ""
            }
        }
    }
    // The button and the done action compare the whole text and never clear it, so a wrong entry
    // made through them stays in the field.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { if (value == pin) onCorrect() else onWrong() }) { Text("Confirmar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Controle Parental") },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                keyboardActions = KeyboardActions(onDone = { if (value == pin) onCorrect() else onWrong() })
            )
        },
        containerColor = SurfaceColor
    )
}

/**
 * Draws one settings row with the title on the left and the value on the right. While focused, the
 * row gets a surface background, an accent border and an accent-coloured value. selected enlarges
 * the padding and the fonts, and SettingsScreen passes its wide-layout flag here.
 */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String,
    selected: Boolean,
    focusRequester: FocusRequester?,
    onClick: () -> Unit
) {
    // Local focus flag, updated only by onFocusChanged below.
    var focused by remember { mutableStateOf(false) }
    // The focus requester and the focus listener come before clickable in the chain, so they
    // attach to the focus target that clickable adds. The last padding lies inside the background
    // and border, so it acts as inner spacing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .background(if (focused) SurfaceColor else Color.Transparent, RoundedCornerShape(12.dp))
            .border(
                if (focused) 1.dp else 0.dp,
                if (focused) AccentColor else Color.Transparent,
                RoundedCornerShape(12.dp)
            )
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .padding(
                horizontal = if (selected) 22.dp else 16.dp,
                vertical = if (selected) 18.dp else 14.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight gives the title all the width the value does not take, so a long title is cut
        // with an ellipsis first.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = TextPrimaryColor,
            fontSize = if (selected) 20.sp else 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = subtitle,
            color = if (focused) AccentTextColor else TextSecondaryColor,
            fontSize = if (selected) 18.sp else 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Settings screen. The list is rebuilt from preferences whenever the parental flag or the edit
 * request changes, and up to three dialogs are layered over it, each driven by its own state.
 */
@Composable
fun SettingsScreen(navController: NavController, viewModel: IptvViewModel) {
    val settings = viewModel.settings
    // Seeded once from preferences. The parental toggle action writes the preference and this
    // state together so the row text follows.
    var parentalEnabled by remember {
        mutableStateOf(settings.prefs.getBoolean("iptv_parental_enabled", false))
    }
    // When true, NewPinDialog is shown. The user only gets here after confirming the current
    // PIN.
    val newPinVisible = remember { mutableStateOf(false) }
    // Holds the action to run once the current PIN is confirmed; any non-null value shows
    // PinCheckDialog.
    val pendingValueState = remember { mutableStateOf<(() -> Unit)?>(null) }
    // A non-null request shows TextInputDialog. It is also a key of items below, so clearing it
    // after a save rebuilds the rows with the new value.
    val editRequest = remember { mutableStateOf<TextEditRequest?>(null) }

    // The preference reads below run again when parentalEnabled changes and when a value dialog
    // opens or closes, so a saved value shows at once.
    val items = remember(parentalEnabled, editRequest.value) {
        // The defaults are 6 hours for EPG refresh and 5000 for the buffer. The buffer is shown
        // divided by 1000 with integer division, so 5000 shows "5 segundos" and 7500 shows "7
        // segundos".
        val epgUrl = settings.prefs.getString("iptv_epg_url", "") ?: ""
        val epgRefresh = settings.prefs.getInt("iptv_epg_refresh", 6)
        val bufferSize = settings.prefs.getInt("iptv_buffer_size", 5000)
        val userAgent = settings.prefs.getString("iptv_user_agent", "") ?: ""
        // Each entry carries a key, a title, the shown value and a type. The key must be unique
        // because the LazyColumn uses it as the item key, and the type "separator" draws only a
        // spacer.
        listOf(
            SettingsEntry("parental", "Controle Parental", if (parentalEnabled) "Ativado" else "Desativado", "toggle"),
            SettingsEntry("parentalPin", "Alterar PIN Parental", "****", "pin"),
            SettingsEntry("separator1", "", "", "separator"),
            SettingsEntry("epgUrl", "URL do EPG (XMLTV)", if (epgUrl.length > 0) "Configurado" else "Nao configurado", "text"),
            SettingsEntry("epgRefresh", "Atualizar EPG (horas)", "$epgRefresh horas", "number"),
            SettingsEntry("bufferSize", "Buffer de Stream (segundos)", "${bufferSize / 1000} segundos", "number"),
            SettingsEntry("userAgent", "User-Agent personalizado", if (userAgent.length == 0) "Padrao" else userAgent, "text"),
            SettingsEntry("clearCache", "Limpar Cache", "", "action"),
            SettingsEntry("about", "Sobre", "Lumio v1.0.0", "info")
        )
    }
    // With this list the first non-separator key is "parental", so that row alone gets the focus
    // requester.
    val firstKey = items.filter { it.type != "separator" }.firstOrNull()?.key

    // The layout counts as wide on a TV or above 960dp of width. Wide means larger side padding
    // and title, and rows drawn as selected.
    val isWide = isTvDevice() || LocalConfiguration.current.screenWidthDp > 960
    val sidePadding = if (isWide) 152.dp else 16.dp
    val titleFontSize = if (isWide) 32.sp else 24.sp
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once, on entry, and only in the wide layout.
    LaunchedEffect(Unit) {
        if (isWide) {
            focusRequester.requestFocus()
        }
    }

    ScreenContainer(null) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = sidePadding, vertical = 24.dp)) {
            Text(
                text = "Configuracoes",
                color = TextPrimaryColor,
                fontSize = titleFontSize,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // The two parental rows only store a lambda in pendingValueState; it runs once the
                // PIN is confirmed. The four value rows open an edit request seeded from the
                // stored preference, with an empty placeholder. Their save index is 0 for EPG URL,
                // 1 for refresh, 2 for buffer and 3 for user agent. The buffer is seeded in
                // seconds, so 5000 shows "5".
                items(items, key = { it.key }) { item ->
                    if (item.type == "separator") {
                        Spacer(modifier = Modifier.height(16.dp))
                    } else {
                        SettingsItem(
                            title = item.title,
                            subtitle = item.value,
                            selected = isWide,
                            focusRequester = if (item.key == firstKey) focusRequester else null,
                            onClick = {
                                when (item.key) {
                                    // Parental actions run only after the current PIN is confirmed
                                    "parental" -> pendingValueState.value = {
                                        val enabled = !parentalEnabled
                                        settings.prefs.edit().putBoolean("iptv_parental_enabled", enabled).apply()
                                        parentalEnabled = enabled
                                        // The content is loaded again, so the change applies at once.
                                        viewModel.refreshPlaylist()
                                        if (enabled) viewModel.postStatus("Controle parental ativado")
                                    }
                                    "parentalPin" -> pendingValueState.value = { newPinVisible.value = true }
                                    "epgUrl" -> editRequest.value = TextEditRequest(
                                        item.title,
                                        settings.prefs.getString("iptv_epg_url", "") ?: "",
                                        ""
                                    ) { SettingsSaveCallback(settings, viewModel, 0)(it) }
                                    "epgRefresh" -> editRequest.value = TextEditRequest(
                                        item.title,
                                        settings.prefs.getInt("iptv_epg_refresh", 6).toString(),
                                        ""
                                    ) { text ->
                                        SettingsSaveCallback(settings, viewModel, 1)(text)
                                    }
                                    "bufferSize" -> editRequest.value = TextEditRequest(
                                        item.title,
                                        (settings.prefs.getInt("iptv_buffer_size", 5000) / 1000).toString(),
                                        ""
                                    ) { text ->
                                        SettingsSaveCallback(settings, viewModel, 2)(text)
                                    }
                                    "userAgent" -> editRequest.value = TextEditRequest(
                                        item.title,
                                        settings.prefs.getString("iptv_user_agent", "") ?: "",
                                        ""
                                    ) { SettingsSaveCallback(settings, viewModel, 3)(it) }
                                    "clearCache" -> viewModel.clearCache()
                                    "about" -> viewModel.postStatus(item.value)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    // The PIN dialog stays up while an action is pending. A correct PIN runs the action and then
    // clears it, dismissing discards it, and a wrong PIN leaves it pending so the dialog stays
    // open.
    val pendingAction = pendingValueState.value
    if (pendingAction != null) {
        // Falls back to "0000" when no PIN has been stored.
        val pin = settings.prefs.getString("iptv_parental_pin", "0000") ?: "0000"
        PinCheckDialog(
            pin = pin,
            onDismiss = { pendingValueState.value = null },
            onCorrect = {
                pendingAction()
                pendingValueState.value = null
            },
            onWrong = { viewModel.onWrongPin() }
        )
    }
    // Saving writes the new PIN, notifies the view model and closes the dialog. Closing removes
    // NewPinDialog from composition, so its remembered text is dropped and the next opening starts
    // empty.
    if (newPinVisible.value) {
        val pin = settings.prefs.getString("iptv_parental_pin", "0000") ?: "0000"
        NewPinDialog(
            title = pin,
            onDismiss = { newPinVisible.value = false },
            onSave = { newPin ->
                settings.prefs.edit().putString("iptv_parental_pin", newPin).apply()
                viewModel.onPinChanged()
                newPinVisible.value = false
            }
        )
    }
    // Every request here has an empty placeholder, so the field shows the setting's title as its
    // hint. The request is cleared after its callback runs, which closes the dialog and refreshes
    // the list.
    val editing = editRequest.value
    if (editing != null) {
        TextInputDialog(
            title = editing.title,
            currentValue = editing.currentValue,
            placeholder = if (editing.placeholder.length == 0) editing.title else editing.placeholder,
            onDismiss = { editRequest.value = null },
            onSave = { newValue ->
                editing.onSave(newValue)
                editRequest.value = null
            }
        )
    }
}

/**
 * Single-field edit dialog. The text is seeded from currentValue only on first composition,
 * because remember has no key, so later changes to currentValue while it is shown are ignored.
 * Save passes the text unchanged.
 */
@Composable
fun TextInputDialog(
    title: String,
    currentValue: String,
    placeholder: String,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit
) {
    var value by remember { mutableStateOf(currentValue) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onSave(value) }) { Text("Salvar") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = value,
                onValueChange = { value = it },
                placeholder = { Text(placeholder) }
            )
        },
        containerColor = SurfaceColor
    )
}
