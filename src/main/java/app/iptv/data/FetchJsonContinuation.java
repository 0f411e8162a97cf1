package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchJsonContinuation extends ContinuationImpl {
    public XtreamContentLoader savedLoader;
    public String savedUrl;
    public boolean savedUseRaw;
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    /**
     * Holds the state of fetchJson across a suspension; resuming re-enters fetchJson with null, false
     * and this frame, so savedLoader, savedUrl and savedUseRaw carry its values.
     */
    public FetchJsonContinuation(XtreamContentLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        label |= Integer.MIN_VALUE;
        return loader.fetchJson(null, false, this);
    }
}
