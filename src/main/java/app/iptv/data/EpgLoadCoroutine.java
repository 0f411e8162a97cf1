/*
 * Downloads the EPG document from the URL saved under the iptv_epg_url preference and hands its
 * text to EpgParser.parse. It runs as a two-argument suspend lambda bound to the loader. invoke
 * builds a fresh copy for the given continuation and runs it at once with Unit. invokeSuspend
 * never suspends and returns a ResultWrapper holding Unit on success, or a failure for a missing
 * URL, a null body or any exception.
 */
package app.iptv.data;

import android.content.SharedPreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.iptv.network.NetworkConfig;

import kotlin.coroutines.Continuation;

import app.util.ResultWrapper;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import epg.EpgParser;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import okhttp3.Request;
import okhttp3.ResponseBody;

public final class EpgLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final XtreamContentLoader loader;

    public EpgLoadCoroutine(XtreamContentLoader loader, Continuation completion) {
        super(2, completion);
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EpgLoadCoroutine(loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EpgLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if this lambda was resumed with a failure, before any preference is
        // read or request made.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            String epgUrl = "", value;
            String stored = ((SharedPreferences) loader.storage.prefs).getString("iptv_epg_url", "");
            // getString can return null, so epgUrl keeps its empty default and the next check
            // fails the result instead of building a request from null.
            if (stored != null) {
                epgUrl = stored;
            }
            if (epgUrl.length() == 0) {
                return new ResultWrapper(ResultKt.createFailure(new Exception("No EPG URL")));
            }
            Request request = new Request.Builder().url(epgUrl).build();
            // execute blocks the calling thread until the response arrives, using the shared
            // client from NetworkConfig.
            ResponseBody body = NetworkConfig.INSTANCE.getHttpClient().newCall(request).execute().body();
            String string = body != null ? body.string() : null;
            if (string != null) {
                value = string;
            } else {
                return new ResultWrapper(ResultKt.createFailure(new Exception("Empty EPG")));
            }
            EpgParser.parse(value);
            result = Unit.INSTANCE;
        } catch (Exception e) {
            // A bad URL, a network error or a parser exception all end here and are returned as a
            // failure rather than thrown.
            result = ResultKt.createFailure(e);
        }
        return new ResultWrapper(result);
    }
}
