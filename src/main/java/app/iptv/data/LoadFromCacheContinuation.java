/*
 * Resumes a suspended loadFromCache call and adapts its return value for the completion.
 */
package app.iptv.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.ResultWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadFromCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamContentLoader loader;

    public LoadFromCacheContinuation(XtreamContentLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.loader.loadFromCache(this);
        // If loadFromCache suspends again, its marker is passed up unchanged; any finished value
        // is wrapped in ResultWrapper before being returned.
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new ResultWrapper(loaded);
    }
}
