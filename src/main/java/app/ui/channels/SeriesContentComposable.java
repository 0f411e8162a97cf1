package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Series;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that shows either the wide or the regular series details. Both variants read and
 * write the same selected-index state.
 */
public final class SeriesContentComposable implements Function2 {
    public final boolean showSeries;
    public final Series series;
    public final NavController navigator;
    public final IptvViewModel viewModel;
    public final MutableIntState selectedIndex;

    public SeriesContentComposable(boolean z, Series series, NavController navController, IptvViewModel iptvViewModel, MutableIntState mutableIntState) {
        this.showSeries = z;
        this.series = series;
        this.navigator = navController;
        this.viewModel = iptvViewModel;
        this.selectedIndex = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1 onSelect;
        Composer composer = (Composer) obj;
        // If the low two bits of the changed flags equal 2 and composer.getSkipping() holds, the body is
        // skipped and only composer.x() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Object emptySlot = Composer.Companion.getEmpty();
            if (showSeries) {
                composer.startReplaceGroup(-404993882);
                int i = selectedIndex.getIntValue();
                composer.startReplaceGroup(-1259986997);
                // The select callback is stored in a composer slot on first composition only.
                // Recomposition reuses the same instance, so the details screen sees a stable
                // callback.
                Object f = composer.rememberedValue();
                if (f == emptySlot) {
                    f = new IndexSelectAction(0, selectedIndex);
                    composer.updateRememberedValue(f);
                }
                onSelect = (Function1) f;
                composer.endReplaceGroup();
                // Extra flag bits 0x8180 are merged with Series.$stable before being passed
                // through.
                int $i$f$SeriesWideDetails = Series.$stable | 0x8180;
                SeriesScreens.SeriesWideDetails(series, i, onSelect, navigator, viewModel, composer, $i$f$SeriesWideDetails);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-404815725);
                int i2 = selectedIndex.getIntValue();
                composer.startReplaceGroup(-1259980661);
                Object f2 = composer.rememberedValue();
                if (f2 == emptySlot) {
                    f2 = new IndexSelectAction(1, selectedIndex);
                    composer.updateRememberedValue(f2);
                }
                onSelect = (Function1) f2;
                composer.endReplaceGroup();
                int $i$f$SeriesDetails = Series.$stable | 0x8180;
                SeriesScreens.SeriesDetails(series, i2, onSelect, navigator, viewModel, composer, $i$f$SeriesDetails);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
