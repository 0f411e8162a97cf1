/*
 * Resumes a suspended loadMovieInfo call with a null argument, keeping an object and an id in
 * savedObject and savedId across the suspension.
 */
package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MovieInfoContinuation extends ContinuationImpl {
    public Object savedObject;
    public String savedId;
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    public MovieInfoContinuation(XtreamContentLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        // The sign bit marks this continuation as being resumed.
        label |= Integer.MIN_VALUE;
        return loader.loadMovieInfo(null, this);
    }
}
