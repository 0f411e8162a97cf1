package app.ui.channels;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

/**
 * kind 0 draws AppScreens.placeholderTextField, kind 1 labeledTextField, any other kind a SidebarItem.
 * payload, callback and style are cast per kind, so constructor arguments must match it.
 */
public final class TextFieldRestartLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Function callback;
    public final Object payload;
    public final boolean active;
    public final Object style;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind 0. label holds the field's value, payload (text) its placeholder, style a FocusRequester.
     */
    public TextFieldRestartLambda(String label, Function1 valueCallback, String text, boolean active, FocusRequester focusRequester, int changed, int defaults) {
        this.kind = 0;
        this.label = label;
        this.callback = valueCallback;
        this.payload = text;
        this.active = active;
        this.style = focusRequester;
        this.changed = changed;
        this.defaults = defaults;
    }

    public TextFieldRestartLambda(String label, Object payload, Function callback, boolean active, Object style, int changed, int defaults, int kind) {
        this.kind = kind;
        this.label = label;
        this.callback = callback;
        this.payload = payload;
        this.active = active;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The field takes flags and defaults first, and the value, placeholder and active
                // flag last.
                AppScreens.placeholderTextField(flags, this.defaults, (Function1) this.callback, composer, (FocusRequester) this.style, this.label, (String) this.payload, this.active);
                return Unit.INSTANCE;
            case 1:
                Composer selectableComposer = (Composer) composerArg;
                int selectableFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.labeledTextField(selectableFlags, this.defaults, (Function1) this.callback, selectableComposer, (FocusRequester) this.style, this.label, (String) this.payload, this.active);
                return Unit.INSTANCE;
            default:
                Composer iconComposer = (Composer) composerArg;
                int iconFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here payload must be an ImageVector, callback a Function0 and style a
                // Modifier. defaults goes last.
                HomeScreensKt.SidebarItem(this.label, (ImageVector) this.payload, (Function0) this.callback, this.active, (Modifier) this.style, iconComposer, iconFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
