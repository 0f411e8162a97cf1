/*
 * Packages a call to one of three composables with four captured arguments as a Function2 of a
 * Composer and a changed value. kind 0 lays out the movie detail view from a movie, a history
 * item, a NavHostController and the view model, with flags built from 4097. kind 1 draws a menu
 * button from an icon, label, click action and Modifier, with flags from 1 and a trailing 0. Every
 * other kind shows the PIN check dialog with flags from 391. The flags never depend on the changed
 * argument.
 */
package app.ui.channels;

import app.iptv2.IptvViewModel;
import com.welnozo.player.data.models.Movie;
import com.welnozo.player.data.models.WatchHistoryItem;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchingLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds a Movie for kind 0, an ImageVector for kind 1 and a String otherwise. The next three
     * fields are cast per kind in the same way inside invoke().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four captured values come first and kind comes last. This is the reverse of
     * DispatchingAction, where kind comes before them, so swapping argument positions here
     * silently picks the wrong branch.
     */
    public DispatchingLambda(Object first, Object second, Object third, Object fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changed).getClass();
                Movie movie = (Movie) this.first;
                IptvViewModel viewModel = (IptvViewModel) this.fourth;
                MovieDetailScreens.MovieDetailLayout(movie, (WatchHistoryItem) this.second, (androidx.navigation.NavHostController) this.third, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(4097));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Number) changed).getClass();
                // The 0 after the flags is a separate int parameter of MenuButton, passed as a
                // constant.
                HomeScreensKt.MenuButton((androidx.compose.ui.graphics.vector.ImageVector) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.third, (androidx.compose.ui.Modifier) this.fourth, (androidx.compose.runtime.Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return kotlin.Unit.INSTANCE;
            // Any value other than 0 and 1 shows the PIN check dialog. It expects a String
            // followed by three actions.
            default:
                androidx.compose.runtime.Composer dialogComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changed).getClass();
                SettingsDialogsKt.PinCheckDialog((String) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function0) this.fourth, dialogComposer, RecomposeScopeImplKt.updateChangedFlags(391));
                return kotlin.Unit.INSTANCE;
        }
    }
}
