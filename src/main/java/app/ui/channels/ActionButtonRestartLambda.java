package app.ui.channels;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body for a menu item button. The progress value gets its lowest bit set, and the
 * last int is passed on unchanged as the trailing argument.
 */
public final class ActionButtonRestartLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $boolean;
    public final androidx.compose.ui.graphics.vector.ImageVector $code;
    public final androidx.compose.ui.focus.FocusRequester $context;
    public final kotlin.jvm.functions.Function0 $entered;
    public final boolean $int;
    public final String $id;
    public final int $progress;
    public final androidx.compose.ui.focus.FocusRequester $state;
    public final int $tcpConnectionTimeout;

    public ActionButtonRestartLambda(String id, androidx.compose.ui.graphics.vector.ImageVector code, boolean firstFlag, boolean secondFlag, androidx.compose.ui.focus.FocusRequester context, androidx.compose.ui.focus.FocusRequester state, kotlin.jvm.functions.Function0 entered, int progress, int tcpConnectionTimeout) {
        this.$id = id;
        this.$code = code;
        this.$boolean = firstFlag;
        this.$int = secondFlag;
        this.$context = context;
        this.$state = state;
        this.$entered = entered;
        this.$progress = progress;
        this.$tcpConnectionTimeout = tcpConnectionTimeout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        HomeScreensKt.ActionButton(this.$id, this.$code, this.$boolean, this.$int, this.$context, this.$state, this.$entered, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$progress | 1), this.$tcpConnectionTimeout);
        return kotlin.Unit.INSTANCE;
    }
}
