package app.ui.channels

import androidx.navigation.NavController
import com.welnozo.player.data.models.Movie
import java.net.URLEncoder

class MoviePlayerAction(val navController: NavController, val movie: Movie, val variant: Int) : () -> Unit {
    override fun invoke() {
        // Encoding stops slashes in the URL or name from splitting the route into extra segments.
        val url  = URLEncoder.encode(movie.streamUrl, "UTF-8")
        val name = URLEncoder.encode(movie.name,      "UTF-8")
        navController.navigate("player/$url/$name/movie")
    }
}
