package app.ui.channels;

/**
 * Writes the Integer argument into the int state. Both kinds behave the same, and a non-Integer
 * argument throws ClassCastException.
 */
public final class IndexSelectAction implements K2.l_2 {
    public final int kind;
    public final R.F0_2 selection;

    public IndexSelectAction(int i, R.F0_2 mutableIntState) {
        this.kind = i;
        this.selection = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                selection.g(((Integer) obj).intValue());
                return t2.M_2.a;
            default:
                selection.g(((Integer) obj).intValue());
                return t2.M_2.a;
        }
    }
}
