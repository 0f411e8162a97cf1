package app.ui.channels;

/**
 * Coroutine block that may navigate to the "login" route. Both state values must be false for that
 * to happen.
 */
public final class LoginPromptSuspend extends A2.k_2 implements K2.p_2 {
    public final R.I0_2 $address;
    public final R.I0_2 $categories;
    public final G1.Q_2 $responseCode;

    public LoginPromptSuspend(G1.Q_2 navController, R.I0_2 categories, R.I0_2 address, y2.e_2 continuation) {
        super(2, continuation);
        this.$responseCode = navController;
        this.$categories = categories;
        this.$address = address;
    }

    @Override
    public final y2.e_2 create(Object value, y2.e_2 continuation) {
        return new LoginPromptSuspend(this.$responseCode, this.$categories, this.$address, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoginPromptSuspend) create((U2.G_2) scope, (y2.e_2) continuation)).invokeSuspend(t2.M_2.a);
    }

    // Navigates to the login screen when neither state flag is set
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = z2.a_2.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(result);
        // Both values are read once, when the block runs. A later change to either one does not
        // navigate unless the block is started again.
        if (!((Boolean) this.$categories.getValue()) && !((Boolean) this.$address.getValue())) {
            U2.y_2 navOptionsBlock = new U2.y_2(5);
            G1.Q_2 navController = this.$responseCode;
            // The route is the literal string "login", so any rename of that destination must also
            // be made here.
            G1.Q_2.l(navController, "login", G1.h_2.f(navOptionsBlock), 4);
        }
        return t2.M_2.a;
    }
}
