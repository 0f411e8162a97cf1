package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Series;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for the series resume section. It passes the captured series, navigation
 * handle, view model and dialog flag, and sets the lowest bit of superBits.
 */
public final class SeriesLambda implements Function2 {
    public final NavController $categories;
    public final boolean $isAnyDialogOpen;
    public final IptvViewModel $state;
    public final int $super_bits;
    public final Series $these;

    public SeriesLambda(Series series, NavController navController, IptvViewModel viewModel, boolean isAnyDialogOpen, int superBits) {
        this.$these = series;
        this.$categories = navController;
        this.$state = viewModel;
        this.$isAnyDialogOpen = isAnyDialogOpen;
        this.$super_bits = superBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        SeriesScreens.ResumeSection(this.$these, this.$categories, this.$state, this.$isAnyDialogOpen, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$super_bits | 1));
        return kotlin.Unit.INSTANCE;
    }
}
