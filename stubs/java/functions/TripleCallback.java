// Stand-in name: a three-argument callback, kotlin's Function3.
package functions;

import kotlin.jvm.functions.Function3;

public interface TripleCallback extends Function3<Object, Object, Object, Object> {
}
