package app.ui.channels

import android.net.Uri
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.Series

// The items that app.ui.ActionHandler's lists show: kind 1 a channel list (its header, then a row
// per channel), kind 3 the three result sections (channels, movies, series; SearchScreenContent).

/** The channel list's header: [header]'s value, where the list's focus starts. */
@Composable
fun ChannelListHeader(focus: FocusRequester, selectedIndex: MutableIntState, header: MutableState<*>) {
    Text(
        header.value?.toString().orEmpty(),
        Modifier.focusRequester(focus).focusable().padding(vertical = 8.dp),
        color = TextPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

/** A channel of the list; choosing one is its list's business. */
@Composable
fun ChannelListRow(channel: Channel, selectedIndex: MutableIntState) {
    ChannelCard(channel) {}
}

/** The title of result section [index]: channels, movies, series. */
@Composable
fun HomeSectionHeader(index: Int, items: List<Any?>) {
    Text(
        listOf("Canais", "Filmes", "Séries").getOrElse(index) { "" },
        Modifier.padding(top = 12.dp, bottom = 8.dp),
        color = TextPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}

/** A result: a channel opens the live player, a movie or a series its detail. */
@Composable
fun HomeSectionRow(item: Any?, navController: NavController, kind: Int) {
    when (item) {
        is Channel -> ChannelCard(item) {
            navController.navigate("player/${Uri.encode(item.url)}/${Uri.encode(item.name)}/live")
        }
        is Movie -> MovieCard(item) { navController.navigate("movie_detail/${item.id}") }
        is Series -> SeriesCard(item) { navController.navigate("series_detail/${item.id}") }
    }
}

@Composable
fun HomeSectionSpacer() {
    Spacer(Modifier.height(16.dp))
}

/** No section has results. */
@Composable
fun HomeEmptyState() {
    Text("Nenhum resultado", Modifier.padding(16.dp), color = TextSecondary, fontSize = 14.sp)
}
