package app.ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.welnozo.player.data.models.WatchHistoryItem
import dialogs.LoadingDialog
import app.ui.theme.DialogContainerColor
import app.ui.theme.TitleTextColor
import app.iptv2.IptvViewModel as PlayerViewModel
import java.util.ArrayList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Movies screen with a 200 dp side panel (title, search, list), a movie grid filling the rest, and
 * the loading and remove-from-history dialogs.
 */
class MoviesScreenContent(
    val viewModel: PlayerViewModel,
    val isWide: Boolean,
    val isGrid: Boolean,
    val movies: ArrayList<*>,
    val queryState: MutableState<String?>,
    val navigator: NavController,
    val genres: List<*>,
    val tags: List<*>,
    val sortState: MutableState<String?>,
    val filteredMovies: ArrayList<*>,
    val searchState: MutableState<String?>,
    val modifier: FocusRequester,
    val onSelectState: MutableState<(() -> Unit)?>,
    val onFocusState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val historyState: MutableState<WatchHistoryItem?>
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Row(modifier = Modifier.fillMaxSize()) {
            // Side panel with the title, the search field and the list
            Column(modifier = Modifier.width(200.dp).fillMaxHeight().background(Color.Black.copy(alpha = 0.28f), RectangleShape).padding(8.dp)) {
                Text(text = "Todos os Filmes", modifier = Modifier.padding(10.dp, 12.dp), color = TitleTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The cast requires searchState to hold a non-null String. A null value throws
                // here.
                val query = searchState.value as String
                // No keys, so the action is created once and keeps the first searchState it saw.
                val onQueryChange = remember { SearchQueryAction(28, searchState) }
                SearchField(query, onQueryChange, "Buscar filmes...")
                Spacer(modifier = Modifier.height(8.dp))
                // The side list reads filteredMovies while the grid reads movies. The list is
                // rebuilt only on these keys.
                val listContent = remember(sortState, queryState, filteredMovies, isGrid, isWide, viewModel) { MovieListItems(filteredMovies, sortState, queryState, isGrid, isWide, modifier, viewModel, onSelectState, searchState, onFocusState, loadingState, 0) }
                LazyColumn(modifier = Modifier.fillMaxSize(), content = listContent)
            }
            // Column count is the larger of 1 and (width + spacing) / (minimum + spacing).
            // Example: 568 dp usable width with a 120 dp minimum and 12 dp spacing gives 580 /
            // 132, so 4 columns.
            val columns = GridCells.Adaptive(if (isWide) 150.dp else 120.dp)
            val rowSpacing = Arrangement.spacedBy(12.dp)
            val gridSpacing = Arrangement.spacedBy(12.dp)
            // weight(1f) gives the grid all the width left after the fixed side panel.
            val gridPadding = Modifier.weight(1f).fillMaxHeight().padding(16.dp)
            val gridContent = remember(isGrid, movies, isWide, queryState, navigator, viewModel, genres, tags) { MovieGridItems(isGrid, movies, genres, tags, onSelectState, isWide, queryState, navigator, viewModel, onFocusState, loadingState, historyState) }
            LazyVerticalGrid(columns = columns, modifier = gridPadding, verticalArrangement = rowSpacing, horizontalArrangement = gridSpacing, content = gridContent)
        }
        // The cast requires a non-null Boolean in loadingState.
        if (loadingState.value as Boolean) {
            // Retry and dismiss share one class, told apart by variants 2 and 3.
            val onRetry = remember { LoadingStateAction(loadingState, onFocusState, 2) }
            val onDismiss = remember { LoadingStateAction(loadingState, onFocusState, 3) }
            LoadingDialog(viewModel, onRetry, onDismiss)
        }
        // The dialog stays up while historyState holds an item. Setting it to null hides it.
        val watchItem = historyState.value as WatchHistoryItem?
        if (watchItem != null) {
            val onDismissHistory = remember { HistoryDismissAction(11, historyState) }
            AlertDialog(
                onDismissRequest = onDismissHistory,
                confirmButton = { HistoryRemoveComposable(viewModel, watchItem, historyState, 0)(currentComposer, 0) },
                dismissButton = { HistoryDismissButton(2, historyState) },
                title = { HistoryDialogTitle() },
                text = { RemoveHistoryDialogComposable(watchItem, 0).invoke(currentComposer, 0) },
                containerColor = DialogContainerColor
            )
        }
    }
}
