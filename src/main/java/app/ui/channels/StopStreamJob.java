package app.ui.channels;

import concurrency.CoroutineScope;
import app.iptv.SuspendLambda;
import coroutines.Continuation;
import functions.ComposeContent;
import intrinsics.CoroutineSingletons;
import kotlin.collections.B_2;
import lang.Unit;
import media.PlayerHandle;

/**
 * Releases the player only when the episode-live flag is true. Otherwise the coroutine finishes
 * without touching the player.
 */
public final class StopStreamJob extends SuspendLambda implements ComposeContent {
    public final boolean $isEpisodeLive;
    public final PlayerHandle $player;

    public StopStreamJob(boolean z, PlayerHandle playerHandle, Continuation continuation) {
        super(2, continuation);
        this.$isEpisodeLive = z;
        this.$player = playerHandle;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopStreamJob(this.$isEpisodeLive, this.$player, continuation);
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        return ((StopStreamJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.x(obj);
        if (this.$isEpisodeLive) {
            // Exceptions from release are ignored, so a failed release never propagates out of the
            // coroutine.
            try {
                this.$player.release();
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
