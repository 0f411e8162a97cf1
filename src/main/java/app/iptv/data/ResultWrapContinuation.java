package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.ResultWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultWrapContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    public ResultWrapContinuation(XtreamContentLoader xc, ContinuationImpl c) {
        super(c);
        this.loader = xc;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object d = this.loader.loadSettings(this);
        // The suspended marker must pass through unwrapped so the caller still sees the
        // suspension; only a finished value is boxed in ResultWrapper.
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : new ResultWrapper(d);
    }
}
