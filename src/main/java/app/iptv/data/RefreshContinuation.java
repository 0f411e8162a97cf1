package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// ─── refresh ─────────────────────────────────────────────────────────────────

public final class RefreshContinuation extends ContinuationImpl {
    public XtreamContentLoader savedLoader;
    public String savedText;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    /**
     * Holds the state of refresh across a suspension; resuming re-enters refresh with null, false
     * and this frame, so savedLoader, savedText and savedFlag carry its values.
     */
    public RefreshContinuation(XtreamContentLoader xc, ContinuationImpl c) {
        super(c);
        this.loader = xc;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        label |= Integer.MIN_VALUE;
        return loader.refresh(null, false, this);
    }
}
