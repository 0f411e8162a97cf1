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
 * Copies the stored last user and last password from the view model's store into the username and
 * password states.
 */
public final class LastLoginEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $password;
    public final MutableState $username;
    public final IptvViewModel $viewModel;

    public LastLoginEffect(IptvViewModel viewModel, MutableState username, MutableState password, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$username = username;
        this.$password = password;
    }

    @Override // app.iptv.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new LastLoginEffect(this.$viewModel, this.$username, this.$password, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((LastLoginEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.iptv.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState username = this.$username;
        // Both values are written without checks every time the coroutine runs, whatever the store
        // returns. The username is set before the password.
        username.setValue(this.$viewModel.store.getLastUser());
        MutableState password = this.$password;
        password.setValue(this.$viewModel.store.getLastPass());
        return Unit.INSTANCE;
    }
}
