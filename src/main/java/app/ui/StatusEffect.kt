package app.ui

import android.widget.Toast
import androidx.compose.runtime.State
import app.iptv2.IptvViewModel
import com.welnozo.player.MainActivity

/**
 * Body of the root's LaunchedEffect keyed on the status: shows the current status message as a
 * toast. A null or empty status shows nothing.
 */
class StatusEffect(
    @JvmField val status: State<*>,
    @JvmField val activity: MainActivity,
    @JvmField val viewModel: IptvViewModel,
    @JvmField val continuation: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val message = status.value as String?
        if (!message.isNullOrEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        return Unit
    }
}
