package app.ui.channels;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that requests focus once when enabled. It has no suspension point, so it finishes
 * on its first resume.
 */
public final class DelayedReleaseJob extends SuspendLambda implements functions.ComposeContent {

    public final boolean enabled;
    public final FocusRequester $controller;

    public DelayedReleaseJob(boolean enabled, FocusRequester controller, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.$controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DelayedReleaseJob(this.enabled, this.$controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedReleaseJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(result);
        if (this.enabled) {
            // Any exception from requestFocus is swallowed, so focus stays where it was and the
            // job still returns Unit.
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$controller);
            } catch (Exception ignored) {
            }
        }

        return Unit.INSTANCE;
    }
}
