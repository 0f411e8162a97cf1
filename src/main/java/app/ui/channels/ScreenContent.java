/*
 * Compose restart callback that redraws the movie grid from the captured movies, details map,
 * loading flag, logo, TV flag, two focus handles and selection callback. When the runtime calls it
 * with a composer, it passes all of these to HomeScreensKt.MovieGrid along with a fixed set of
 * changed flags.
 */
package app.ui.channels;

import java.util.List;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final List $movies;
    public final SnapshotStateMap $details;
    public final boolean $isLoading;
    public final ImageBitmap $logo;
    public final boolean $isTv;
    public final FocusRequester $playFocus;
    public final FocusRequester $detailsFocus;
    public final kotlin.jvm.functions.Function1 $onSelect;

    /**
     * The changed argument is not kept; only kind is stored to pick the branch in invoke.
     */
    public ScreenContent(List movies, SnapshotStateMap details, boolean isLoading, ImageBitmap logo, boolean isTv, FocusRequester playFocus, FocusRequester detailsFocus, kotlin.jvm.functions.Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.$movies = movies;
        this.$details = details;
        this.$isLoading = isLoading;
        this.$logo = logo;
        this.$isTv = isTv;
        this.$playFocus = playFocus;
        this.$detailsFocus = detailsFocus;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same MovieGrid call with the same arguments, so every kind value
        // gives the same output.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed argument is only checked by the cast and getClass call
                // above, which throw on null or a non-Integer value. The flags passed on come from
                // a constant instead.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1769521);
                FocusRequester detailsFocus = this.$detailsFocus;
                kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                HomeScreensKt.MovieGrid(this.$movies, this.$details, this.$isLoading, this.$logo, this.$isTv, this.$playFocus, detailsFocus, onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1769521);
                FocusRequester detailsFocus2 = this.$detailsFocus;
                kotlin.jvm.functions.Function1 onSelect2 = this.$onSelect;
                HomeScreensKt.MovieGrid(this.$movies, this.$details, this.$isLoading, this.$logo, this.$isTv, this.$playFocus, detailsFocus2, onSelect2, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
