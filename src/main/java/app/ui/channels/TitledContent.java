/*
 * Redraws LoginScreensKt.ActivationDialog with a stored title, text, button text, cancel callback
 * and dismiss content, plus the defaults value. The changed argument is used only for its cast,
 * and the mask is always updateChangedFlags(3073).
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledContent implements Function2 {

    public final String title;
    public final String text;
    public final String buttonText;
    public final Function0 onCancel;
    public final Function3 onDismiss;
    /**
     * Holds the constructor's defaults argument, which is passed as ActivationDialog's last
     * argument. The changed argument is dropped.
     */
    public final int arr;

    public TitledContent(String title, String text, String buttonText, Function0 onCancel, Function3 onDismiss, int changed, int defaults) {
        this.title = title;
        this.text = text;
        this.buttonText = buttonText;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.arr = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int mask = RecomposeScopeImplKt.updateChangedFlags(3073);
        LoginScreensKt.ActivationDialog(this.title, this.text, this.buttonText, this.onCancel, this.onDismiss, composer, mask, this.arr);
        return Unit.INSTANCE;
    }
}
