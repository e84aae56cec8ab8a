/*
 * Delegates withCallback to the wrapped element, but each call first suspends on this instance's
 * own WaiterQueue.
 */
package unnamed

class MutexedCoroutineContext(
    private val delegate: CallbackElement
) : CallbackElement {

    private val mutex: WaiterQueue = WaiterQueue()

    override suspend fun <R> withCallback(callback: (Long) -> R): R {
        // Suspends until the queue is open.
        mutex.await()
        return delegate.withCallback(callback)
    }
}
