/*
 * Runs a one-time suspending action: the first caller to hold the mutex runs perform and completes
 * completion, and later callers return early.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs [perform] at most once, even when [runOnce] is called concurrently.
 */
internal abstract class SingleFlightTask {

    private val mutex = Mutex()
    val completion = CompletableDeferred<Unit>()

    suspend fun runOnce() {
        if (completion.isCompleted) {
            return
        }
        mutex.withLock {
            if (completion.isCompleted) {
                return
            }
            perform()
            // If perform throws, completion stays incomplete and the next call runs perform again.
            completion.complete(Unit)
        }
    }

    abstract suspend fun perform()
}
