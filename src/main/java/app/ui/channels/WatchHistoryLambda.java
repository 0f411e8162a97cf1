/*
 * Stores the arguments of a MovieInfoSection call so the section can be recomposed later with the
 * same movie, history item, navigation controller, view model and sizes.
 */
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
 * navigation handle, view model, title and text sizes and buttonHeight.
 */
public final class WatchHistoryLambda implements Function2 {
    /**
     * The title and text sizes are stored as raw long values and passed to MovieInfoSection
     * unchanged.
     */
    public final long $titleSize;
    public final long $textSize;
    /**
     * The button height is a float that is passed straight through.
     */
    public final float $buttonHeight;
    public final NavController $navController;
    public final WatchHistoryItem $item;
    public final Movie $movie;
    public final IptvViewModel $viewModel;

    /**
     * The trailing changed argument is not stored, so it does not affect the flags passed on
     * later.
     */
    public WatchHistoryLambda(Movie movie, WatchHistoryItem item, NavController navController, IptvViewModel viewModel, long titleSize, long textSize, float buttonHeight, int changed) {
        this.$movie = movie;
        this.$item = item;
        this.$navController = navController;
        this.$viewModel = viewModel;
        this.$titleSize = titleSize;
        this.$textSize = textSize;
        this.$buttonHeight = buttonHeight;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // The flags are always built from 1798145, whatever value invoke() receives.
        MovieDetailScreens.MovieInfoSection(this.$movie, this.$item, this.$navController, this.$viewModel, this.$titleSize, this.$textSize, this.$buttonHeight, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1798145));
        return kotlin.Unit.INSTANCE;
    }
}
