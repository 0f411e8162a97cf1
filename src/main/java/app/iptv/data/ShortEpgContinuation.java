package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShortEpgContinuation extends ContinuationImpl {
    public XtreamContentLoader savedLoader;
    public String savedStreamId;
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    /**
     * Resumes getShortEpg with a null argument; savedLoader and savedStreamId keep its state across the
     * suspension.
     */
    public ShortEpgContinuation(XtreamContentLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        label |= Integer.MIN_VALUE;
        return loader.getShortEpg(null, this);
    }
}
