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
        return ((StopPlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(t2.M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = z2.a_2.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(obj);
        if (shouldStop) {
            // Any Exception from b() is dropped, so the coroutine still completes normally.
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(player);
            } catch (Exception e) {
                // ignore
            }
        }
        return t2.M_2.a;
    }
}
