/*
 * `awaitStarted` returns at once if the lifecycle is already at least STARTED. Otherwise it
 * registers an observer that resumes the coroutine, and the `finally` block removes that observer
 * after a resume or a cancellation. `removeAndAddObserver` registers the observer again from
 * scratch.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return // nothing to do
    }
    var observer: LifecycleObserver? = null
    try {
        return suspendCancellableCoroutine { continuation ->
            observer = ContinuationResumeObserver(continuation)
            addObserver(observer!!)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}

internal fun Lifecycle.removeAndAddObserver(observer: LifecycleObserver) {
    removeObserver(observer)
    addObserver(observer)
}
