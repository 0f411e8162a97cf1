// Stand-in name: a two-argument function, kotlin's Function2 (the shape of composable lambdas and
// suspend lambdas taking a scope).
package functions;

import kotlin.jvm.functions.Function2;

public interface ComposeContent extends Function2<Object, Object, Object> {
}
