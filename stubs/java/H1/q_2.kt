// Stand-in name: the nav controller saver's save step.
package H1

import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

object q_2 {
    @JvmField val d: (SaverScope, Any?) -> Any? = { _, controller -> (controller as NavHostController).saveState() }
}
