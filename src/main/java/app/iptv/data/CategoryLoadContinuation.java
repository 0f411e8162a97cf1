package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CategoryLoadContinuation extends ContinuationImpl {
    public XtreamContentLoader savedLoader;
    public String cacheKey;
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    /**
     * Resumes getShortEpg with a null argument; savedLoader and cacheKey keep its state across the
     * suspension.
     */
    public CategoryLoadContinuation(XtreamContentLoader xc, ContinuationImpl c) {
        super(c);
        this.loader = xc;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        label |= Integer.MIN_VALUE;
        return loader.getShortEpg(null, this);
    }
}
