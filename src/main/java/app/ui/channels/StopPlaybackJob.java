package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.B_2;
import lang.Unit;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Requests focus for the handle unconditionally whenever the coroutine runs.
 */
public final class StopPlaybackJob extends SuspendLambda implements ComposeContent {
    public final FocusRequester $liveStream;

    public StopPlaybackJob(FocusRequester playerHandle, Continuation continuation) {
        super(2, continuation);
        this.$liveStream = playerHandle;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopPlaybackJob(this.$liveStream, continuation);
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        return ((StopPlaybackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.x(obj);
        // Unlike the other release jobs, this call has no try/catch, so an exception from requestFocus
        // propagates out of the coroutine.
        androidx.compose.ui.focus.FocusCalls.requestFocus(this.$liveStream);
        return Unit.INSTANCE;
    }
}
