package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.WatchHistoryItem;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for the movie info section. It passes the captured movie, history item,
 * navigation handle, view model, two times and fraction.
 */
public final class WatchHistoryLambda implements Function2 {
    public final long $boolean;
    public final long $default;
    public final float $toLong;
    public final NavController $entered;
    public final WatchHistoryItem $int;
    public final Movie $software;
    public final IptvViewModel $viewModel;

    public WatchHistoryLambda(Movie movie, WatchHistoryItem watchHistoryItem, NavController navController, IptvViewModel viewModel, long firstTime, long secondTime, float fraction, int changedFlags) {
        this.$software = movie;
        this.$int = watchHistoryItem;
        this.$entered = navController;
        this.$viewModel = viewModel;
        this.$boolean = firstTime;
        this.$default = secondTime;
        this.$toLong = fraction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // The flag argument is a fixed value.
        MovieDetailScreens.MovieInfoSection(this.$software, this.$int, this.$entered, this.$viewModel, this.$boolean, this.$default, this.$toLong, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1798145));
        return kotlin.Unit.INSTANCE;
    }
}
