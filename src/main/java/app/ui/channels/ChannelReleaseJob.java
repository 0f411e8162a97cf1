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

/**
 * Coroutine body that requests focus only when enabled and no channel is current.
 */
public final class ChannelReleaseJob extends SuspendLambda implements functions.ComposeContent {

    public final boolean enabled;
    public final FocusRequester $controller;
    public final MutableState $currentChannel$delegate;

    public ChannelReleaseJob(boolean enabled, FocusRequester controller, MutableState currentChannel, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.$controller = controller;
        this.$currentChannel$delegate = currentChannel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChannelReleaseJob(this.enabled, this.$controller, this.$currentChannel$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChannelReleaseJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(result);
        // With a channel set, nothing happens. The cast throws ClassCastException if the state
        // holds something other than a Channel or null.
        if (this.enabled && (Channel) this.$currentChannel$delegate.getValue() == null) {
            try {
                // Failures to take focus are swallowed, so the job always completes normally.
                androidx.compose.ui.focus.FocusCalls.requestFocus(this.$controller);
            } catch (Exception ignored) {
            }
        }

        return Unit.INSTANCE;
    }
}
