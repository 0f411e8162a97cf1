package app.ui.channels;

/**
 * Recomposition body for a menu item button. The progress value gets its lowest bit set, and the
 * last int is passed on unchanged as the trailing argument.
 */
public final class DialogContentLambda implements K2.p_2 {
    public final boolean $boolean;
    public final q0.d_2 $code;
    public final i0.s_2 $context;
    public final K2.a_2 $entered;
    public final boolean $int;
    public final String $id;
    public final int $progress;
    public final i0.s_2 $state;
    public final int $tcpConnectionTimeout;

    public DialogContentLambda(String id, q0.d_2 code, boolean firstFlag, boolean secondFlag, i0.s_2 context, i0.s_2 state, K2.a_2 entered, int progress, int tcpConnectionTimeout) {
        this.$id = id;
        this.$code = code;
        this.$boolean = firstFlag;
        this.$int = secondFlag;
        this.$context = context;
        this.$state = state;
        this.$entered = entered;
        this.$progress = progress;
        this.$tcpConnectionTimeout = tcpConnectionTimeout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).getClass();
        HomeScreensKt.MenuItemButton(this.$id, this.$code, this.$boolean, this.$int, this.$context, this.$state, this.$entered, (R.t_2) composer, R.d_2.N(this.$progress | 1), this.$tcpConnectionTimeout);
        return t2.M_2.a;
    }
}
