@file:JvmName("ChannelComposables")

package app.ui.channels

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv2.IptvViewModel
import app.ui.theme.Accent
import app.ui.theme.CardBackground
import app.ui.theme.CardBackgroundFocused
import app.ui.theme.ChannelColors
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.EpgChannel
import com.welnozo.player.data.models.EpgProgram

// The live list's parts (Java calls this file ChannelComposables).

/** The XMLTV guide the live list shows programmes from, by channel id (a channel's tvgId). */
val LocalEpgGuide = staticCompositionLocalOf<Map<String, EpgChannel>> { emptyMap() }

/** The programme of [programs] on the air at [now] (epoch seconds), if any. */
fun onAir(programs: List<EpgProgram>, now: Long = System.currentTimeMillis() / 1000): EpgProgram? =
    programs.firstOrNull { now >= it.startTime && now < it.endTime }

/**
 * A channel of the live list: its name, the programme on the air in the guide, and a star that adds
 * it to or removes it from the favourites ([onFavorite]). The row is highlighted when it is the
 * list's selected row or the channel playing. A tap runs [onClick], a long press [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelItem(
    channel: Channel,
    selected: Boolean,
    playing: Boolean,
    favorite: Boolean,
    onClick: () -> Any?,
    onLongClick: () -> Any?,
    onFavorite: () -> Any?,
    focusRequester: FocusRequester?
) {
    var focused by remember { mutableStateOf(false) }
    val programme = onAir(LocalEpgGuide.current[channel.tvgId]?.programs.orEmpty())
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                when {
                    playing -> ChannelColors.Selected
                    focused || selected -> CardBackgroundFocused
                    else -> CardBackground
                }
            )
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .combinedClickable(onLongClick = { onLongClick() }) { onClick() }
            .padding(start = 10.dp, top = 6.dp, bottom = 6.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                channel.name,
                color = if (playing || focused) Accent else TextPrimary,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (programme != null) {
                Text(programme.title, color = TextSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Icon(
            if (favorite) Icons.Filled.Star else Icons.Outlined.StarBorder,
            contentDescription = if (favorite) "Remover dos Favoritos" else "Adicionar aos Favoritos",
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .clickable { onFavorite() }
                .padding(6.dp)
                .size(18.dp),
            tint = if (favorite) Accent else TextSecondary
        )
    }
}

/** The programme on the air on [channel] from the server's short EPG: a line of the preview's badge. */
@Composable
fun ProgrammeOnAir(channel: Channel, viewModel: IptvViewModel) {
    var programme by remember(channel.id) { mutableStateOf<EpgProgram?>(null) }
    LaunchedEffect(channel.id) {
        programme = onAir(viewModel.shortEpg(channel.id))
    }
    programme?.let {
        Text(it.title, color = TextSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** Moves the focus to [focusRequester]: FocusRequester.requestFocus() as Java can call it. */
fun requestFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

/** Sets a Boolean state (the Java actions' setter). */
fun setBoolValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** A category of the side list; [onClick] is its CategoryClickAction. */
@Composable
fun CategoryChip(name: String, selected: Boolean, expanded: Boolean, focusRequester: FocusRequester?, onClick: () -> Any?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) Accent.copy(alpha = 0.25f) else CardBackground)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        Text(name, color = if (selected) Accent else TextPrimary, fontSize = if (expanded) 14.sp else 13.sp, maxLines = 1)
    }
}
