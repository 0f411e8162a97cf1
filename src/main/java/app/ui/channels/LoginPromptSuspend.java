/*
 * Coroutine body that sends the user to the "login" route unless one of two boolean state flags is
 * set. It reads both MutableState values once, when the block runs. Later changes to the flags do
 * not navigate unless the block runs again. The navigation options come from a NavOptionsBlock
 * built with 5 and turned into NavOptions by navOptions().
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.ui.navigation.NavOptionsBlock;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavOptionsBuilderKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LoginPromptSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $secondFlag;
    public final MutableState $firstFlag;
    public final NavController $navController;

    public LoginPromptSuspend(NavController navController, MutableState firstFlag, MutableState secondFlag, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$firstFlag = firstFlag;
        this.$secondFlag = secondFlag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same controller and both flag states, tied to the new continuation.
        return new LoginPromptSuspend(this.$navController, this.$firstFlag, this.$secondFlag, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginPromptSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Navigates to the login screen when neither state flag is set
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The && means secondFlag is read only when firstFlag is false. Example: false and true
        // means no navigation, and false and false navigates. Each value is unboxed as a Boolean,
        // so a null value that gets read throws NullPointerException.
        if (!((Boolean) this.$firstFlag.getValue()) && !((Boolean) this.$secondFlag.getValue())) {
            NavOptionsBlock navOptionsBlock = new NavOptionsBlock(5);
            NavController navController = this.$navController;
            // navigate() runs inside the coroutine that executes this block.
            navController.navigate("login", NavOptionsBuilderKt.navOptions(navOptionsBlock));
        }
        return kotlin.Unit.INSTANCE;
    }
}
