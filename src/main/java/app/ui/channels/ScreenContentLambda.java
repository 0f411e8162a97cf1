/*
 * Stores the arguments of a detail screen call so the screen can be recomposed later as a
 * Function2 of a Composer and a changed value. Kinds 0 and 1 both draw MovieDetailScreen. Kind 2
 * and every other value draw SeriesScreen. Each branch passes the same navigation controller, view
 * model and item id, with flags built from the constant 1.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import app.iptv2.IptvViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final NavController navController;
    public final IptvViewModel viewModel;
    /**
     * The id of the movie or series to show, passed as the screen's third argument.
     */
    public final String itemId;

    public ScreenContentLambda(NavController navController, IptvViewModel viewModel, String itemId, int changedFlags, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.viewModel = viewModel;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is not read in any branch, so the flags passed on are always
        // updateChangedFlags(1).
        switch (this.kind) {
            case 0:
                MovieDetailScreens.MovieDetailScreen(this.navController, this.viewModel, this.itemId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                MovieDetailScreens.MovieDetailScreen(this.navController, this.viewModel, this.itemId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 2:
                SeriesScreens.SeriesScreen(this.navController, this.viewModel, this.itemId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                SeriesScreens.SeriesScreen(this.navController, this.viewModel, this.itemId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
