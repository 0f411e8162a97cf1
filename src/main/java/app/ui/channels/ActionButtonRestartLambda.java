/*
 * Captures every argument of one HomeScreensKt.ActionButton call so that the composable can run
 * again with the same values when its scope recomposes. invoke casts its first argument to
 * Composer and forwards the captured values in ActionButton's parameter order.
 */
package app.ui.channels;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for a menu item button. The progress value gets its lowest bit set, and the
 * last int is passed on unchanged as the trailing argument.
 */
public final class ActionButtonRestartLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $primary;
    public final androidx.compose.ui.graphics.vector.ImageVector $code;
    public final androidx.compose.ui.focus.FocusRequester $context;
    public final kotlin.jvm.functions.Function0 $entered;
    public final boolean $selected;
    public final String $label;
    public final int $progress;
    public final androidx.compose.ui.focus.FocusRequester $state;
    public final int $tcpConnectionTimeout;

    /**
     * The parameter order here differs from the field order. invoke follows the constructor's
     * order.
     */
    public ActionButtonRestartLambda(String label, androidx.compose.ui.graphics.vector.ImageVector code, boolean primary, boolean selected, androidx.compose.ui.focus.FocusRequester context, androidx.compose.ui.focus.FocusRequester state, kotlin.jvm.functions.Function0 entered, int progress, int tcpConnectionTimeout) {
        this.$label = label;
        this.$code = code;
        this.$primary = primary;
        this.$selected = selected;
        this.$context = context;
        this.$state = state;
        this.$entered = entered;
        this.$progress = progress;
        this.$tcpConnectionTimeout = tcpConnectionTimeout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        // OR-ing 1 into $progress sets its lowest bit before updateChangedFlags: 4 becomes 5, and
        // 5 stays 5.
        HomeScreensKt.ActionButton(this.$label, this.$code, this.$primary, this.$selected, this.$context, this.$state, this.$entered, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$progress | 1), this.$tcpConnectionTimeout);
        return kotlin.Unit.INSTANCE;
    }
}
