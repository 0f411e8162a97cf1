package app.ui.shared

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import app.ui.channels.AppScreens

/**
 * Recomposition body of AppScreens.loginScreen: calls it again with the captured arguments.
 * [kind] is 4.
 */
class LoginScreenRestartLambda(
    val navController: NavHostController,
    val viewModel: IptvViewModel,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        AppScreens.loginScreen(navController, viewModel, composer, androidx.compose.runtime.RuntimeInternals.updateChangedFlags(changedFlags or 1))
}
