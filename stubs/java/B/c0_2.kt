// Stand-in name: the nav controller saver's restore step (kind 10), a new controller with the
// saved state.
package B

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

class c0_2(private val kind: Int, private val context: Context) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? =
        (A0.d_2(14, context).invoke() as NavHostController).apply { restoreState(saved as Bundle?) }
}
