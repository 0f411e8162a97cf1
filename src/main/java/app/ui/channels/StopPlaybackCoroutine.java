package app.ui.channels;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Coroutine that calls b() on player when shouldStop is set and otherwise does nothing.
 */
public final class StopPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldStop;
    public final FocusRequester player;

    public StopPlaybackCoroutine(boolean z, FocusRequester player, Continuation continuation) {
        super(2, continuation);
        this.shouldStop = z;
        this.player = player;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopPlaybackCoroutine(shouldStop, player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopPlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (shouldStop) {
            // Any Exception from b() is dropped, so the coroutine still completes normally.
            try {
                i0.FocusNames.b(player);
            } catch (Exception e) {
                // ignore
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
