// Stand-in names: kotlin.comparisons.compareValues as the shrunk comparators call it (h), and the
// Key of an Android key code (Key(nativeKeyCode)) as its number, the code in the upper 32 bits (d).
package kotlin.collections;

import kotlin.comparisons.ComparisonsKt;

public final class c_2 {
    private c_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int h(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static long d(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }
}
