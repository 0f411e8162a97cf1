package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv.AppPrefs
import viewmodel.IptvViewModel

class LoginAction(
    val viewModel: IptvViewModel,
    val isLoading: MutableState<Boolean>,
    val prefs: AppPrefs,
    val isError: MutableState<String?>,
) : (String, String, String) -> Unit {
    operator override fun invoke(
        code: String,
        user: String,
        pass: String,
    ) {
        // isLoading is set before the activation call starts.
        isLoading.value = false
        viewModel.activate(
            code,
            user,
            pass,
            AddAccountHandler(user, pass, code, prefs, viewModel, isError),
        )
    }
}
