package app.ui.lists

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.channels.ChannelCard
import app.ui.channels.MovieCard
import app.ui.channels.SeriesCard
import app.ui.theme.AppColors
import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.Series

/**
 * The search results list (kind 3): a titled section for each list that has results. A channel
 * opens the live player, a movie or a series its detail.
 */
class SearchResultsContent(
    val channels: List<*>,
    val movies: List<*>,
    val series: List<*>,
    val navController: NavController,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        if (channels.isNotEmpty()) {
            list.item { SectionTitle("Canais") }
            list.items(channels.filterIsInstance<Channel>()) { channel ->
                ChannelCard(channel) {
                    navController.navigate("player/${Uri.encode(channel.url)}/${Uri.encode(channel.name)}/live")
                }
            }
        }
        if (movies.isNotEmpty()) {
            list.item { SectionTitle("Filmes") }
            list.items(movies.filterIsInstance<Movie>()) { movie ->
                MovieCard(movie) { navController.navigate("movie_detail/${movie.id}") }
            }
        }
        if (series.isNotEmpty()) {
            list.item { SectionTitle("Séries") }
            list.items(series.filterIsInstance<Series>()) { show ->
                SeriesCard(show) { navController.navigate("series_detail/${show.id}") }
            }
        }
        return Unit
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        title,
        Modifier.padding(top = 12.dp, bottom = 8.dp),
        color = AppColors.TextPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
