/*
 * Runs as the body of a coroutine started with a CoroutineScope receiver. invoke() uses create()
 * to build a fresh instance bound to the given continuation, then runs invokeSuspend() with Unit.
 * invokeSuspend never suspends, so it finishes in one step. Any Exception from requestFocus is
 * caught and ignored, so a failed request leaves focus where it was and does not fail the
 * launching coroutine.
 */
package app.ui.channels;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Coroutine block that calls requestFocus() on the captured handle once, and only when enabled is true.
 */
public final class FocusRequestAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final FocusRequester $response;

    public FocusRequestAction(boolean enabled, FocusRequester response, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FocusRequestAction(this.$enabled, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusRequestAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before focus is touched.
        ResultKt.throwOnFailure(result);
        // When enabled is false, nothing is called and the body simply returns Unit.
        if (this.$enabled) {
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$response);
            } catch (Exception ignored) {
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
