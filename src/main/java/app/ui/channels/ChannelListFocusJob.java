/*
 * Coroutine body that moves focus to the given requester only when enabled is true and the
 * current-channel state holds no channel. The MutableState is read when the body runs, not when
 * the job is created. A channel set between launch and execution therefore suppresses the focus
 * request. create and invoke copy the captured values into a fresh instance and run it without
 * suspending.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import com.welnozo.player.data.models.Channel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ChannelListFocusJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final FocusRequester $focusRequester;
    public final MutableState $currentChannel$delegate;

    public ChannelListFocusJob(boolean enabled, FocusRequester focusRequester, MutableState currentChannel, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.$focusRequester = focusRequester;
        this.$currentChannel$delegate = currentChannel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies share the same MutableState, so all of them observe the same current channel.
        return new ChannelListFocusJob(this.enabled, this.$focusRequester, this.$currentChannel$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChannelListFocusJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A non-null current channel keeps focus where it is. A false enabled flag skips the check
        // entirely.
        if (this.enabled && (Channel) this.$currentChannel$delegate.getValue() == null) {
            try {
                // Failures from requestFocus are discarded, and the job completes normally.
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$focusRequester);
            } catch (Exception ignored) {
            }
        }

        return Unit.INSTANCE;
    }
}
