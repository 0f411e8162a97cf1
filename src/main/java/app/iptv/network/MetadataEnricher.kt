package app.iptv.network

import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.Series

/**
 * Fills a missing backdrop or plot from the provider's own lists: the loader hands over its
 * current movies and series, and an item of the same name (case ignored) that has them lends
 * them.
 */
object MetadataEnricher {
    class ExtraInfo(val backdrop: String, val plot: String)

    var moviesProvider: () -> List<Movie> = { emptyList() }
    var seriesProvider: () -> List<Series> = { emptyList() }

    /** Returns null when no listed item of that name has a backdrop or a plot. */
    fun fetchExtraInfo(name: String, isSeries: Boolean): ExtraInfo? {
        val found = if (isSeries) {
            seriesProvider().map { ExtraInfo(it.backdrop, it.plot) to it.name }
        } else {
            moviesProvider().map { ExtraInfo(it.backdrop, it.plot) to it.name }
        }
        return found.firstOrNull { (info, itemName) ->
            itemName.equals(name, ignoreCase = true) && (info.backdrop.isNotBlank() || info.plot.isNotBlank())
        }?.first
    }
}
