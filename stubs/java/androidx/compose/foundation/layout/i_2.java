// Stand-in name: Arrangement.Top.
package androidx.compose.foundation.layout;

public final class i_2 {
    private i_2() {}

    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
