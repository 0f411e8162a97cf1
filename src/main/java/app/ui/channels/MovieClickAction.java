/*
 * Turns a one-argument movie-click callback into a no-argument action by binding a single Movie.
 * Every kind, including default, passes movie to onMovieClick and returns Unit, discarding the
 * callback's result.
 */
package app.ui.channels;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.welnozo.player.data.models.Movie;

public final class MovieClickAction implements Function0 {
    public final int kind;
    /**
     * Called with the bound movie on each invoke(). If it is null, invoke() throws
     * NullPointerException.
     */
    public final Function1 onMovieClick;
    /**
     * The same Movie instance is passed on every call, whatever its state at that moment.
     */
    public final Movie movie;

    public MovieClickAction(Function1 onMovieClick, Movie movie, int kind) {
        this.kind = kind;
        this.onMovieClick = onMovieClick;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onMovieClick.invoke(this.movie);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onMovieClick.invoke(this.movie);
                return kotlin.Unit.INSTANCE;
            default:
                this.onMovieClick.invoke(this.movie);
                return kotlin.Unit.INSTANCE;
        }
    }
}
