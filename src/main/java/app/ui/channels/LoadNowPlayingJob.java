package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;

/**
 * Copies the stored last user and last password from the view model's store into the title and
 * subtitle states.
 */
public final class LoadNowPlayingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $nowPlayingSubtitle;
    public final MutableState $nowPlayingTitle;
    public final IptvViewModel $viewModel;

    public LoadNowPlayingJob(IptvViewModel iptvViewModel, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = iptvViewModel;
        this.$nowPlayingTitle = mutableState;
        this.$nowPlayingSubtitle = mutableState2;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNowPlayingJob(this.$viewModel, this.$nowPlayingTitle, this.$nowPlayingSubtitle, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadNowPlayingJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$nowPlayingTitle;
        // Both values are written without checks every time the coroutine runs, whatever the store
        // returns. The title is set before the subtitle.
        mutableState.setValue(this.$viewModel.store.getLastUser());
        MutableState mutableState2 = this.$nowPlayingSubtitle;
        mutableState2.setValue(this.$viewModel.store.getLastPass());
        return Unit.INSTANCE;
    }
}
