package app.ui.channels

import androidx.compose.runtime.MutableState
import app.iptv2.IptvViewModel
import androidx.navigation.NavController
import com.welnozo.player.data.models.Channel
import android.net.Uri

/**
 * Click action for a channel card.
 *
 * `kind` 0 selects the channel, 1 toggles it as favorite and any other
 * value opens it in the live player.
 */
class ChannelClickAction(
    private val target: Any,
    private val channel: Channel,
    private val kind: Int,
) : () -> Unit {
    /**
     * This constructor fixes kind 0, so target is always the selection state here.
     */
    constructor(channel: Channel, selectedChannel: MutableState<Channel?>) : this(selectedChannel, channel, 0)

    override fun invoke() {
        // target must match kind: a MutableState for 0, an IptvViewModel for 1, and a
        // NavController otherwise. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                (target as MutableState<Channel?>).value = channel
            }
            1 -> {
                val ch = channel
                val viewModel = (target as IptvViewModel)
                val added = viewModel.toggleFavorite(ch.id)
                viewModel.postStatus(if (added) "Adicionado aos Favoritos" else "Removido dos Favoritos")
            }

            else -> {
                val ch = channel
                val nav = (target as NavController)
                // Encoding keeps slashes in the url and name from adding route
                // segments. For example, "a/b" becomes "a%2Fb", and spaces become "+".
                nav.navigate("player/${Uri.encode(ch.url)}/${Uri.encode(ch.name)}/live")
            }
        }
    }
}
