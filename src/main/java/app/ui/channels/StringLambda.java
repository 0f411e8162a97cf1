/*
 * Stores every argument of an AccountRow call so the row can be recomposed later with the same
 * values. invoke() passes the two strings, both booleans, the focus requester and the click action
 * in constructor order. Its flags come from the stored $changed, not from the changed argument.
 */
package app.ui.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for an account row (AccountRow). The lowest bit of changed is set, and defaults
 * is passed on unchanged as the trailing argument.
 */
public final class StringLambda implements Function2 {
    /**
     * The row's first string argument. The constructor takes label before text, and AccountRow
     * receives them in that order.
     */
    public final String $label;
    public final boolean $selected;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $changed;
    /**
     * Handed to AccountRow unchanged, so the redrawn row is tied to the same requester instance as
     * before.
     */
    public final FocusRequester $focusRequester;
    public final String $text;
    public final int $defaults;

    public StringLambda(String label, String text, boolean selected, boolean enabled, FocusRequester focusRequester, Function0 onClick, int changed, int defaults) {
        this.$label = label;
        this.$text = text;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$focusRequester = focusRequester;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // For example, $changed of 0 becomes 0 | 1 = 1 before updateChangedFlags, and $defaults
        // follows unchanged.
        LoginScreensKt.AccountRow(this.$label, this.$text, this.$selected, this.$enabled, this.$focusRequester, this.$onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaults);
        return kotlin.Unit.INSTANCE;
    }
}
