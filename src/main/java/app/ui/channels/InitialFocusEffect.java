/*
 * Coroutine body that, when enabled, asks the captured FocusRequester for focus once and ignores
 * any exception. Otherwise it does nothing. create builds a fresh copy per launch, and invoke runs
 * it to completion without suspending.
 */
package app.ui.channels;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InitialFocusEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final FocusRequester $focusRequester;

    public InitialFocusEffect(boolean enabled, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy carries the same flag and requester, so every launch makes the same decision.
        return new InitialFocusEffect(this.enabled, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitialFocusEffect) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            try {
                // A request that throws, for example before the requester is attached, is silently
                // dropped.
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$focusRequester);
            } catch (Exception ignored) {
            }
        }

        return Unit.INSTANCE;
    }
}
