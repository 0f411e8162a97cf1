/*
 * Fetches a URL as text and turns every outcome into a returned string, a null, or a thrown
 * exception with a user-facing message. invoke creates a fresh copy bound to the given
 * continuation and runs it with Unit. Each attempt is logged with the time until headers, the body
 * size and the total time. Every exception, checked or not, leaves through sneakyThrow unchanged.
 */
package app.iptv.data;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.iptv.network.NetworkConfig;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FetchJsonOkHttpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final XtreamContentLoader loader;

    public FetchJsonOkHttpCoroutine(String url, XtreamContentLoader loader, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchJsonOkHttpCoroutine(url, this.loader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchJsonOkHttpCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            long t0 = System.currentTimeMillis();
            // The logs name the request by its action only, so the account's password stays out of them.
            String masked = XtreamContentLoader.logName(url);
            try {
                Request request = new Request.Builder().url(url)
                    .header("User-Agent", "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                    .header("Accept", "application/json, text/plain, */*").build();
                // newBuilder copies the shared client's settings and adds the 45-second call
                // timeout for this request only, so the shared client keeps its own limits.
                Response resp = NetworkConfig.INSTANCE.getHttpClient().newBuilder().callTimeout(45L, TimeUnit.SECONDS).build()
                    .newCall(request).execute();
                // execute returns once the status and headers have arrived, so headerMs measures
                // time to headers; totalMs below also covers reading the body.
                long headerMs = System.currentTimeMillis() - t0;
                String text;
                ResponseBody body = resp.body();
                // A missing body is treated as an empty string, so the challenge check and the
                // length in the log never see null.
                if (body == null || (text = body.string()) == null) text = "";
                long totalMs = System.currentTimeMillis() - t0;
                Log.d("IPTV", "fetchJsonOkHttp: " + masked + " headers=" + headerMs + "ms body=" + text.length() + "B total=" + totalMs + "ms");
                // A challenge page yields null rather than text or an exception, so callers have
                // to treat null as that case.
                if (XtreamContentLoader.isCloudflareChallenge(loader, resp.code(), text)) {
                    return null;
                }
                if (resp.isSuccessful()) return text;
                // A non-success status becomes an exception whose message comes from
                // httpErrorMessage; it is not an IOException, so it skips the handlers below.
                throw new Exception(XtreamContentLoader.httpErrorMessage(loader, resp.code()));
            } catch (UnknownHostException e) {
                throw new Exception("Servidor nao encontrado. Verifique o endereco");
            } catch (SocketTimeoutException e) {
                Log.e("IPTV", "fetchJsonOkHttp SocketTimeout after " + (System.currentTimeMillis() - t0) + "ms: " + masked);
                throw new Exception("Servidor demorou demais para responder");
            } catch (InterruptedIOException e) {
                Log.e("IPTV", "fetchJsonOkHttp InterruptedIO (callTimeout?) after " + (System.currentTimeMillis() - t0) + "ms: " + masked + " - " + e.getMessage());
                throw new Exception("Servidor demorou demais para responder");
            } catch (IOException e) {
                Log.e("IPTV", "fetchJsonOkHttp IOException after " + (System.currentTimeMillis() - t0) + "ms: " + masked + " - " + e.getMessage());
                String msg = e.getMessage();
                // Falls back to a generic connection message when the I/O exception carries none.
                if (msg == null) msg = "Falha de conexao com o servidor";
                throw new Exception(msg);
            }
        } catch (Throwable thrown) {
            // Everything thrown above, including the rewritten messages, is rethrown as it is, so
            // callers see the new Exception and not the original I/O error.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
