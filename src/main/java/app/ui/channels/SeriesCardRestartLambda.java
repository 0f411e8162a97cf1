/*
 * Keeps a series card's arguments and, once called with a Composer, draws
 * SeriesComponents.SeriesCard again from them, so the card can be re-run in the two-argument
 * (composer, changed) form.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Series;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes SeriesCard with the captured arguments.
 */
public final class SeriesCardRestartLambda implements Function2 {
    public final Series series;
    public final boolean isFavorite;
    public final boolean isWatched;
    public final Function0 onClick;
    /**
     * Changed bits from the original call; they feed the flags passed to SeriesCard.
     */
    public final int flags;

    public SeriesCardRestartLambda(Series series, boolean isFavorite, boolean isWatched, Function0 onClick, int i) {
        this.series = series;
        this.isFavorite = isFavorite;
        this.isWatched = isWatched;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) composerArg;
        // flags | 1 forces the lowest bit on (6 becomes 7) before RecomposeScopeImplKt.updateChangedFlags turns it into the value
        // SeriesCard receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Series series = this.series;
        boolean isWatched = this.isWatched;
        Function0 onClick = this.onClick;
        // The second argument to invoke plays no part in this call.
        SeriesComponents.SeriesCard(series, isFavorite, isWatched, onClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
