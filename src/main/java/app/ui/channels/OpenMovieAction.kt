/*
 * Runs a click action chosen by kind. Kinds 0 and 1 behave alike: they clear a String state and
 * select a Category by its id. Any other kind opens a movie's detail route or, when no Movie is
 * given, plays a watch-history entry directly in the player.
 */
package app.ui.channels

import com.welnozo.player.data.models.Category
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.WatchHistoryItem
import android.net.Uri
import androidx.compose.runtime.MutableState

class OpenMovieAction(val item: Any?, val target: Any?, val selectionState: Any?, val kind: Int): () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as MutableState<String>).value = ""
                // The text state is emptied before the id is stored, and item must be a Category
                // or this cast throws.
                val item = item as Category
                val tag = item.id
                (selectionState as MutableState<String?>).value = tag
            }
            1 -> {
                (target as MutableState<String>).value = ""
                val item = item as Category
                val tag = item.id
                (selectionState as MutableState<String?>).value = tag
            }
            else -> {
                val navController = target as androidx.navigation.NavHostController
                // A null item takes the history path, and then selectionState must hold a
                // WatchHistoryItem or the cast throws.
                val movie = item as Movie?
                if (movie != null) {
                    // The detail route carries only the id, so nothing else about the movie is
                    // passed along here.
                    navController.navigate("movie_detail/${movie.id}")
                } else {
                    // Sem filme carregado: reproduz direto do histórico
                    val item = selectionState as WatchHistoryItem
                    val tag = item.url
                    val name = item.name
                    // url and name are each encoded as UTF-8, so spaces and slashes cannot split
                    // the route into extra segments. For example, "a b/c" becomes "a%20b%2Fc".
                    navController.navigate(
                        "player/${Uri.encode(tag)}/${
                            Uri.encode(
                                name
                            )
                        }/movie"
                    )
                }
            }
        }

        return Unit
    }
}
