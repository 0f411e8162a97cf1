// Stand-in name: a one-argument callback, kotlin's Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
}
