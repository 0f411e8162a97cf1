/*
 * Merges the movie found locally with the server's details for the same id and hands the result to
 * the callback. When both exist, the logo prefers the local value, and every other detail field
 * prefers the server value. In each case a blank value falls back to the other side.
 */
package app.iptv2

import com.welnozo.player.data.models.Movie

class MovieDetailsMerger(
    private val vm: IptvViewModel,
    private val movieId: String,
    private val callback: (Movie?) -> Unit
) {

    suspend operator fun invoke() {
        val localMovie = vm.findMovie(movieId)
        val xtreamMovie = vm.repository.getMovieInfo(movieId)
        if (localMovie != null && xtreamMovie != null) {
            // For example, a local logo of "" with a server logo of "a.png" gives "a.png". A blank
            // server plot keeps the local plot.
            val merged = localMovie.copy(
                logo = localMovie.logo.ifBlank { xtreamMovie.logo },
                backdrop = xtreamMovie.backdrop.ifBlank { localMovie.backdrop },
                plot = xtreamMovie.plot.ifBlank { localMovie.plot },
                cast = xtreamMovie.cast.ifBlank { localMovie.cast },
                director = xtreamMovie.director.ifBlank { localMovie.director },
                genre = xtreamMovie.genre.ifBlank { localMovie.genre },
                duration = xtreamMovie.duration.ifBlank { localMovie.duration },
                rating = xtreamMovie.rating.ifBlank { localMovie.rating },
                year = xtreamMovie.year.ifBlank { localMovie.year }
            )
            callback(merged)
        } else {
            // If only one side was found, the callback gets that one; if neither was found, it
            // gets null.
            callback(localMovie ?: xtreamMovie)
        }
    }
}
