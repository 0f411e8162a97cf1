// Stand-in name: the Compose runtime's updateChangedFlags under a made-up class name (the restart
// lambdas call it as updateFlags or updateChangedFlags).
package runtime;

import R.RuntimeInternals;

public final class ComposeUtils {
    private ComposeUtils() {}

    public static int updateChangedFlags(int flags) {
        return RuntimeInternals.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RuntimeInternals.updateChangedFlags(flags);
    }
}
