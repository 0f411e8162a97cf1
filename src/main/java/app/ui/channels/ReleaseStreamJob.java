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
 * Requests focus for the handle only in TV mode and does nothing otherwise.
 */
public final class ReleaseStreamJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isTv;
    public final FocusRequester $focusRequester;

    public ReleaseStreamJob(boolean isTv, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$isTv = isTv;
        this.$focusRequester = focusRequester;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new ReleaseStreamJob(this.$isTv, this.$focusRequester, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ReleaseStreamJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.$isTv) {
            // Any exception thrown by requestFocus is swallowed, so a failing request never escapes the
            // coroutine or stops later work in its scope.
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$focusRequester);
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
