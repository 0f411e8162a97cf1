// Stand-in name: Kotlin's shared empty list (d).
package kotlin.collections;

import java.util.List;

public final class v_2 {
    private v_2() {}

    public static final List<Object> d = CollectionsKt.emptyList();
}
