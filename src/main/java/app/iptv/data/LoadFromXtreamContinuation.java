/*
 * Resumes a suspended loadFromXtream call, keeping what it needs across each suspension: the
 * loader, server, username and password, a JSON object, five JSON arrays and a millisecond value.
 */
package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import app.util.ResultWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadFromXtreamContinuation extends ContinuationImpl {
    public XtreamContentLoader savedLoader;
    public String savedServer;
    public String savedUsername;
    public String savedPassword;
    public JsonObject savedJson;
    public JsonArray savedFirstArray;
    public JsonArray savedSecondArray;
    public JsonArray savedThirdArray;
    public JsonArray savedFourthArray;
    public JsonArray savedFifthArray;
    public long savedMillis;
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    public LoadFromXtreamContinuation(XtreamContentLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        label |= Integer.MIN_VALUE;
        // The arguments are null on resumption, and the saved fields above carry the call's state.
        // A finished value is wrapped in ResultWrapper, while the suspension marker passes through
        // unchanged.
        Object loaded = this.loader.loadFromXtream(null, null, null, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new ResultWrapper(loaded);
    }
}
