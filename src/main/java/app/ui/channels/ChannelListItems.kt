package app.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.welnozo.player.data.models.Channel
import app.iptv2.ParentalFilter as ChannelGroups
import app.iptv2.IptvViewModel as PlayerViewModel
import androidx.compose.ui.focus.FocusRequester

/**
 * Lazy-list item content for channels. index addresses channels directly, so it must stay below
 * channels.size.
 */
class ChannelListItems(
    val channels: List<Channel>,
    val modifier: FocusRequester,
    val viewModel: PlayerViewModel,
    val groups: List<*>,
    val navigator: NavController,
    val paging: n2.e_2,
    val listState: MutableIntState,
    val selectedChannelState: MutableState<Channel?>,
    val onSelectState: MutableState<Boolean>,
    val onFocusState: MutableState<Boolean>,
    val onOpenState: MutableState<(() -> Unit)?>
) : (@Composable (LazyItemScope, Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val channel = channels[index]
        // Recomputed for each item and used as a remember key, so both toggle actions are rebuilt
        // when the group listing changes.
        val isGroupHeader = ChannelGroups.isListed(channel.groupTitle)
        val listIndex = listState.intValue
        // Highlight follows the shared index in listState. Reading intValue here recomposes the
        // item when that index moves.
        val isSelectedIndex = index == listIndex
        // Only the first item gets the supplied modifier.
        val itemModifier = if (index == 0) modifier else null
        val value = selectedChannelState.value as Channel?
        val isPlaying = value?.id == channel.id
        val id = channel.id
        val isFavorite = viewModel.isFavorite(id)
        // Click and long click share one class and one key set. Variant 0 or 1 selects the
        // behaviour. The state holders are not keys.
        val onClick = remember(isGroupHeader, viewModel, channel, groups, index, navigator, paging) { ChannelToggleAction(channel, viewModel, groups, index, navigator, paging, selectedChannelState, listState, onSelectState, isGroupHeader, onOpenState, onFocusState, 0) }
        val onLongClick = remember(isGroupHeader, viewModel, channel, groups, index, navigator, paging) { ChannelToggleAction(channel, viewModel, groups, index, navigator, paging, selectedChannelState, listState, onSelectState, isGroupHeader, onOpenState, onFocusState, 1) }
        val onFocus = remember(viewModel, channel) { ChannelClickAction(viewModel, channel, 1) }
        ChannelItem(channel, isSelectedIndex, isPlaying, isFavorite, onClick, onLongClick, onFocus, itemModifier)
    }
}
