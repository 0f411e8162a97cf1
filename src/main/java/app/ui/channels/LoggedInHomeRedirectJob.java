/*
 * Coroutine body that sends the navigator to the home route when the view model's selected state
 * is true, and otherwise does nothing. invoke builds a new instance through create with the same
 * view model and navigator and runs its body once. The body has no suspension point, so it
 * completes in that single call.
 */
package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import app.ui.navigation.NavOptionsBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;
import app.iptv2.IptvViewModel;

public final class LoggedInHomeRedirectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController $navigator;
    public final IptvViewModel $viewModel;

    public LoggedInHomeRedirectJob(IptvViewModel viewModel, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$navigator = navController;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new LoggedInHomeRedirectJob(this.$viewModel, this.$navigator, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LoggedInHomeRedirectJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state is read at run time, so navigation depends on its value when the coroutine
        // starts, not when the job was created.
        if (((Boolean) this.$viewModel.getSelectedState().getValue()).booleanValue()) {
            this.$navigator.navigate("home", NavOptionsBuilderKt.navOptions(new NavOptionsBlock(7)));
        }
        return Unit.INSTANCE;
    }
}
