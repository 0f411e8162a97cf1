package app.ui.channels;

/**
 * Coroutine block that calls b() on the captured handle once, and only when enabled is true.
 */
public final class SuspendCloseAction extends A2.k_2 implements K2.p_2 {
    public final boolean $boolean;
    public final i0.s_2 $response;

    public SuspendCloseAction(boolean enabled, i0.s_2 response, y2.e_2 continuation) {
        super(2, continuation);
        this.$boolean = enabled;
        this.$response = response;
    }

    @Override
    public final y2.e_2 create(Object value, y2.e_2 continuation) {
        return new SuspendCloseAction(this.$boolean, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh instance for each launch. The captured values are shared between
        // instances, but coroutine state is not.
        return ((SuspendCloseAction) create((U2.G_2) scope, (y2.e_2) continuation)).invokeSuspend(t2.M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = z2.a_2.COROUTINE_SUSPENDED;
        kotlin.collections.B_2.x(result);
        if (this.$boolean) {
            // An exception here is dropped. The block still finishes normally and does not retry.
            try {
                this.$response.b();
            } catch (Exception ignored) {
            }
        }
        return t2.M_2.a;
    }
}
