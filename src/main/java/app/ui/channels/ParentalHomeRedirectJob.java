package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import app.ui.navigation.NavOptionsBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import functions.ComposeContent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.B_2;
import lang.Unit;
import androidx.navigation.NavController;
import navigation.RouteArgs;
import app.iptv2.IptvViewModel;

/**
 * Navigates to home when the view model's selected state is true and does nothing otherwise.
 */
public final class ParentalHomeRedirectJob extends SuspendLambda implements ComposeContent {
    public final NavController $navigator;
    public final IptvViewModel $viewModel;

    public ParentalHomeRedirectJob(IptvViewModel iptvViewModel, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = iptvViewModel;
        this.$navigator = navController;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParentalHomeRedirectJob(this.$viewModel, this.$navigator, continuation);
    }

    @Override // functions.ComposeContent
    public final Object invoke(Object obj, Object obj2) {
        return ((ParentalHomeRedirectJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2.x(obj);
        // The state is cast and unboxed, so it must hold a non-null Boolean. The call follows the
        // same form as AuthRedirectJob, with tag 7.
        if (((Boolean) this.$viewModel.getSelectedState().getValue()).booleanValue()) {
            this.$navigator.navigate("home", RouteArgs.build(new NavOptionsBlock(7)));
        }
        return Unit.INSTANCE;
    }
}
