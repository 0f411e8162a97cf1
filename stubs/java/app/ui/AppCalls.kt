// The app's composables as the lowered code calls them, with an explicit composer: each runs the
// composable it is named after.
package app.ui

import androidx.compose.runtime.compose
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import app.ui.components.ScreenContainer

object AppCalls {
    /** NavGraph(navController, viewModel), the app's navigation graph. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NavGraph(navController: NavHostController, viewModel: IptvViewModel, composer: Composer, changed: Int) =
        composer.compose { app.ui.NavGraph(navController, viewModel) }

    /** ScreenContainer(modifier) around [content]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ScreenContainer(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        composer.compose { ScreenContainer(modifier, content as @Composable () -> Unit) }
}
