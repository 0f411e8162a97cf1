/*
 * Lays out the settings screen as a scrolling column with a title, a gap and one row per
 * SettingsItem. Items of type "separator" are drawn as a one-dp divider line instead of a row.
 * Padding, the gap and the list width all depend on isCompact. Each real row gets a click handler
 * built from the item, prefs, the view model and the four shared dialog states. Only the row whose
 * id matches focusedItemId gets the focus requester, so focus can be placed back on that row.
 */
package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.AppPrefs
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight

// ── Settings screen content ──────────────────────────────────────────────────
@Composable
internal fun SettingsScreenContent(
    padding: Float,
    isCompact: Boolean,
    titleFontSize: TextUnit,
    settingsItems: List<SettingsItem>,
    focusedItemId: String?,
    focusRequester: FocusRequester,
    prefs: AppPrefs,
    viewModel: IptvViewModel,
    parentalEnabled: MutableState<String?>,
    pendingAction: MutableState<String?>,
    showPinChange: MutableState<String?>,
    editDialog: MutableState<String?>,
) {
    // verticalScroll is applied before padding, so the padding sits inside the scrolled content
    // and scrolls with it.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = padding.dp, vertical = (if (isCompact) 23f else 24f).dp)
    ) {
        Text(
            text = "Configuracoes",
            color = AppColors.accent,
            fontSize = titleFontSize,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp
        )
        // Compact mode uses the larger gap under the title, 32 dp against 20 dp.
        Spacer(modifier = Modifier.height(if (isCompact) 32.dp else 20.dp))

        // In compact mode the list has a fixed width of 700 dp instead of filling the screen
        // width.
        Column(
            modifier = if (isCompact) Modifier.width(700.dp) else Modifier.fillMaxWidth()
        ) {
            settingsItems.forEach { item ->
                if (item.type == "separator") {
                    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).height(1.dp).background(AppColors.divider, RectangleShape))
                } else {
                    val savedKey = focusedItemId
                    // Only the row whose id equals focusedItemId gets focusRequester. When no id
                    // matches, no row gets a requester.
                    val focusReq = if (item.id == savedKey) focusRequester else null
                    // The handler is remembered with item, prefs and viewModel as keys. The
                    // MutableState holders are not keys, so a new state object passed in later
                    // does not reach an existing handler until one of the keys changes.
                    val itemHandler = remember(item, prefs, viewModel) {
                        SettingsClickHandler(
                            item,
                            prefs,
                            viewModel,
                            parentalEnabled,
                            pendingAction,
                            showPinChange,
                            editDialog,
                        )
                    }
                    SettingsItemRow(
                        label = item.label,
                        value = item.value,
                        isCompact = isCompact,
                        focusRequester = focusReq,
                        onClick = itemHandler
                    )
                }
            }
        }
    }
}
