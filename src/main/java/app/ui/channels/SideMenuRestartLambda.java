/*
 * Stores the side menu's eleven arguments (the TV flag, logo, focus requester and eight click
 * actions) and, when called with a Composer, replays them into HomeScreensKt.SideMenu. The click
 * actions are handed over as they are, without being called or wrapped.
 */
package app.ui.channels;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call to HomeScreensKt.SideMenu with the captured arguments in constructor order.
 */
public final class SideMenuRestartLambda implements Function2 {
    public final boolean $isTv;
    public final ImageBitmap $logo;
    public final FocusRequester $focusRequester;
    /**
     * The eight Function0 fields from here down are the menu's entry actions, kept in the same
     * order SideMenu takes them.
     */
    public final Function0 $onHome;
    public final Function0 $onMovies;
    public final Function0 $onSeries;
    public final Function0 $onSearch;
    public final Function0 $onAccounts;
    public final Function0 $onConfig;
    public final Function0 $onDns;
    public final Function0 $onRefresh;

    /** The trailing int is not stored. */
    public SideMenuRestartLambda(boolean isTv, ImageBitmap logo, FocusRequester focusRequester, Function0 onHome, Function0 onMovies, Function0 onSeries, Function0 onSearch, Function0 onAccounts, Function0 onConfig, Function0 onDns, Function0 onRefresh, int changed) {
        // Each argument goes into the field of the same name with a leading $.
        this.$isTv = isTv;
        this.$logo = logo;
        this.$focusRequester = focusRequester;
        this.$onHome = onHome;
        this.$onMovies = onMovies;
        this.$onSeries = onSeries;
        this.$onSearch = onSearch;
        this.$onAccounts = onAccounts;
        this.$onConfig = onConfig;
        this.$onDns = onDns;
        this.$onRefresh = onRefresh;
    }

    /**
     * The first argument must be a Composer. The second must be an Integer, or it must be null,
     * which makes the getClass call throw.
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed-flags value is a fixed constant. The incoming Integer is only unboxed, which
        // throws on null.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(805306753);
        Function0 onDns = this.$onDns;
        Function0 onRefresh = this.$onRefresh;
        // The arguments follow constructor order, then the composer, the computed flags and a
        // trailing 0 as the last argument.
        HomeScreensKt.SideMenu(this.$isTv, this.$logo, this.$focusRequester, (Function0) this.$onHome, (Function0) this.$onMovies, (Function0) this.$onSeries, (Function0) this.$onSearch, (Function0) this.$onAccounts, (Function0) this.$onConfig, (Function0) onDns, (Function0) onRefresh, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
