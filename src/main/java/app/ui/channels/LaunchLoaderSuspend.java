/*
 * Coroutine body that starts loading a movie's details and routes the outcome into a MutableState.
 * invokeSuspend builds one setter around $state. It then launches a new coroutine in the view
 * model's own scope that runs a MovieDetailsMerger with the view model, the movie id and that
 * setter. Because the job belongs to viewModelScope and not the caller's scope, ending the calling
 * scope does not cancel it. This body returns Unit without waiting for the load.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.iptv2.IptvViewModel;
import app.iptv2.MovieDetailsMerger;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LaunchLoaderSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IptvViewModel $viewModel;
    public final String $movieId;
    public final MutableState $state;

    public LaunchLoaderSuspend(IptvViewModel viewModel, String movieId, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$movieId = movieId;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LaunchLoaderSuspend(this.$viewModel, this.$movieId, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchLoaderSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, before any loading job is launched.
        ResultKt.throwOnFailure(result);
        // The setter is built once and captured by the launched block, and it reaches the merger
        // as a Function1 wrapping $state.
        StateSetterLambda stateSetter = new StateSetterLambda(25, this.$state);
        // EmptyCoroutineContext and CoroutineStart.DEFAULT make the job use the scope's own
        // context and get scheduled at once. Inside the block only the continuation c is used, and
        // it is passed to the merger's invoke.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.$viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MovieDetailsMerger(this.$viewModel, this.$movieId, (Function1) stateSetter).invoke(c));
        return kotlin.Unit.INSTANCE;
    }
}
