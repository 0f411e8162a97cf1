/*
 * Each invoke calls WatchHistoryComponentsKt.MovieCard with the stored movie, favourite and focus
 * flags, the click callback and the Composer it is given. The mask is always
 * updateChangedFlags(1), regardless of the changed value passed in.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import com.welnozo.player.data.models.Movie;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda that redraws MovieCard with the captured arguments. The constructor's
 * changed value is not stored.
 */
public final class MovieCardRestartLambda implements Function2 {

    public final Movie $movie;
    public final boolean $isFavorite;
    public final boolean $isFocused;
    public final Function0 $onClick;

    public MovieCardRestartLambda(Movie movie, boolean isFavorite, boolean isFocused, Function0 onClick, int changed) {
        this.$movie = movie;
        this.$isFavorite = isFavorite;
        this.$isFocused = isFocused;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        WatchHistoryComponentsKt.MovieCard(this.$movie, this.$isFavorite, this.$isFocused, this.$onClick, composer, mask);
        return Unit.INSTANCE;
    }
}
