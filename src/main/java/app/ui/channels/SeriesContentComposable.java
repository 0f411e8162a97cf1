/*
 * Compose slot body that shows a series' details, choosing the wide or the regular layout from the
 * wide flag. Both paths read the current season index from selectedIndex and remember an
 * IndexSelectAction that writes back to selectedIndex. They then pass series, that index, the
 * callback, navigator and viewModel to SeriesScreens. The index is read during composition, so a
 * change to selectedIndex makes this body recompose with the new value.
 */
package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Series;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeriesContentComposable implements Function2 {
    public final boolean wide;
    public final Series series;
    public final NavController navigator;
    public final IptvViewModel viewModel;
    public final MutableIntState selectedIndex;

    public SeriesContentComposable(boolean wide, Series series, NavController navController, IptvViewModel viewModel, MutableIntState selectedIndex) {
        this.wide = wide;
        this.series = series;
        this.navigator = navController;
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Function1 onSelect;
        Composer composer = (Composer) composerArg;
        // If the low two bits of the changed flags equal 2 and composer.getSkipping() holds, the body is
        // skipped and only composer.skipToGroupEnd() runs.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Object emptySlot = Composer.Companion.getEmpty();
            // Each branch opens its own replace group with a distinct key, so flipping wide swaps
            // the whole subtree instead of mixing remembered slots of the two layouts.
            if (wide) {
                composer.startReplaceGroup(-404993882);
                int seasonIndex = selectedIndex.getIntValue();
                composer.startReplaceGroup(-1259986997);
                Object remembered = composer.rememberedValue();
                // Only an empty slot triggers creation, so the remembered action keeps the
                // selectedIndex it was built with even if a different MutableIntState is passed
                // later.
                if (remembered == emptySlot) {
                    remembered = new IndexSelectAction(0, selectedIndex);
                    composer.updateRememberedValue(remembered);
                }
                onSelect = (Function1) remembered;
                composer.endReplaceGroup();
                int wideFlags = Series.$stable | 0x8180;
                SeriesScreens.SeriesWideDetails(series, seasonIndex, onSelect, navigator, viewModel, composer, wideFlags);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-404815725);
                int seasonIndex = selectedIndex.getIntValue();
                composer.startReplaceGroup(-1259980661);
                Object remembered = composer.rememberedValue();
                if (remembered == emptySlot) {
                    // The kind 1 here differs from the 0 in the wide branch only as a tag;
                    // IndexSelectAction treats both the same way.
                    remembered = new IndexSelectAction(1, selectedIndex);
                    composer.updateRememberedValue(remembered);
                }
                onSelect = (Function1) remembered;
                composer.endReplaceGroup();
                int detailsFlags = Series.$stable | 0x8180;
                SeriesScreens.SeriesDetails(series, seasonIndex, onSelect, navigator, viewModel, composer, detailsFlags);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
