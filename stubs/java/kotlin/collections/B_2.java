// Stand-in names: kotlin.Result's helpers as the shrunk coroutine bodies call them
// (x: throwOnFailure, q: createFailure), and the player's clock format (m).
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

    /** [ms] as the player shows a time: "mm:ss", or "h:mm:ss" from an hour on. */
    public static String m(long ms) {
        long seconds = Math.max(0L, ms) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(java.util.Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
