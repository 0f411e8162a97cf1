package app.ui.channels;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that calls b() on player when shouldStop is set and otherwise does nothing.
 */
public final class StopPlaybackCoroutine extends A2.k_2 implements Function2 {
    public final boolean shouldStop;
    public final FocusRequester player;

    public StopPlaybackCoroutine(boolean shouldStop, FocusRequester player, Continuation continuation) {
        super(2, continuation);
        this.shouldStop = shouldStop;
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StopPlaybackCoroutine(shouldStop, player, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StopPlaybackCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(t2.M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = z2.a_2.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(result);
        if (shouldStop) {
            // Any Exception from b() is dropped, so the coroutine still completes normally.
            try {
                i0.FocusNames.b(player);
            } catch (Exception e) {
                // ignore
            }
        }
        return t2.M_2.a;
    }
}
