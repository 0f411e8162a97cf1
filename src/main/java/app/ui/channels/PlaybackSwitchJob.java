/*
 * Coroutine body that moves focus after a content change for anything except live content. It
 * reads savePosition at run time and requests focus on the liveStream handle when it is true, or
 * on vodPlayer when it is false. Any exception from the request is swallowed. create and invoke
 * rebuild the job from its captured values and run it once, synchronously.
 */
package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;

/**
 * For non-live content, this requests focus for exactly one of two handles. The choice follows the
 * savePosition state as read when the coroutine runs.
 */
public final class PlaybackSwitchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $contentType;
    public final FocusRequester $liveStream;
    public final MutableState $savePosition$delegate;
    public final FocusRequester $vodPlayer;

    public PlaybackSwitchJob(String contentType, FocusRequester liveStream, FocusRequester vodPlayer, MutableState savePosition, Continuation continuation) {
        super(2, continuation);
        this.$contentType = contentType;
        this.$liveStream = liveStream;
        this.$vodPlayer = vodPlayer;
        this.$savePosition$delegate = savePosition;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaybackSwitchJob(this.$contentType, this.$liveStream, this.$vodPlayer, this.$savePosition$delegate, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaybackSwitchJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only the exact string "live" skips all focus work; every other content type goes on to
        // the focus request.
        if (!this.$contentType.equals("live")) {
            boolean booleanValue = ((Boolean) this.$savePosition$delegate.getValue()).booleanValue();
            // An exception thrown by requestFocus is caught and dropped, so it never fails the
            // coroutine.
            try {
                if (booleanValue) {
                    androidx.compose.ui.focus.FocusCalls.requestFocus(this.$liveStream);
                } else {
                    androidx.compose.ui.focus.FocusCalls.requestFocus(this.$vodPlayer);
                }
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
