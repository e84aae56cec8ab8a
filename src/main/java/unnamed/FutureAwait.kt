/*
 * Suspends until a ListenableFuture completes, then returns its value or rethrows the cause of its
 * failure. A future that is already done is read without suspending. Cancelling the coroutine
 * cancels the future without interrupting it.
 */
package unnamed

import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ListenableFuture<T>.await(): T {
    if (this.isDone) try {
        return getUninterruptibly(this)
    } catch (e: ExecutionException) {
        throw e.nonNullCause()
    }
    return suspendCancellableCoroutine { continuation ->
        this.addListener(FutureToContinuation(this, continuation), DirectExecutor.INSTANCE)
        continuation.invokeOnCancellation { this.cancel(false) }
    }
}

fun ExecutionException.nonNullCause(): Throwable {
    return this.cause!!
}
