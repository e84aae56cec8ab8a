package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

// Registers a mutation for the calling job, then runs the block while holding the mutex
// and clears the mutation again once the block is done
private suspend fun <T, R> MutationCoordinator2.lockAndRun(
    priority: MutatePriority,
    receiver: T,
    block: suspend T.() -> R
): R = coroutineScope {
    // coroutineScope always supplies a Job, so the non-null assertion holds here.
    val mutation = MutationCoordinator2.Mutation(priority, coroutineContext[Job]!!)
    tryMutateOrCancel(mutation)
    mutex.withLock {
        try {
            receiver.block()
        } finally {
            // Clears only if still ours, so a newer mutation registered meanwhile is kept.
            currentMutation.compareAndSet(mutation, null)
        }
    }
}
