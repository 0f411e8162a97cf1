/*
 * A coroutine block over a CoroutineScope that never suspends and clears the shared unlocked state
 * when parental control was captured as off. invoke builds a fresh instance through create,
 * copying the captured flag and state into it with the new continuation. It then runs
 * invokeSuspend on that copy, so every run shares the one MutableState but not this instance.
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

/**
 * Same body as LabeledTextImeEffect. When parental control is disabled, a still-true unlocked flag
 * is set to false.
 */
public final class PlaceholderTextImeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $isUnlocked$delegate;
    /**
     * Fixed when the block is built and copied by create, so a later change of the setting is seen
     * only by a newly built block.
     */
    public final boolean $parentalEnabled;

    public PlaceholderTextImeEffect(boolean parentalEnabled, MutableState isUnlocked, Continuation continuation) {
        super(2, continuation);
        this.$parentalEnabled = parentalEnabled;
        this.$isUnlocked$delegate = isUnlocked;
    }

    @Override // SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaceholderTextImeEffect(this.$parentalEnabled, this.$isUnlocked$delegate, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaceholderTextImeEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, and a successful one is otherwise ignored.
        ResultKt.throwOnFailure(result);
        // Unlike LabeledTextImeEffect, invoke returns the result of invokeSuspend, which is always
        // Unit here.
        if (!this.$parentalEnabled && ((Boolean) this.$isUnlocked$delegate.getValue()).booleanValue()) {
            this.$isUnlocked$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
