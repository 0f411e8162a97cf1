/*
 * Redraws one of three composables from stored arguments, chosen by mode: 0 draws
 * SeriesScreens.SeasonRow, 1 draws SeriesScreens.SeasonChip, and any other mode draws
 * HomeScreensKt.RankedMovieCard. The Season constructor takes mode from the caller, while the
 * Movie constructor fixes it at 2. The bits field has two roles. For seasons it is OR-ed with 1
 * into the changed mask. For movies it is passed as RankedMovieCard's second argument, while the
 * mask is updateChangedFlags(1).
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.Season;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SeasonOrMovieContent implements Function2 {
    public final int mode;

    /**
     * Holds a Season in modes 0 and 1 and a Movie otherwise. invoke casts it to match, so a
     * mismatch throws ClassCastException.
     */
    public final Object item;
    public final int bits;
    public final boolean enabled;
    public final Function0 onResult;

    public SeasonOrMovieContent(Season season, boolean enabled, Function0 onResult, int bits, int mode) {
        this.mode = mode;
        this.item = season;
        this.enabled = enabled;
        this.onResult = onResult;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerProp, Object changedProp) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerProp;
                ((Integer) changedProp).intValue();
                // For example, bits 6 gives updateChangedFlags(7), and an odd value such as 5 is
                // unchanged by the OR.
                int mask = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                SeriesScreens.SeasonRow((Season) item, this.enabled, this.onResult, composer, mask);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerProp;
                ((Integer) changedProp).intValue();
                int mask = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                SeriesScreens.SeasonChip((Season) item, this.enabled, this.onResult, composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerProp;
                ((Integer) changedProp).getClass();
                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean isEnabled = this.enabled;
                Function0 cb = this.onResult;
                HomeScreensKt.RankedMovieCard((Movie) item, bits, isEnabled, cb, composer, mask);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The trailing changed value is not stored.
     */
    public SeasonOrMovieContent(Movie item, int bits, boolean enabled, Function0 onResult, int changed) {
        this.mode = 2;
        this.item = item;
        this.bits = bits;
        this.enabled = enabled;
        this.onResult = onResult;
    }
}
