/*
 * Navigates to the player route when invoked, encoding stream URL and name so their slashes stay
 * within one route segment.
 */
package app.ui.channels

import androidx.navigation.NavController
import com.welnozo.player.data.models.Movie
import android.net.Uri

class MoviePlayerAction(val navController: NavController, val movie: Movie, val variant: Int) : () -> Unit {
    override fun invoke() {
        val url  = Uri.encode(movie.streamUrl)
        val name = Uri.encode(movie.name)
        navController.navigate("player/$url/$name/movie")
    }
}
