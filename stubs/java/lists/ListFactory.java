// Stand-in name: Guava's ImmutableList.of (media3 brings Guava) as the track selection calls it.
package lists;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ListFactory {
    private ListFactory() {}

    public static <T> List<T> of(T element) {
        return ImmutableList.of(element);
    }
}
