/*
 * Coroutine body that reacts to a channel being set while the player is playing. It attaches
 * buffering, ready and error callbacks to the PlayerController and then sets the overlay state to
 * false. The callbacks are a StateSetterLambda, a FlagSetter and a SeriesCallback built around the
 * same overlay MutableState, and the error callback also receives the view model. If no channel is
 * set or the player reports it is not playing, nothing changes, and the body returns Unit without
 * suspending.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import app.iptv.player.PlayerController;
import app.iptv2.IptvViewModel;
import callbacks.SeriesCallback;
import com.welnozo.player.data.models.Channel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ChannelSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerController $player;
    public final MutableState $currentChannel$delegate;
    public final MutableState $showOverlay$delegate;
    public final IptvViewModel $viewModel;

    public ChannelSelectionJob(PlayerController player, MutableState currentChannel, MutableState showOverlay, IptvViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.$player = player;
        this.$currentChannel$delegate = currentChannel;
        this.$showOverlay$delegate = showOverlay;
        this.$viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch copies the player, both states and the view model. The states are shared
        // between copies, not duplicated.
        return new ChannelSelectionJob(this.$player, this.$currentChannel$delegate, this.$showOverlay$delegate, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChannelSelectionJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The channel state is read when the body runs, not when the job was created.
        if ((Channel) this.$currentChannel$delegate.getValue() != null) {
            PlayerController controller = this.$player;
            // Callbacks are installed only while isPlaying reports true. Otherwise the
            // controller's callbacks are not touched.
            if (controller.isPlaying()) {
                MutableState overlay = this.$showOverlay$delegate;
                // All three callbacks capture the same overlay state. onBuffering, onReady and onError
                // therefore all act on one flag.
                controller.setOnBuffering((kotlin.jvm.functions.Function1) new StateSetterLambda(16, overlay));
                controller.setOnReady(new FlagSetter(9, overlay));
                controller.setOnError(new SeriesCallback(this.$viewModel, overlay, 6));
                // Hidden right after installing the callbacks. onReady (FlagSetter mode 9) writes
                // the same false value through the same setter.
                ChannelComposables.setBoolValue(overlay, false);
            }
        }

        return Unit.INSTANCE;
    }
}
