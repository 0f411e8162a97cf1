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
 * Requests focus for the handle unconditionally whenever the coroutine runs.
 */
public final class StopPlaybackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $liveStream;

    public StopPlaybackJob(FocusRequester liveStream, Continuation continuation) {
        super(2, continuation);
        this.$liveStream = liveStream;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new StopPlaybackJob(this.$liveStream, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((StopPlaybackJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Unlike the other focus jobs, this call has no try/catch, so an exception from requestFocus
        // propagates out of the coroutine.
        androidx.compose.ui.focus.FocusCalls.requestFocus(this.$liveStream);
        return Unit.INSTANCE;
    }
}
