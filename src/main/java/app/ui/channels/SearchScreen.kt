package app.ui.channels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.iptv2.IptvViewModel
import com.welnozo.player.data.models.Movie

/**
 * The search body in the form SearchScreen calls it: runs the lowered SearchScreenContent with
 * the host's query and focus requester. The results (channels, movies and series; null while the
 * query is empty) are held here. Nothing on this screen selects a movie, so selectedMovie is not
 * read: a result opens its own route.
 */
@Composable
fun SearchScreenContent(
    navController: NavController,
    viewModel: IptvViewModel,
    focusRequester: FocusRequester,
    searchQuery: MutableState<String>,
    selectedMovie: MutableState<Movie?>
) {
    val results = remember { mutableStateOf<Triple<*, *, *>?>(null) }
    SearchScreenContent(navController as NavHostController, viewModel, focusRequester, searchQuery, results)(currentComposer, 0)
}

/** The search field's onValueChange (kind 1): stores the query and the view model's results for it. */
class SearchQueryLambda(
    val viewModel: IptvViewModel,
    val query: MutableState<String>,
    val results: MutableState<Triple<*, *, *>?>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        query.value = text as String
        results.value = viewModel.search(text)
        return Unit
    }
}
