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
 * Requests focus for the handle only in TV mode and does nothing otherwise.
 */
public final class ReleaseStreamJob extends SuspendLambda implements Function2<Object, Object, Object> {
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

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseStreamJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.$isTv) {
            // Any exception thrown by requestFocus is swallowed, so a failing request never escapes the
            // coroutine or stops later work in its scope.
            try {
                i0.FocusNames.b(this.$player);
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
