/*
 * Redraws series details from stored arguments. Mode 0 calls SeriesScreens.SeriesWideDetails, and
 * any other mode calls SeriesScreens.SeriesDetails. Both receive the same series, season index,
 * episode callback, NavController and view model. The stored flags are OR-ed with 1 and passed
 * through updateChangedFlags as the mask.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Series;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SeriesContent implements Function2 {
    public final Series series;
    public final int seasonIndex;
    public final Function1 onEpisode;
    public final NavController navController;
    public final IptvViewModel viewModel;
    public final int flags;

    /**
     * Only 0 is singled out. Every other value, negative ones included, chooses SeriesDetails.
     */
    public final int mode;

    public SeriesContent(Series series, int seasonIndex,
                         Function1 onEpisode, NavController navController,
                         IptvViewModel viewModel, int flags, int mode) {
        this.mode = mode;
        this.series = series;
        this.seasonIndex = seasonIndex;
        this.onEpisode = onEpisode;
        this.navController = navController;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerProp, Object changedProp) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerProp;
                ((Integer) changedProp).intValue();
                // The incoming changed value is unboxed but not used, and a non-Integer argument
                // throws ClassCastException. For example, flags 4 becomes updateChangedFlags(5).
                int mask = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SeriesScreens.SeriesWideDetails(series, seasonIndex, onEpisode, navController, viewModel, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerProp;
                ((Integer) changedProp).intValue();
                int mask = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SeriesScreens.SeriesDetails(series, seasonIndex, onEpisode, navController, viewModel, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
