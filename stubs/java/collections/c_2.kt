// Stand-in names: the app's navigation graph (a) as the shrunk root calls it with an explicit
// composer. The shrunk code has these under kotlin.collections; Robolectric loads kotlin.* outside
// its Android sandbox, so the callers that pass Android types name this package instead.
package collections

import R.compose
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import app.ui.NavGraph

object c_2 {
    @JvmStatic
    fun a(navController: NavHostController, viewModel: IptvViewModel, composer: Composer, changed: Int) =
        composer.compose { NavGraph(navController, viewModel) }
}
