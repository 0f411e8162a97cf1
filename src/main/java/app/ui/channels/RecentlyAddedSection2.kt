package app.ui.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.iptv2.IptvViewModel
import app.ui.theme.AppColors
import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.Episode

/**
 * List item for the "Últimos Adicionados" section: a title and a
 * horizontal row of the recently added items.
 */
class RecentlyAddedSection2(
    private val compactMode: Boolean,
    private val recentItems: List<Channel>,
    private val favorites: IptvViewModel,
    private val navigator: NavController,
    private val selectedChannel: MutableState<Channel?>,
    private val selectedEpisode: MutableState<Episode?>,
) : ActionWithArgs {
    /**
     * compactMode switches every size in this section. Compact mode uses an 18sp title, a 6dp gap
     * below it, 12dp between items and 24dp after the row. Otherwise these are 14sp, 12dp, 8dp and
     * 10dp.
     */
    @Composable
    override fun invoke(lazyListScope: LazyGridItemScope, composer: Composer, key: Int) {
                Column {
                    Text("Últimos Adicionados", color = AppColors.accent, fontSize = if (compactMode) 18.sp else 14.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(if (compactMode) 12.dp else 6.dp))
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(if (compactMode) 12.dp else 8.dp)) {
                        // The row items get the same compactMode, so card sizing follows the
                        // section.
                        channelRowItems(recentItems, favorites, compactMode, navigator, selectedChannel, selectedEpisode)
                    }
                    Spacer(modifier = Modifier.height(if (compactMode) 24.dp else 10.dp))
                }
    }
}
