/*
 * Coroutine body that routes the navigator, but only once the first captured flag reads true. It
 * goes to login when the second flag is false. It goes to home when the second and third flags are
 * true and the fourth is false. Each run reads all four states fresh and navigates at most once.
 * create copies the navigator and states into a new instance bound to a continuation, and invoke
 * builds that instance and runs it straight away with Unit.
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
import androidx.compose.runtime.MutableState;

public final class AuthRedirectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $isReady$delegate;
    public final MutableState $isReady$delegate1;
    public final MutableState $isReady$delegate2;
    public final MutableState $isReady$delegate3;
    public final NavController $navigator;

    public AuthRedirectJob(NavController navController, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.$navigator = navController;
        this.$isReady$delegate = mutableState;
        this.$isReady$delegate1 = mutableState2;
        this.$isReady$delegate2 = mutableState3;
        this.$isReady$delegate3 = mutableState4;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthRedirectJob(this.$navigator, this.$isReady$delegate, this.$isReady$delegate1, this.$isReady$delegate2, this.$isReady$delegate3, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthRedirectJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any state is read; the body
        // has no suspension point, so this is its only resume step.
        ResultKt.throwOnFailure(obj);
        // While this flag is false the job returns at once and never reads the other three states.
        if (((Boolean) this.$isReady$delegate.getValue()).booleanValue()) {
            boolean booleanValue1 = ((Boolean) this.$isReady$delegate1.getValue()).booleanValue();
            NavController navController = this.$navigator;
            // Example: first true and second false routes to login whatever the third and fourth
            // flags hold.
            if (!booleanValue1) {
                navController.navigate("login", NavOptionsBuilderKt.navOptions(new NavOptionsBlock(16)));
            } else if (((Boolean) this.$isReady$delegate2.getValue()).booleanValue() && !((Boolean) this.$isReady$delegate3.getValue()).booleanValue()) {
                navController.navigate("home", NavOptionsBuilderKt.navOptions(new NavOptionsBlock(15)));
            }
        }
        return Unit.INSTANCE;
    }
}
