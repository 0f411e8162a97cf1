package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Requests focus for the handle only when the enabled flag is true. Otherwise the coroutine finishes
 * without touching the handle.
 */
public final class StopStreamJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final FocusRequester $focusRequester;

    public StopStreamJob(boolean enabled, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$focusRequester = focusRequester;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new StopStreamJob(this.$enabled, this.$focusRequester, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((StopStreamJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.$enabled) {
            // Exceptions from requestFocus are ignored, so a failed request never propagates out of the
            // coroutine.
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$focusRequester);
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
