package app.ui.channels

import com.welnozo.player.data.models.Movie
import androidx.compose.runtime.Composer

class MovieListItemContent(
    val movies: List<Movie>,
    val showIndex: Boolean,
    val onItemClick: androidx.navigation.NavHostController
) : kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as x.e_2
        val index = (p2 as Number).toInt()
        val c = p3 as Composer
        val flags = (p4 as Number).toInt()
        val flags2: Int
        // When the caller left these bits at 0, they are computed here: 4 or 2 for itemScope, and
        // 32 or 16 for index.
        if ((flags and 6) == 0) {
            flags2 = (if (c.changedInstance(itemScope)) 4 else 2) or flags
        } else {
            flags2 = flags
        }

        val dirty = if ((flags and 0x30) == 0) flags2 or (if (c.changed(index)) 32 else 16) else flags2
        if ((dirty and 0x93) == 146 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // index must lie within movies, or this throws IndexOutOfBoundsException.
            val movie = movies[index]
            c.startReplaceGroup(-1886953450)
            // The displayed position is 1-based, so index 0 shows as 1.
            val position = index + 1
            c.startReplaceGroup(-892151692)
            val navController = onItemClick
            // onClick is rebuilt when onItemClick or the movie at this index changes.
            val changed = c.changed(navController) or c.changedInstance(movie)
            var onClick: Any? = c.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                onClick = MovieClickLambda(navController, movie, 0)
                c.updateRememberedValue(onClick)
            }
            val onClickFn = onClick as () -> Any?
            c.endReplaceGroup()
            MovieItems.movieItem(movie, position, showIndex, onClickFn, c, 0)
            c.endReplaceGroup()
        }
        return Unit
    }
}
