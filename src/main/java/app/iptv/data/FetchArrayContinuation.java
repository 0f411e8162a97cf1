/*
 * Holds the result and state label of a suspended fetchArray call, and resumes that call by
 * passing this object back as its continuation.
 */
package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchArrayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    public FetchArrayContinuation(XtreamContentLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // Setting the sign bit marks this continuation as being resumed, the flag fetchArray
        // checks before reusing it.
        label |= Integer.MIN_VALUE;
        return loader.fetchArray(null, this);
    }
}
