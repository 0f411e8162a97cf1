package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Series;

/**
 * Composable body that shows either the wide or the regular series details. Both variants read and
 * write the same selected-index state.
 */
public final class SeriesContentComposable implements K2.p_2 {
    public final boolean showSeries;
    public final Series series;
    public final G1.Q_2 navigator;
    public final IptvViewModel viewModel;
    public final R.F0_2 selectedIndex;

    public SeriesContentComposable(boolean z, Series series, G1.Q_2 navController, IptvViewModel iptvViewModel, R.F0_2 mutableIntState) {
        this.showSeries = z;
        this.series = series;
        this.navigator = navController;
        this.viewModel = iptvViewModel;
        this.selectedIndex = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        K2.l_2 onSelect;
        R.t_2 composer = (R.t_2) obj;
        // If the low two bits of the changed flags equal 2 and composer.t() holds, the body is
        // skipped and only composer.x() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.t()) {
            R.J0_2 emptySlot = R.s_2.a;
            if (showSeries) {
                composer.K(-404993882);
                int i = selectedIndex.j();
                composer.K(-1259986997);
                // The select callback is stored in a composer slot on first composition only.
                // Recomposition reuses the same instance, so the details screen sees a stable
                // callback.
                Object f = composer.f();
                if (f == emptySlot) {
                    f = new IndexSelectAction(0, selectedIndex);
                    composer.D(f);
                }
                onSelect = (K2.l_2) f;
                composer.C();
                // Extra flag bits 0x8180 are merged with Series.$stable before being passed
                // through.
                int $i$f$SeriesWideDetails = Series.$stable | 0x8180;
                SeriesScreens.SeriesWideDetails(series, i, onSelect, navigator, viewModel, composer, $i$f$SeriesWideDetails);
                composer.C();
            } else {
                composer.K(-404815725);
                int i2 = selectedIndex.j();
                composer.K(-1259980661);
                Object f2 = composer.f();
                if (f2 == emptySlot) {
                    f2 = new IndexSelectAction(1, selectedIndex);
                    composer.D(f2);
                }
                onSelect = (K2.l_2) f2;
                composer.C();
                int $i$f$SeriesDetails = Series.$stable | 0x8180;
                SeriesScreens.SeriesDetails(series, i2, onSelect, navigator, viewModel, composer, $i$f$SeriesDetails);
                composer.C();
            }
        } else {
            composer.x();
        }
        return t2.M_2.a;
    }
}
