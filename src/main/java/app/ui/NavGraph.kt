package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.iptv2.IptvViewModel
import app.ui.channels.AppScreens
import app.ui.channels.LoginScreen
import app.ui.channels.MainScreen
import app.ui.channels.SplashScreen

/** The app's routes; the splash screen comes first. */
@Composable
fun NavGraph(navController: NavHostController, viewModel: IptvViewModel) {
    NavHost(navController = navController, startDestination = "splash") {
        composable("splash") { SplashScreen(navController, viewModel) }
        for (home in listOf("main", "home", "browse")) composable(home) { MainScreen(navController, viewModel) }
        // The login form; it goes home once the view model reports the login.
        composable("login") { AppScreens.navigationHost(navController, viewModel, currentComposer, 0) }
        // The account picker: choosing an account logs in and returns to the screen it was opened from.
        composable("login_accounts") { LoginScreen(navController, viewModel) }
    }
}
