/*
 * Renders one row of a lazy movie list: it picks the movie at the given index, remembers a click
 * action built from navController and that movie, and hands both, with a 1-based position, to
 * MovieItems.movieItem.
 */
package app.ui.channels

import com.welnozo.player.data.models.Movie
import androidx.compose.runtime.Composer

class MovieListItemContent(
    val movies: List<Movie>,
    val showIndex: Boolean,
    val navController: androidx.navigation.NavHostController
) : kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        val flags2: Int
        // Bits 1–2 are filled in only when the caller left them clear: 4 if the item scope
        // changed, else 2. Bits 4–5 get 32 or 16 for the index in the same way.
        if ((flags and 6) == 0) {
            flags2 = (if (composer.changedInstance(itemScope)) 4 else 2) or flags
        } else {
            flags2 = flags
        }

        val dirty = if ((flags and 0x30) == 0) flags2 or (if (composer.changed(index)) 32 else 16) else flags2
        // Skips only when bits 1, 4 and 7 are set and bit 0 is clear. For example, flags 128 with
        // nothing changed gives dirty 146 and may skip, while flags 0 never can.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws if index is outside movies.
            val movie = movies[index]
            composer.startReplaceGroup(-1886953450)
            val position = index + 1
            composer.startReplaceGroup(-892151692)
            // onClick is rebuilt when navController or the movie at this index changes.
            val changed = composer.changed(navController) or composer.changedInstance(movie)
            var onClick: Any? = composer.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                onClick = MoviePlayerAction(navController, movie, 0)
                composer.updateRememberedValue(onClick)
            }
            val onClickFn = onClick as () -> Any?
            composer.endReplaceGroup()
            MovieItems.movieItem(movie, position, showIndex, onClickFn, composer, 0)
            composer.endReplaceGroup()
        }
        return Unit
    }
}
