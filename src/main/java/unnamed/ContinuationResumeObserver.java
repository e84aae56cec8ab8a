/*
 * Lifecycle observer that resumes a suspended coroutine continuation with Unit once the owner
 * reaches the started state.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResumeObserver implements DefaultLifecycleObserver {
    public final CancellableContinuation continuation;

    public ContinuationResumeObserver(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Result.Companion companion = Result.Companion;
        // Unit is the success value handed back to the suspended caller.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
