/*
 * Wraps one of two composable calls as a Function2 that takes a Composer and a changed flag, so
 * Compose can run it as a body. The first constructor fixes kind 0 and stores a NavController and
 * an IptvViewModel, which invoke passes with the three texts to PlayerScreen. The second
 * constructor fixes kind 1 for TextInputDialog. primary and secondary are typed as Object and cast
 * on each call according to kind. changedArg is never read, because flags come from
 * updateChangedFlags with a constant.
 */
package app.ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.iptv2.IptvViewModel;

public final class ComposeBlock implements Function2 {
    public final int kind;
    /**
     * Holds a NavController for kind 0 and a Function0 for kind 1, and invoke casts it to match
     * kind.
     */
    public final Object primary;
    public final Object secondary;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    /**
     * Sets kind 0, and the three texts reach PlayerScreen in the same order.
     */
    public ComposeBlock(NavController navController, IptvViewModel viewModel, String firstText, String secondText, String thirdText, int defaults) {
        this.kind = 0;
        this.primary = navController;
        this.secondary = viewModel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags are rebuilt from a fixed value on each call, not taken from
                // changedArg.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerScreenKt.PlayerScreen((NavController) this.primary, (IptvViewModel) this.secondary, this.firstText, this.secondText, this.thirdText, composer, flags);
                return Unit.INSTANCE;
            default:
                // Kind 1 hands the three texts in order, then the action callback, then the value
                // callback, to TextInputDialog.
                Composer dialogComposer = (Composer) composerArg;
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                Function0 actionCallback = (Function0) this.primary;
                Function1 valueCallback = (Function1) this.secondary;
                String firstText = this.firstText;
                String secondText = this.secondText;
                SettingsDialogsKt.TextInputDialog(firstText, secondText, this.thirdText, (kotlin.jvm.functions.Function0) actionCallback, (kotlin.jvm.functions.Function1) valueCallback, dialogComposer, dialogFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1. primary must be a Function0 and secondary a Function1.
     */
    public ComposeBlock(String firstText, String secondText, String thirdText, Function0 actionCallback, Function1 valueCallback, int defaults) {
        this.kind = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.primary = actionCallback;
        this.secondary = valueCallback;
    }
}
