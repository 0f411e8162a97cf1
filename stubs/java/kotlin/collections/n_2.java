// Stand-in name: kotlin.collections.getOrNull(list, index) as the shrunk code calls it, index first.
package kotlin.collections;

import java.util.List;

public final class n_2 {
    private n_2() {}

    public static Object J(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
