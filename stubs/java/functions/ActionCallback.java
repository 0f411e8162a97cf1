// Stand-in name: a no-argument callback, kotlin's Function0.
package functions;

import kotlin.jvm.functions.Function0;

public interface ActionCallback extends Function0<Object> {
}
