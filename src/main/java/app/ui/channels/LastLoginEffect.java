package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.B_2;
import lang.Unit;
import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;

/**
 * Copies the stored last user and last password from the view model's store into the title and
 * subtitle states.
 */
public final class LastLoginEffect extends SuspendLambda implements ComposeContent {
    public final MutableState $nowPlayingSubtitle;
    public final MutableState $nowPlayingTitle;
    public final IptvViewModel $viewModel;

    public LastLoginEffect(IptvViewModel iptvViewModel, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = iptvViewModel;
        this.$nowPlayingTitle = mutableState;
        this.$nowPlayingSubtitle = mutableState2;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LastLoginEffect(this.$viewModel, this.$nowPlayingTitle, this.$nowPlayingSubtitle, continuation);
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        return ((LastLoginEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.x(obj);
        MutableState mutableState = this.$nowPlayingTitle;
        // Both values are written without checks every time the coroutine runs, whatever the store
        // returns. The title is set before the subtitle.
        mutableState.setValue(this.$viewModel.store.getLastUser());
        MutableState mutableState2 = this.$nowPlayingSubtitle;
        mutableState2.setValue(this.$viewModel.store.getLastPass());
        return Unit.INSTANCE;
    }
}
