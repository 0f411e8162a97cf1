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
    val navController: G1.Q_2
) : kotlin.jvm.internal.Lambda<Any?>(4), K2.r_2 {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as x.e_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as R.t_2
        val flags = (changedArg as Number).toInt()
        val flags2: Int
        // When the caller left these bits at 0, they are computed here: 4 or 2 for itemScope, and
        // 32 or 16 for index.
        if ((flags and 6) == 0) {
            flags2 = (if (composer.J(itemScope)) 4 else 2) or flags
        } else {
            flags2 = flags
        }

        val dirty = if ((flags and 0x30) == 0) flags2 or (if (composer.h(index)) 32 else 16) else flags2
        if ((dirty and 0x93) == 146 && composer.t()) {
            composer.x()
        } else {
            // index must lie within movies, or this throws IndexOutOfBoundsException.
            val movie = movies[index]
            composer.K(-1886953450)
            // The displayed position is 1-based, so index 0 shows as 1.
            val position = index + 1
            composer.K(-892151692)
            // onClick is rebuilt when navController or the movie at this index changes.
            val changed = composer.k(navController) or composer.J(movie)
            var onClick: Any? = composer.f()
            if (changed || onClick === R.s_2.a) {
                onClick = MoviePlayerAction(navController, movie, 0)
                composer.D(onClick)
            }
            val onClickFn = onClick as K2.a_2
            composer.C()
            MovieItems.movieItem(movie, position, showIndex, onClickFn, composer, 0)
            composer.C()
        }
        return t2.M_2.a
    }
}
