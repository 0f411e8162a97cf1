/*
 * Handles a tap on a movie card. When a title needs purchase and the view model's parentalUnlocked
 * is false, it fills the shared sheet state and sets the visibility flag; otherwise it navigates
 * to the movie's detail route. Both variants behave the same except for the third PurchaseSheet
 * argument.
 */
package app.ui.channels

import app.iptv2.IptvViewModel
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.welnozo.player.data.models.Movie

// Restricted titles wait for the parental PIN unless it was entered; all others open the detail screen.
class MovieClickHandler(
    private val requiresPurchase: Boolean,
    private val viewModel: IptvViewModel,
    private val navigator: NavController,
    private val movie: Movie,
    private val sheetState: MutableState<PurchaseSheet?>,
    private val sheetVisible: MutableState<Boolean>,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (requiresPurchase && !viewModel.parentalUnlocked) {
                    // The sheet content is stored before setFlag raises the visibility flag, so
                    // the flag goes up only after this movie is in place.
                    sheetState.value = PurchaseSheet(navigator, movie, 1)
                    setFlag(sheetVisible, true)
                } else {
                    // A movie whose id is 42 goes to the route movie_detail/42.
                    navigator.navigate("movie_detail/${movie.id}")
                }
            }
            else -> {
                if (requiresPurchase && !viewModel.parentalUnlocked) {
                    sheetState.value = PurchaseSheet(navigator, movie, 2)
                    setFlag(sheetVisible, true)
                } else {
                    navigator.navigate("movie_detail/${movie.id}")
                }
            }
        }
    }
}
