// Stand-in names: kotlin.Result's helpers as the shrunk coroutine bodies call them
// (x: throwOnFailure, q: createFailure).
package kotlin.collections;

import kotlin.ResultKt;

public final class B_2 {
    private B_2() {}

    public static void x(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
