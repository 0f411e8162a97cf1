package app.ui.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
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
class RecentlyAddedMoviesSection(
    private val expanded: Boolean,
    private val recentItems: List<Channel>,
    private val viewModel: IptvViewModel,
    private val navigator: NavController,
    private val pendingAction: MutableState<Channel?>,
    private val pinVisible: MutableState<Episode?>,
) : ActionWithArgs {
    /**
     * expanded switches every size in this section. Expanded mode uses an 18sp title, a 12dp gap
     * below it, 12dp between items and 24dp after the row. Otherwise these are 14sp, 6dp, 8dp and
     * 10dp.
     */
    @Composable
    override fun invoke(lazyListScope: LazyGridItemScope, composer: Composer, key: Int) {
                Column {
                    Text("Últimos Adicionados", color = AppColors.accent, fontSize = if (expanded) 18.sp else 14.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(if (expanded) 12.dp else 6.dp))
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(if (expanded) 12.dp else 8.dp)) {
                        // The row items get the same expanded, so card sizing follows the
                        // section.
                        recentlyAddedMovieItems(recentItems, viewModel, expanded, navigator, pendingAction, pinVisible)
                    }
                    Spacer(modifier = Modifier.height(if (expanded) 24.dp else 10.dp))
                }
    }
}

/** The section's row: the recently added movies. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.recentlyAddedMovieItems(
    items: List<*>,
    viewModel: IptvViewModel,
    expanded: Boolean,
    navController: NavController,
    pendingAction: MutableState<*>,
    pinVisible: MutableState<*>
) {
    items(items.size) { index ->
        MovieListContent(
            items as List<Any?>, viewModel, expanded, navController, pendingAction as MutableState<PurchaseSheet?>,
            pinVisible as MutableState<Boolean>, 0
        )(index)
    }
}
