package app.ui.channels;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

import com.welnozo.player.data.models.Movie;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for the movie info card. It passes the captured values to MovieInfo in the
 * order the constructor received them.
 */
public final class MovieInfoRestartLambda implements kotlin.jvm.functions.Function2 {
    public final FocusRequester $categories;
    public final boolean $isAnyDialogOpen;
    public final Function1 $onItemClick;
    public final int $settings;
    public final Movie $software;
    public final FocusRequester $state;

    public MovieInfoRestartLambda(Movie movie, boolean isAnyDialogOpen, FocusRequester state, FocusRequester categories, Function1 onItemClick, int settings) {
        this.$software = movie;
        this.$isAnyDialogOpen = isAnyDialogOpen;
        this.$state = state;
        this.$categories = categories;
        this.$onItemClick = onItemClick;
        this.$settings = settings;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // The captured settings value is ORed with 1, so its lowest bit is always set.
        HomeScreensKt.MovieInfo(BoxScopeInstance.INSTANCE, this.$software, this.$isAnyDialogOpen, this.$state, this.$categories, this.$onItemClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$settings | 1));
        return kotlin.Unit.INSTANCE;
    }
}
