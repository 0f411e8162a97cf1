/*
 * Coroutine body that starts loading one series and returns without waiting for it. It launches a
 * SeriesFetcher for viewModel and seriesId in the view model's own scope, with a SeriesCallback
 * that wraps series and state. Because the launch targets the view model's scope, cancelling the
 * scope this coroutine runs in does not cancel the fetch.
 */
package app.ui.channels;

import app.iptv2.IptvViewModel;
import app.iptv2.SeriesFetcher;
import callbacks.SeriesCallback;
import com.welnozo.player.data.models.Series;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineCalls;

public final class SeriesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IptvViewModel viewModel;
    public final String seriesId;
    public final Series series;
    public final MutableState state;

    public SeriesLoadCoroutine(IptvViewModel viewModel, String seriesId, Series series, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.seriesId = seriesId;
        this.series = series;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies every field into a new instance bound to the given continuation; the scope
        // value passed in is not used.
        return new SeriesLoadCoroutine(viewModel, seriesId, series, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SeriesLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the coroutine was resumed with a failure, so in that case no
        // fetch is launched.
        ResultKt.throwOnFailure(result);
        // The fetch is handed to CoroutineCalls.launch on a scope taken from viewModel and is not awaited. This
        // body never suspends and returns at once, whatever the fetch later does.
        CoroutineCalls.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new SeriesFetcher(viewModel, seriesId, new SeriesCallback(series, state, 8), null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
