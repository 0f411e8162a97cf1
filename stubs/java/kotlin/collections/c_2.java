// Stand-in names: kotlin.comparisons.compareValues as the shrunk comparators call it.
package kotlin.collections;

import kotlin.comparisons.ComparisonsKt;

public final class c_2 {
    private c_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int h(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
