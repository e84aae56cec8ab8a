/*
 * Runs suspending blocks one at a time under a mutex, and lets a newer caller of equal or higher
 * priority cancel the one that is registered. Each call stores its Job and priority in an atomic
 * slot, cancels the displaced Job, then waits for the mutex. A call is cancelled itself if the
 * current holder outranks it.
 */
package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutationCoordinator {

    private val currentMutation = AtomicReference<MutationState?>(null)
    private val mutex = Mutex()

    private fun tryMutateOrCancel(mutationState: MutationState) {
        while (true) {
            val oldState = currentMutation.get()
            if (oldState != null) {

                // Enum order decides: a Default request arriving while UserInput is registered
                // throws, and equal priorities let the newcomer win.
                if (mutationState.priority < oldState.priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // The CAS fails if another caller swapped the slot in the meantime, and the loop then
            // re-reads the slot and re-checks priority.
            if (currentMutation.compareAndSet(oldState, mutationState)) {

                oldState?.job?.cancel()
                break
            }
        }
    }

    class MutationState(
        val priority: MutatePriority,
        val job: Job
    )

    suspend fun <R : Any> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R
    ): R = coroutineScope {
        val mutateJob = coroutineContext.job
        val mutationState = MutationState(priority, mutateJob)
        try {
            tryMutateOrCancel(mutationState)
            mutex.withLock {
                block()
            }
        } finally {
            // The clear is conditional, so a caller that has already displaced this one keeps its
            // entry.
            currentMutation.compareAndSet(
                mutationState,
                null
            )
        }
    }

    suspend fun <R : Any, T> mutateWith(
        receiver: T,
        priority: MutatePriority = MutatePriority.Default,
        block: suspend T.() -> R
    ): R = coroutineScope {
        val mutateJob = coroutineContext.job
        val mutationState = MutationState(priority, mutateJob)
        try {
            tryMutateOrCancel(mutationState)
            mutex.withLock {
                block(receiver)
            }
        } finally {
            currentMutation.compareAndSet(
                mutationState,
                null
            )
        }
    }
}
