package app.ui.channels;

import core.Unit;
import functions.ActionCallback;
import functions.ComposeContent;
import functions.ValueCallback;
import androidx.navigation.NavController;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.iptv2.IptvViewModel;

/**
 * Two composables share one class. The constructor chosen sets kind, and primary and secondary are
 * cast back per kind, so they must hold the matching types.
 */
public final class ComposeBlock implements ComposeContent {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public ComposeBlock(NavController navController, IptvViewModel viewModel, String firstText, String secondText, String thirdText, int defaults) {
        this.kind = 0;
        this.primary = navController;
        this.secondary = viewModel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int flags = ComposeUtils.updateFlags(1);
                collections.B_2.f((NavController) this.primary, (IptvViewModel) this.secondary, this.firstText, this.secondText, this.thirdText, composer, flags);
                return Unit.INSTANCE;
            default:
                // Kind 1 hands the three texts in order, then the action callback, then the value
                // callback, to InputDialog.
                Composer dialogComposer = (Composer) composerArg;
                int dialogFlags = ComposeUtils.updateFlags(3073);
                ActionCallback actionCallback = (ActionCallback) this.primary;
                ValueCallback valueCallback = (ValueCallback) this.secondary;
                String firstText = this.firstText;
                String secondText = this.secondText;
                SettingsDialogsKt.TextInputDialog(firstText, secondText, this.thirdText, (kotlin.jvm.functions.Function0) actionCallback, (kotlin.jvm.functions.Function1) valueCallback, dialogComposer, dialogFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1. primary must be an ActionCallback and secondary a ValueCallback.
     */
    public ComposeBlock(String firstText, String secondText, String thirdText, ActionCallback actionCallback, ValueCallback valueCallback, int defaults) {
        this.kind = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.primary = actionCallback;
        this.secondary = valueCallback;
    }
}
