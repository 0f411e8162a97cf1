package app.iptv.data;

import app.iptv.ContinuationImpl;

import com.google.gson.w_2;

import core.ResultWrapper;

import intrinsics.CoroutineSingletons;

/**
 * Holds loadFromXtream's state across suspensions: credentials, the parsed JSON, five arrays and a
 * millisecond timestamp.
 */
public final class PlaylistLoadContinuation extends ContinuationImpl {
    public XtreamContentLoader savedLoader;
    public String savedServer;
    public String savedUsername;
    public String savedPassword;
    public w_2 savedJson;
    public com.google.gson.q_2 savedFirstArray;
    public com.google.gson.q_2 savedSecondArray;
    public com.google.gson.q_2 savedThirdArray;
    public com.google.gson.q_2 savedFourthArray;
    public com.google.gson.q_2 savedFifthArray;
    public long savedMillis;
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    public PlaylistLoadContinuation(XtreamContentLoader xc, ContinuationImpl c) {
        super(c);
        this.loader = xc;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        label |= Integer.MIN_VALUE;
        Object loaded = this.loader.loadFromXtream(null, null, null, this);
        // The suspended marker passes through unchanged; only a finished result is wrapped in
        // ResultWrapper.
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new ResultWrapper(loaded);
    }
}
