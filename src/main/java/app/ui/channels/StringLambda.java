package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for a labeled text field. The lowest bit of superBits is set, and defaultMask
 * is passed on unchanged as the trailing argument.
 */
public final class StringLambda implements Function2 {
    public final String $boolean;
    public final boolean $context;
    public final boolean $file;
    public final Function0 $int;
    public final int $super_bits;
    public final FocusRequester $this_result;
    public final String $validateError;
    public final int $value;

    public StringLambda(String label, String validateError, boolean firstFlag, boolean secondFlag, FocusRequester handle, Function0 action, int superBits, int defaultMask) {
        this.$boolean = label;
        this.$validateError = validateError;
        this.$context = firstFlag;
        this.$file = secondFlag;
        this.$this_result = handle;
        this.$int = action;
        this.$super_bits = superBits;
        this.$value = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // The call uses the field order, not the field names, so this order must match the
        // constructor's parameter order.
        LoginScreensKt.AccountRow(this.$boolean, this.$validateError, this.$context, this.$file, this.$this_result, this.$int, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$super_bits | 1), this.$value);
        return kotlin.Unit.INSTANCE;
    }
}
