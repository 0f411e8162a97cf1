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
 * Requests focus for the handle only in TV mode and does nothing otherwise.
 */
public final class ReleaseStreamJob extends SuspendLambda implements ComposeContent {
    public final boolean $isTv;
    public final FocusRequester $player;

    public ReleaseStreamJob(boolean z, FocusRequester playerHandle, Continuation continuation) {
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
            // Any exception thrown by requestFocus is swallowed, so a failing request never escapes the
            // coroutine or stops later work in its scope.
            try {
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$player);
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
