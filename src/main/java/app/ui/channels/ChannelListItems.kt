/*
 * Renders one channel row per lazy-list index. For each row it works out whether the row is
 * highlighted, currently playing, a favorite and parentally restricted, and passes ChannelItem
 * three remembered callbacks. The highlight comes from the shared selectedIndex and the playing
 * status from the shared selectedChannel, so moving either recomposes the affected rows. Click and
 * long-click are ChannelToggleAction objects built from identical inputs except for a last
 * argument of 0 or 1. Focus gets a ChannelClickAction.
 */
package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.welnozo.player.data.models.Channel
import app.iptv2.ParentalFilter
import app.iptv2.IptvViewModel
import app.iptv.player.PlayerController
import androidx.compose.ui.focus.FocusRequester

class ChannelListItems(
    val channels: List<Channel>,
    val firstFocus: FocusRequester,
    val viewModel: IptvViewModel,
    val groups: List<*>,
    val navigator: NavController,
    val player: PlayerController,
    val selectedIndex: MutableIntState,
    val selectedChannel: MutableState<Channel?>,
    val loading: MutableState<Boolean>,
    val pinVisible: MutableState<Boolean>,
    val pendingAction: MutableState<(() -> Unit)?>
) : (@Composable (LazyItemScope, Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val channel = channels[index]
        // Decided from the channel's group title. The flag is handed to both toggle actions.
        val requiresConfirm = ParentalFilter.isBlocked(channel.groupTitle)
        val listIndex = selectedIndex.intValue
        // Highlight follows the shared index in selectedIndex. Reading intValue here recomposes the
        // item when that index moves.
        val isSelectedIndex = index == listIndex
        // Only the first item gets the supplied firstFocus.
        val focusRequester = if (index == 0) firstFocus else null
        val value = selectedChannel.value as Channel?
        val isPlaying = value?.id == channel.id
        val id = channel.id
        val isFavorite = viewModel.isFavorite(id)
        // The keys include index and the blocked flag, so a row reused at another index, or whose
        // restriction changes, gets new actions.
        val onClick = remember(requiresConfirm, viewModel, channel, groups, index, navigator, player) { ChannelToggleAction(channel, viewModel, groups, index, navigator, player, selectedChannel, selectedIndex, loading, requiresConfirm, pendingAction, pinVisible, 0) }
        val onLongClick = remember(requiresConfirm, viewModel, channel, groups, index, navigator, player) { ChannelToggleAction(channel, viewModel, groups, index, navigator, player, selectedChannel, selectedIndex, loading, requiresConfirm, pendingAction, pinVisible, 1) }
        val onFocus = remember(viewModel, channel) { ChannelClickAction(viewModel, channel, 1) }
        ChannelItem(channel, isSelectedIndex, isPlaying, isFavorite, onClick, onLongClick, onFocus, focusRequester)
    }
}
