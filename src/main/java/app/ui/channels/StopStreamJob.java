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
 * Requests focus for the handle only when the episode-live flag is true. Otherwise the coroutine finishes
 * without touching the handle.
 */
public final class StopStreamJob extends SuspendLambda implements ComposeContent {
    public final boolean $isEpisodeLive;
    public final FocusRequester $player;

    public StopStreamJob(boolean z, FocusRequester playerHandle, Continuation continuation) {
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
            // Exceptions from requestFocus are ignored, so a failed request never propagates out of the
            // coroutine.
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$player);
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
