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
 * Releases the player only in TV mode and does nothing otherwise.
 */
public final class ReleaseStreamJob extends SuspendLambda implements ComposeContent {
    public final boolean $isTv;
    public final PlayerHandle $player;

    public ReleaseStreamJob(boolean z, PlayerHandle playerHandle, Continuation continuation) {
        super(2, continuation);
        this.$isTv = z;
        this.$player = playerHandle;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseStreamJob(this.$isTv, this.$player, continuation);
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseStreamJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.x(obj);
        if (this.$isTv) {
            // Any exception thrown by release is swallowed, so a failing release never escapes the
            // coroutine or stops later work in its scope.
            try {
                this.$player.release();
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
