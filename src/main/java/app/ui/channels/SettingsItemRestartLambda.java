package app.ui.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

/**
 * Renders one SettingsItem from the captured arguments. composerArg is the Composer, and changedArg is never read.
 */
public final class SettingsItemRestartLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final FocusRequester focusRequester;
    public final Function0 onClick;

    public SettingsItemRestartLambda(String title, String subtitle, boolean selected, FocusRequester focusRequester, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags are derived fresh on each call rather than taken from changedArg.
        SettingsDialogsKt.SettingsItem(this.title, this.subtitle, this.selected, this.focusRequester, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
