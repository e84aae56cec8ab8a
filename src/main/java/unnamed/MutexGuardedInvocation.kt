/*
 * Runs a block on the given state while holding the coordinator's mutex, after registering a
 * mutation that carries the caller's priority and Job.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun <P, T> runMutexGuarded(
    priority: MutatePriority,
    coordinator: MutationCoordinator,
    block: suspend P.() -> T,
    state: P
): T = coroutineScope {
    val mutation =
        MutationCoordinator.MutationState(priority, coroutineContext[Job]!!)
    coordinator.tryMutateOrCancel(mutation)
    coordinator.mutex.withLock {
        try {
            block(state)
        } finally {
            // Clear the current mutation only if it is still this one
            coordinator.currentMutation.compareAndSet(mutation, null)
        }
    }
}
