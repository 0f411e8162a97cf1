// A finished loader's kotlin.Result, boxed as the Java loaders return it (Java cannot box a Result
// itself): value is the success value, or the failure that ResultKt.createFailure made. Also
// Result's throwOnFailure for Kotlin callers, to which it is internal.
package app.util;

import kotlin.ResultKt;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    /** The value; a failure's exception is thrown. */
    public Object getOrThrow() {
        ResultKt.throwOnFailure(value);
        return value;
    }

    /** kotlin.Result's throwOnFailure on a raw result: a failure's exception is thrown. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public boolean isSuccess() {
        try {
            getOrThrow();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
