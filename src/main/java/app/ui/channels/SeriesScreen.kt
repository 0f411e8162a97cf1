/*
 * Lays out the series browser as a row: a fixed sidebar with a title, a search field and the
 * category list, then an adaptive grid of series that fills the rest. The parental PIN and
 * episode-resume dialogs are drawn after the row. The search field writes through StateSetter into
 * searchQuery. The sidebar list and the grid both receive selectedCategory, pendingAction and
 * pinVisible, so they share one selection and one pending action. Both sections are built as
 * content objects from the constructor values each time invoke runs.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import dialogs.ParentalPinDialog
import app.ui.theme.AppColors
import com.welnozo.player.data.models.WatchHistoryItem

/**
 * The screen reads and writes the state holders it is given. The PIN and resume dialogs are
 * driven only by `pinVisible` and `resumeItemState`.
 */
internal class SeriesScreen(
    val viewModel: IptvViewModel,
    val wide: Boolean,
    val isSearching: Boolean,
    val continueWatching: ArrayList<*>,
    val categoryList: MutableState<*>,
    val navController: NavHostController,
    val recentlyAdded: List<*>,
    val filteredSeries: List<*>,
    val loadingState: MutableState<*>,
    val categories: ArrayList<*>,
    val searchQuery: MutableState<String>,
    val focusRequester: FocusRequester,
    val selectedCategory: MutableState<*>,
    val pendingAction: MutableState<*>,
    val pinVisible: MutableState<Boolean>,
    val resumeItemState: MutableState<WatchHistoryItem?>
) {
    /**
     * The .value reads of searchQuery, pinVisible and resumeItemState happen during composition. A
     * change to any of them therefore recomposes this screen and rebuilds both sections and the
     * dialogs.
     */
    @Composable
    operator fun invoke() {
        // The sidebar takes a fixed 200 dp, and the grid takes the rest through weight(1f). For
        // example, in a 960 dp row the grid gets 760 dp, which leaves 728 dp after the 32 dp of
        // padding. With 150 dp minimum cells and 12 dp gaps, Adaptive fits (728 + 12) / 162 = 4
        // columns.
        Row(modifier = Modifier.fillMaxSize()) {
            // The background comes before the padding in the chain, so the dark tint covers the
            // full 200 dp, including the 8 dp inset.
            Column(
                modifier = Modifier
                    .width(200.dp)
                    .fillMaxHeight()
                    .background(Color.Black.copy(alpha = 0.28f))
                    .padding(8.dp)
            ) {
                // Cabeçalho
                Text(
                    text = "Todas as Séries",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 12.dp),
                    color = AppColors.Accent,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Barra de busca de séries
                SearchField(
                    searchQuery.value,
                    StateSetter(12, searchQuery),
                    "Buscar séries..."
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Lista lateral de categorias
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = MovieListItems(
                        categories,
                        loadingState,
                        categoryList,
                        isSearching,
                        wide,
                        focusRequester,
                        viewModel,
                        selectedCategory,
                        searchQuery,
                        pendingAction,
                        pinVisible,
                        1
                    )
                )
            }

            // Grade de séries
            LazyVerticalGrid(
                columns = GridCells.Adaptive(if (wide) 150.dp else 120.dp),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = SeriesGridContent(
                    isSearching,
                    continueWatching,
                    recentlyAdded,
                    filteredSeries,
                    selectedCategory,
                    wide,
                    categoryList,
                    viewModel,
                    navController,
                    pendingAction,
                    pinVisible,
                    resumeItemState
                )
            )
        }

        // PIN parental da série selecionada
        if (pinVisible.value) {
            // The PIN dialog stays open for as long as `pinVisible` is true. It is independent of the
            // resume dialog, so both can appear at once.
            ParentalPinDialog(
                viewModel,
                DismissAction(pinVisible, pendingAction, 5),
                DismissAction(pinVisible, pendingAction, 6)
            )
        }

        // Diálogo de retomada de episódio (se houver)
        val resumeItem = resumeItemState.value
        // The value is read once into a local so that the null check smart-casts it, which a
        // MutableState property read does not allow. All the dialog slots then use this same item.
        if (resumeItem != null) {
            // Dismissing by tapping outside or pressing Back goes through HistoryDismissAction.
            // The buttons, title and text are wrapper objects created and invoked inside each slot
            // lambda, each given resumeItemState or the item.
            AlertDialog(
                onDismissRequest = HistoryDismissAction(16, resumeItemState),
                confirmButton = { ResumeConfirmButton(viewModel, resumeItem, resumeItemState, 1)() },
                dismissButton = { ResumeDismissButton(4, resumeItemState)() },
                title = { HistoryDialogTitle() },
                text = { ResumeDialogText(resumeItem, 1)() },
                containerColor = AppColors.Surface
            )
        }
    }
}
