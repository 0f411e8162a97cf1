package app.ui.channels

import com.welnozo.player.data.models.Movie
import R.C
import R.D
import R.J
import R.K
import R.f
import R.h
import R.k
import R.t
import R.x

class MovieListItemContent(
    val movies: List<Movie>,
    val showIndex: Boolean,
    val onItemClick: G1.Q_2
) : kotlin.jvm.internal.Lambda<Any?>(4), K2.r_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val index = (p2 as Number).toInt()
        val c = p3 as R.t_2
        val flags = (p4 as Number).toInt()
        val flags2: Int
        // When the caller left these bits at 0, they are computed here: 4 or 2 for itemScope, and
        // 32 or 16 for index.
        if ((flags and 6) == 0) {
            flags2 = (if (c.J(itemScope)) 4 else 2) or flags
        } else {
            flags2 = flags
        }

        val dirty = if ((flags and 0x30) == 0) flags2 or (if (c.h(index)) 32 else 16) else flags2
        if ((dirty and 0x93) == 146 && c.t()) {
            c.x()
        } else {
            // index must lie within movies, or this throws IndexOutOfBoundsException.
            val movie = movies[index]
            c.K(-1886953450)
            // The displayed position is 1-based, so index 0 shows as 1.
            val position = index + 1
            c.K(-892151692)
            val navController = onItemClick
            // onClick is rebuilt when onItemClick or the movie at this index changes.
            val changed = c.k(navController) or c.J(movie)
            var onClick: Any? = c.f()
            if (changed || onClick === R.s_2.a) {
                onClick = MovieClickLambda(navController, movie, 0)
                c.D(onClick)
            }
            val onClickFn = onClick as K2.a_2
            c.C()
            MovieItems.movieItem(movie, position, showIndex, onClickFn, c, 0)
            c.C()
        }
        return t2.M_2.a
    }
}
