/*
 * Registers the calling job with the owner as a mutation entry and runs block while holding
 * owner.mutex. On exit it clears that entry and unlocks, even when block throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun <R> CoroutineScope.runOwnedMutex(
    request: MutatePriority,
    owner: MutatorMutex2,
    block: suspend () -> R
): R {
    // Requires a Job in the coroutine context; the !! throws otherwise.
    val job = coroutineContext[Job]!!
    val mutationEntry = MutatorMutex2.MutationEntry(request, job)
    owner.tryMutateOrCancel(mutationEntry)
    val mutex = owner.mutex
    mutex.lock()
    return try {
        block()
    } finally {
        val ref = owner.currentMutation
        // Clears the current mutation only while it is still this entry
        while (!ref.compareAndSet(mutationEntry, null) && ref.get() === mutationEntry) {}
        mutex.unlock()
    }
}
