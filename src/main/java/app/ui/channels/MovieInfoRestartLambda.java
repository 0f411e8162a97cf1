/*
 * Stores the arguments of a MovieInfo call so the info panel can be recomposed later with the same
 * values. invoke() supplies BoxScopeInstance as the receiver scope along with the captured movie,
 * size flag, two focus requesters and selection callback. Its flags come from $settings, not from
 * the changed argument.
 */
package app.ui.channels;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

import com.welnozo.player.data.models.Movie;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MovieInfoRestartLambda implements kotlin.jvm.functions.Function2 {
    public final FocusRequester $categories;
    public final boolean $large;
    public final Function1 $onSelect;
    /**
     * The flags from the original call. They are ORed with 1 before being passed to
     * updateChangedFlags.
     */
    public final int $settings;
    public final Movie $movie;
    public final FocusRequester $state;

    /**
     * state and categories are passed to MovieInfo in this same order, so swapping them here would
     * swap which requester each slot receives.
     */
    public MovieInfoRestartLambda(Movie movie, boolean large, FocusRequester state, FocusRequester categories, Function1 onSelect, int settings) {
        this.$movie = movie;
        this.$large = large;
        this.$state = state;
        this.$categories = categories;
        this.$onSelect = onSelect;
        this.$settings = settings;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // For example, $settings of 6 becomes 6 | 1 = 7. An odd value stays the same.
        HomeScreensKt.MovieInfo(BoxScopeInstance.INSTANCE, this.$movie, this.$large, this.$state, this.$categories, this.$onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$settings | 1));
        return kotlin.Unit.INSTANCE;
    }
}
