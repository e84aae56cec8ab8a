/*
 * Runs block as a mutation tagged with its priority and the current Job, after passing that state
 * to tryMutateOrCancel.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun <R> MutationCoordinator.tryMutate(
    mutatePriority: MutatePriority,
    block: suspend () -> R
): R = coroutineScope {
    val currentJob = coroutineContext[Job]!!
    val mutation = MutationCoordinator.MutationState(mutatePriority, currentJob)

    tryMutateOrCancel(mutation)

    // Holding mutex means blocks from concurrent calls on this coordinator run one at a time.
    mutex.withLock {
        try {
            block()
        } finally {
            // Clear the slot unless another mutation has already replaced this one.
            while (!currentMutation.compareAndSet(mutation, null) && currentMutation.get() === mutation) {
            }
        }
    }
}
