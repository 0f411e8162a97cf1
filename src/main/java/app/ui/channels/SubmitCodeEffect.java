/*
 * Coroutine body that submits the entered code once it has exactly four characters, the same check
 * SubmitCodeAction kind 1 makes on a click. create builds a fresh instance bound to the same
 * callback and state. invoke makes one that way and runs its body at once with Unit. The body
 * never suspends, so it finishes within that single call.
 */
package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;

public final class SubmitCodeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final MutableState state;

    public SubmitCodeEffect(Function1 callback, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubmitCodeEffect(this.callback, this.state, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        SubmitCodeEffect submitCodeEffect = (SubmitCodeEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        submitCodeEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before state is read.
        ResultKt.throwOnFailure(result);
        State state = this.state;
        // A text of "123" or "12345" sends nothing, and only a length of exactly 4 reaches
        // callback.
        if (((String) state.getValue()).length() == 4) {
            this.callback.invoke((String) state.getValue());
        }
        return Unit.INSTANCE;
    }
}
