package app.ui.channels;

import com.welnozo.player.data.models.Movie;

/**
 * Recomposition body for the movie info card. It passes the captured values to MovieInfo in the
 * order the constructor received them.
 */
public final class MovieCardLambda implements K2.p_2 {
    public final i0.s_2 $categories;
    public final boolean $isAnyDialogOpen;
    public final K2.l_2 $onItemClick;
    public final int $settings;
    public final Movie $software;
    public final i0.s_2 $state;

    public MovieCardLambda(Movie movie, boolean isAnyDialogOpen, i0.s_2 state, i0.s_2 categories, K2.l_2 onItemClick, int settings) {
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
        HomeScreensKt.MovieInfo(this.$software, this.$isAnyDialogOpen, this.$state, this.$categories, this.$onItemClick, (R.t_2) composer, R.d_2.N(this.$settings | 1));
        return t2.M_2.a;
    }
}
