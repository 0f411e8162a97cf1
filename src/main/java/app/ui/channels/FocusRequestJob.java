/*
 * Coroutine body that asks the captured FocusRequester for focus when enabled is true and does
 * nothing otherwise. create copies the flag and requester into a new instance for each launch.
 * invoke runs that instance at once, and the body completes without suspending.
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

public final class FocusRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final FocusRequester $focusRequester;

    public FocusRequestJob(boolean enabled, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The enabled flag is fixed per instance, so a different value needs a new job.
        return new FocusRequestJob(this.enabled, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusRequestJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            try {
                // Exceptions from the request do not fail the coroutine. They are caught and
                // dropped, leaving focus unchanged.
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$focusRequester);
            } catch (Exception ignored) {
            }
        }

        return Unit.INSTANCE;
    }
}
