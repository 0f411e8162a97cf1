/*
 * Coroutine body that asks a FocusRequester for focus once, only when a channel is present and
 * skipFocus is false. create copies the captured channel, flag and requester into a new instance
 * for each launch. invoke runs that copy's invokeSuspend directly. The body has no suspension
 * point, so it finishes in one step and returns Unit.
 */
package app.ui.channels;

import com.welnozo.player.data.models.Channel;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ChannelFocusJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Channel $channel;
    public final boolean skipFocus;
    public final FocusRequester $focusRequester;

    public ChannelFocusJob(Channel channel, boolean skipFocus, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$channel = channel;
        this.skipFocus = skipFocus;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance with the same captured values, so the condition is
        // fixed at construction.
        return new ChannelFocusJob(this.$channel, this.skipFocus, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChannelFocusJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A null channel or a set skipFocus leaves the current focus alone.
        if (this.$channel != null && !this.skipFocus) {
            try {
                // Exceptions from the request, such as a requester not attached to any node, are
                // ignored, so they do not fail the coroutine.
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$focusRequester);
            } catch (Exception ignored) {
            }
        }

        return Unit.INSTANCE;
    }
}
