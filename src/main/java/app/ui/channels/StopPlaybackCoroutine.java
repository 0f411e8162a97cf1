package app.ui.channels;

/**
 * Coroutine that calls b() on player when shouldStop is set and otherwise does nothing.
 */
public final class StopPlaybackCoroutine extends A2.k_2 implements K2.p_2 {
    public final boolean shouldStop;
    public final i0.s_2 player;

    public StopPlaybackCoroutine(boolean z, i0.s_2 player, y2.e_2 continuation) {
        super(2, continuation);
        this.shouldStop = z;
        this.player = player;
    }

    @Override
    public final y2.e_2 create(Object obj, y2.e_2 continuation) {
        return new StopPlaybackCoroutine(shouldStop, player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopPlaybackCoroutine) create((U2.G_2) obj, (y2.e_2) obj2)).invokeSuspend(t2.M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z2.a_2 coroutineSingletons = z2.a_2.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(obj);
        if (shouldStop) {
            // Any Exception from b() is dropped, so the coroutine still completes normally.
            try {
                player.b();
            } catch (Exception e) {
                // ignore
            }
        }
        return t2.M_2.a;
    }
}
