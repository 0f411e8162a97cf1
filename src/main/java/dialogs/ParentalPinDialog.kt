package dialogs

import androidx.compose.runtime.Composable
import app.iptv2.IptvViewModel
import app.ui.channels.PinCheckDialog

/**
 * The parental PIN check in front of restricted content (the settings' PIN dialog). The right PIN
 * (`iptv_parental_pin`, "0000" until one is set) unlocks restricted content for the session and
 * runs [onConfirm]; a wrong one says so; [onDismiss] cancels.
 */
@Composable
fun ParentalPinDialog(viewModel: IptvViewModel, onConfirm: () -> Any?, onDismiss: () -> Any?) {
    PinCheckDialog(
        viewModel.store.prefs.getString("iptv_parental_pin", "0000") ?: "0000",
        { onDismiss() },
        {
            viewModel.parentalUnlocked = true
            onConfirm()
        },
        { viewModel.onWrongPin() },
    )
}
