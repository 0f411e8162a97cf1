package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.B_2;
import lang.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;

/**
 * For non-live content, this releases exactly one of two players. The choice follows the
 * savePosition state as read when the coroutine runs.
 */
public final class PlaybackSwitchJob extends SuspendLambda implements ComposeContent {
    public final String $contentType;
    public final FocusRequester $liveStream;
    public final MutableState $savePosition$delegate;
    public final FocusRequester $vodPlayer;

    public PlaybackSwitchJob(String str, FocusRequester playerHandle, FocusRequester playerHandle2, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$contentType = str;
        this.$liveStream = playerHandle;
        this.$vodPlayer = playerHandle2;
        this.$savePosition$delegate = mutableState;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackSwitchJob(this.$contentType, this.$liveStream, this.$vodPlayer, this.$savePosition$delegate, continuation);
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackSwitchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.x(obj);
        // Live content skips both releases. equals is called on the content type, so a null type
        // throws.
        if (!this.$contentType.equals("live")) {
            // True releases the live stream player and false releases the VOD player. Exceptions
            // from either release are ignored.
            boolean booleanValue = ((Boolean) this.$savePosition$delegate.getValue()).booleanValue();
            try {
                if (booleanValue) {
                    androidx.compose.ui.focus.FocusCalls.requestFocus(this.$liveStream);
                } else {
                    androidx.compose.ui.focus.FocusCalls.requestFocus(this.$vodPlayer);
                }
            } catch (Exception unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
