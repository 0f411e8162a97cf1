// Stand-in names: kotlin.comparisons.compareValues as the shrunk comparators call it (h), and
// androidx.compose.ui.input.key.Key(nativeKeyCode)'s key code as the shrunk key handlers make it (d).
package kotlin.collections;

import kotlin.comparisons.ComparisonsKt;

public final class c_2 {
    private c_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int h(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** The Compose key code of Android key code [nativeKeyCode]: Key(nativeKeyCode).keyCode. */
    public static long d(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }
}
