/*
 * Builds the app's navigation graph, where each route string maps to a screen composable that
 * receives the nav controller and the shared view model. Some screens can be reached under several
 * route names. Path arguments are read from the back-stack entry's bundle and fall back to an
 * empty string when missing. Only the login route calls AppScreens.loginScreen and passes it the
 * current composer explicitly.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.iptv2.IptvViewModel
import app.ui.channels.LiveChannels
import app.ui.channels.AccountsScreen
import app.ui.channels.AppScreens
import app.ui.channels.LoginScreen
import app.ui.channels.MainScreen
import app.ui.channels.SearchScreen
import app.ui.channels.SeriesScreen
import app.ui.channels.SeriesListScreen
import app.ui.channels.SettingsScreen
import app.ui.channels.MovieDetailScreen
import app.ui.channels.MoviesCatalogue
import app.ui.channels.PlayerScreen
import app.ui.channels.SplashScreen

/** The app's routes; the splash screen comes first. */
@Composable
fun NavGraph(navController: NavHostController, viewModel: IptvViewModel) {
    NavHost(navController = navController, startDestination = "splash") {
        composable("splash") { SplashScreen(navController, viewModel) }
        // Registers MainScreen under main, home and browse, so any of these names opens the same
        // screen.
        for (home in listOf("main", "home", "browse")) composable(home) { MainScreen(navController, viewModel) }
        composable("search") { SearchScreen(navController, viewModel) }
        composable("settings") { SettingsScreen(navController, viewModel) }
        composable("movies") { MoviesCatalogue(navController, viewModel) }
        // Both detail routes read the {id} segment; navigating to movie/42 hands MovieDetailScreen
        // the id "42".
        for (detail in listOf("movie/{id}", "movie_detail/{id}")) composable(detail) { entry ->
            MovieDetailScreen(navController, viewModel, entry.arguments?.getString("id").orEmpty())
        }
        // Each argument fills one path segment, so a url containing '/' must be encoded for the
        // route to match.
        composable("player/{url}/{title}/{type}") { entry ->
            val args = entry.arguments
            PlayerScreen(navController, viewModel, args?.getString("url").orEmpty(), args?.getString("title").orEmpty(), args?.getString("type").orEmpty())
        }
        composable("series_detail/{id}") { entry ->
            SeriesScreen(navController, viewModel, entry.arguments?.getString("id").orEmpty())
        }
        // channels and live_tv both open LiveChannels.
        for (live in listOf("channels", "live_tv")) composable(live) { LiveChannels(navController, viewModel) }
        // The login form; it goes home once the view model reports the login.
        composable("login") { AppScreens.loginScreen(navController, viewModel, currentComposer, 0) }
        // The account picker: choosing an account logs in and returns to the screen it was opened from.
        composable("login_accounts") { LoginScreen(navController, viewModel) }
        composable("accounts") { AccountsScreen(navController, viewModel) }
        composable("series") { SeriesListScreen(navController, viewModel) }
    }
}
