/*
 * Coroutine body that relocks: when parental control is off and the unlocked state holds true, it
 * resets that state to false. The parental flag is captured by value at construction, while the
 * unlocked state is read live on each run. invoke builds a fresh copy through create, runs it
 * synchronously and returns Unit.
 */
package app.ui.channels;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class LabeledTextImeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $isUnlocked$delegate;
    public final boolean $parentalEnabled;

    public LabeledTextImeEffect(boolean parentalEnabled, MutableState isUnlocked, Continuation continuation) {
        super(2, continuation);
        this.$parentalEnabled = parentalEnabled;
        this.$isUnlocked$delegate = isUnlocked;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new LabeledTextImeEffect(this.$parentalEnabled, this.$isUnlocked$delegate, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        LabeledTextImeEffect job = (LabeledTextImeEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The write happens only on a change from true to false, so an already false state is not
        // rewritten; with parental control on, the state is left as is.
        if (!this.$parentalEnabled && ((Boolean) this.$isUnlocked$delegate.getValue()).booleanValue()) {
            this.$isUnlocked$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
