// The player screen's error callback (kind 6), under the name the shrunk code gives it: the player's
// message becomes the view model's message, which the app's "Aviso" dialog shows.
package coil.disk

import app.iptv2.IptvViewModel

class b_2(private val kind: Int, private val viewModel: IptvViewModel) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        viewModel.clientMessageMutable.value = message as String?
    }
}
