/*
 * Coroutine body that moves focus to a FocusRequester when enabled is true. It does not suspend,
 * and it returns Unit unless it was resumed with a failure.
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
 * Coroutine that calls requestFocus() on focusRequester when enabled is set and otherwise does nothing.
 */
public final class StopPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final FocusRequester focusRequester;

    public StopPlaybackCoroutine(boolean enabled, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance with the same flag and requester; the scope value
        // passed in is not used.
        return new StopPlaybackCoroutine(enabled, focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds an instance and runs invokeSuspend with Unit as the incoming result, so
        // one call does the whole job before returning.
        return ((StopPlaybackCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before focus is touched.
        ResultKt.throwOnFailure(result);
        if (enabled) {
            // Any Exception from requestFocus() is dropped, so the coroutine still completes normally.
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(focusRequester);
            } catch (Exception e) {
                // ignore
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
