package app.ui.channels;

import app.iptv2.IptvViewModel;
import app.iptv2.MovieDetailsMerger;

/**
 * Coroutine block that starts a load in the view model's scope. It returns without waiting for the
 * load to finish.
 */
public final class LaunchLoaderSuspend extends A2.k_2 implements K2.p_2 {
    public final IptvViewModel $progress;
    public final String $responseCode;
    public final R.I0_2 $state;

    public LaunchLoaderSuspend(IptvViewModel viewModel, String responseCode, R.I0_2 state, y2.e_2 continuation) {
        super(2, continuation);
        this.$progress = viewModel;
        this.$responseCode = responseCode;
        this.$state = state;
    }

    @Override
    public final y2.e_2 create(Object value, y2.e_2 continuation) {
        return new LaunchLoaderSuspend(this.$progress, this.$responseCode, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchLoaderSuspend) create((U2.G_2) scope, (y2.e_2) continuation)).invokeSuspend(t2.M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = z2.a_2.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(result);
        // The setter writes results into the captured state. Those results arrive later through
        // the state, not through this block's return value.
        StateSetterLambda stateSetter = new StateSetterLambda(25, this.$state);
        // The launched work is owned by the scope taken from the view model, not by this block's
        // coroutine.
        U2.J_2.i(androidx.lifecycle.M_2.i(this.$progress), null, new MovieDetailsMerger(stateSetter, this.$responseCode, this.$progress, null), 3);
        return t2.M_2.a;
    }
}
