/*
 * Lays out the movies screen as a fixed 200.dp side panel beside an adaptive grid that fills the
 * rest of the width. The panel holds the title, the search field and the category list. Over this
 * layout it shows a parental PIN dialog and a history-removal dialog when their states ask for
 * them. The panel list and the grid are remembered MovieListItems and MovieGridItems objects that
 * share the same state holders for category, search, PIN visibility and the history item.
 * pinVisible and historyToRemove drive the dialogs: both are read during composition, so each
 * dialog appears or disappears as its holder changes.
 */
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
import dialogs.ParentalPinDialog
import app.ui.theme.DialogContainerColor
import app.ui.theme.TitleTextColor
import app.iptv2.IptvViewModel
import java.util.ArrayList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

class MoviesScreenContent(
    val viewModel: IptvViewModel,
    val isWide: Boolean,
    val isLoading: Boolean,
    val continueWatching: ArrayList<*>,
    val categoryList: MutableState<String?>,
    val navigator: NavController,
    val recent: List<*>,
    val rows: List<*>,
    val loadingFlag: MutableState<String?>,
    val categories: ArrayList<*>,
    val search: MutableState<String?>,
    val firstCategoryFocus: FocusRequester,
    val selectedCategory: MutableState<(() -> Unit)?>,
    val pendingAction: MutableState<Boolean>,
    val pinVisible: MutableState<Boolean>,
    val historyToRemove: MutableState<WatchHistoryItem?>
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Row(modifier = Modifier.fillMaxSize()) {
            // Side panel with the title, the search field and the list
            Column(modifier = Modifier.width(200.dp).fillMaxHeight().background(Color.Black.copy(alpha = 0.28f), RectangleShape).padding(8.dp)) {
                Text(text = "Todos os Filmes", modifier = Modifier.padding(10.dp, 12.dp), color = TitleTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The cast requires search to hold a non-null String. A null value throws
                // here.
                val query = search.value as String
                // No keys, so the action is created once and keeps the first search it saw.
                val onQueryChange = remember { SearchQueryAction(28, search) }
                SearchField(query, onQueryChange, "Buscar filmes...")
                Spacer(modifier = Modifier.height(8.dp))
                // The side list reads categories while the grid reads continueWatching. The list is
                // rebuilt only on these keys.
                val listContent = remember(loadingFlag, categoryList, categories, isLoading, isWide, viewModel) { MovieListItems(categories, loadingFlag, categoryList, isLoading, isWide, firstCategoryFocus, viewModel, selectedCategory, search, pendingAction, pinVisible, 0) }
                LazyColumn(modifier = Modifier.fillMaxSize(), content = listContent)
            }
            // Fits as many columns as the width allows, each at least 150.dp when wide and 120.dp
            // otherwise. For example, 600.dp of grid width with 12.dp gaps gives 3 columns when
            // wide ((600+12)/(150+12)) or 4 otherwise ((600+12)/(120+12)).
            val columns = GridCells.Adaptive(if (isWide) 150.dp else 120.dp)
            val rowSpacing = Arrangement.spacedBy(12.dp)
            val gridSpacing = Arrangement.spacedBy(12.dp)
            // weight(1f) gives the grid all the width left after the 200.dp panel. Padding is
            // applied after fillMaxHeight, so it insets the grid content within that full height.
            val gridPadding = Modifier.weight(1f).fillMaxHeight().padding(16.dp)
            // Rebuilt when any listed key changes. selectedCategory, pendingAction, pinVisible and
            // historyToRemove are not keys, so the grid keeps the holders it was first given.
            val gridContent = remember(isLoading, continueWatching, isWide, categoryList, navigator, viewModel, recent, rows) { MovieGridItems(isLoading, continueWatching, recent, rows, selectedCategory, isWide, categoryList, navigator, viewModel, pendingAction, pinVisible, historyToRemove) }
            LazyVerticalGrid(columns = columns, modifier = gridPadding, verticalArrangement = rowSpacing, horizontalArrangement = gridSpacing, content = gridContent)
        }
        // The cast requires a non-null Boolean in pinVisible.
        if (pinVisible.value as Boolean) {
            // Both dialog callbacks are DismissAction over the same two holders and differ only in
            // the last argument. With no keys, each is created once.
            val onRetry = remember { DismissAction(pinVisible, pendingAction, 2) }
            val onDismiss = remember { DismissAction(pinVisible, pendingAction, 3) }
            ParentalPinDialog(viewModel, onRetry, onDismiss)
        }
        // The dialog stays up while historyToRemove holds an item. Setting it to null hides it.
        val watchItem = historyToRemove.value as WatchHistoryItem?
        if (watchItem != null) {
            // Created once with no keys, so it keeps the first historyToRemove holder it saw.
            val onDismissHistory = remember { HistoryDismissAction(11, historyToRemove) }
            AlertDialog(
                onDismissRequest = onDismissHistory,
                confirmButton = { HistoryRemoveComposable(viewModel, watchItem, historyToRemove, 0)(currentComposer, 0) },
                dismissButton = { HistoryDismissButton(2, historyToRemove) },
                title = { HistoryDialogTitle() },
                text = { RemoveHistoryDialogComposable(watchItem, 0).invoke(currentComposer, 0) },
                containerColor = DialogContainerColor
            )
        }
    }
}
