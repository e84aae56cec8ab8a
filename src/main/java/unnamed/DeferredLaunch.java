/*
 * Launches a coroutine undispatched, so it runs in the caller's thread until it first suspends.
 * With no dispatcher in the scope, or with Unconfined, it simply launches on Unconfined; otherwise
 * it wraps the scope's context and launches there with its dispatcher wrapped in
 * DeferredDispatcher.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public abstract class DeferredLaunch {
    public static final Job launchWithDeferredDispatch(CoroutineScope coroutineScope, Function2 block) {
        CoroutineDispatcher dispatcher = DispatcherLookup.getDispatcher(coroutineScope.getCoroutineContext());
        if (dispatcher == null || Intrinsics.areEqual(dispatcher, Dispatchers.getUnconfined())) {
            return BuildersKt.launch(coroutineScope, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED, block);
        }
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(new WrappedContext(coroutineScope.getCoroutineContext())), new DeferredDispatcher(dispatcher), CoroutineStart.UNDISPATCHED, block);
    }
}
