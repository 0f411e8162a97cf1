// The player screen's error callback (kind 6): the player's message becomes the view model's
// message, which the app's "Aviso" dialog shows.
package app.iptv.player

import app.iptv2.IptvViewModel

class PlayerErrorCallback(private val kind: Int, private val viewModel: IptvViewModel) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        viewModel.clientMessageMutable.value = message as String?
    }
}
