/*
 * Draws the item at an index. The variant decides whether the item is read as a Movie or a Series,
 * and which click-handler variant it gets. Each branch checks the item's group title with
 * ParentalFilter, reads the favorite flag from the view model, keeps a remembered click handler
 * and draws a card. Every handler receives the same sheet state and visibility flag, so a tap on
 * any row fills that one shared sheet.
 */
package app.ui.channels

import app.iptv2.IptvViewModel
import app.iptv2.ParentalFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.Series

class MovieListContent(
    private val items: List<Any?>,
    private val viewModel: IptvViewModel,
    private val compact: Boolean,
    private val navigator: NavController,
    private val sheetState: MutableState<PurchaseSheet?>,
    private val sheetVisible: MutableState<Boolean>,
    private val variant: Int
) {
    @Composable
    operator fun invoke(index: Int) {
        // Variants 0 and 1 read Movie items, while 2 and any other value read Series items. For
        // example, variant 5 falls to the last branch and builds a SeriesClickHandler with variant
        // 1.
        when (variant) {
            0 -> {
                // The index must be inside items, and the cast throws ClassCastException if the
                // list holds another type at this index.
                val item = items[index] as Movie
                val requiresPurchase = ParentalFilter.isBlocked(item.groupTitle)
                val isFavorite = viewModel.isFavorite(item.id)
                // The handler is rebuilt only when one of these four keys changes, so recomposing
                // the same row passes the same click object to MovieCard.
                val onClick = remember(requiresPurchase, viewModel, navigator, item) {
                    MovieClickHandler(
                        requiresPurchase,
                        viewModel,
                        navigator,
                        item,
                        sheetState,
                        sheetVisible,
                        0
                    )
                }
                MovieCard(item, isFavorite, compact, onClick)
            }
            1 -> {
                val item = items[index] as Movie
                val requiresPurchase = ParentalFilter.isBlocked(item.groupTitle)
                val isFavorite = viewModel.isFavorite(item.id)
                val onClick = remember(requiresPurchase, viewModel, navigator, item) {
                    MovieClickHandler(
                        requiresPurchase,
                        viewModel,
                        navigator,
                        item,
                        sheetState,
                        sheetVisible,
                        1
                    )
                }
                MovieCard(item, isFavorite, compact, onClick)
            }
            2 -> {
                // From here the branches mirror the movie ones, but they cast to Series and use
                // SeriesClickHandler and SeriesCard.
                val item = items[index] as Series
                val requiresPurchase = ParentalFilter.isBlocked(item.groupTitle)
                val isFavorite = viewModel.isFavorite(item.id)
                val onClick = remember(requiresPurchase, viewModel, navigator, item) {
                    SeriesClickHandler(
                        requiresPurchase,
                        viewModel,
                        navigator,
                        item,
                        sheetState,
                        sheetVisible,
                        0
                    )
                }
                SeriesCard(item, isFavorite, compact, onClick)
            }
            else -> {
                val item = items[index] as Series
                val requiresPurchase = ParentalFilter.isBlocked(item.groupTitle)
                val isFavorite = viewModel.isFavorite(item.id)
                val onClick = remember(requiresPurchase, viewModel, navigator, item) {
                    SeriesClickHandler(
                        requiresPurchase,
                        viewModel,
                        navigator,
                        item,
                        sheetState,
                        sheetVisible,
                        1
                    )
                }
                SeriesCard(item, isFavorite, compact, onClick)
            }
        }
    }
}
