package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Series;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for the series resume section. It passes the captured series, navigation
 * handle, view model and dialog flag, and sets the lowest bit of changed.
 */
public final class SeriesLambda implements Function2 {
    public final NavController $navController;
    public final boolean $compact;
    public final IptvViewModel $viewModel;
    public final int $changed;
    public final Series $series;

    public SeriesLambda(Series series, NavController navController, IptvViewModel viewModel, boolean compact, int changed) {
        this.$series = series;
        this.$navController = navController;
        this.$viewModel = viewModel;
        this.$compact = compact;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        SeriesScreens.ResumeSection(this.$series, this.$navController, this.$viewModel, this.$compact, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
