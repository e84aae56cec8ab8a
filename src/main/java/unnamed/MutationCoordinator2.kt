package unnamed

import java.util.concurrent.CancellationException
import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutationCoordinator2 {
    private val mutex = Mutex()
    /**
     * This is the latest mutation to claim the coordinator. It is never reset to null, so a
     * finished mutation stays here until a newer one replaces it.
     */
    private val pendingMutation = AtomicReference<Mutation?>(null)

    /**
     * Cancels the previous mutation, if there is one, provided this mutation has a priority
     * greater than or equal to the current mutation. Once the previous mutation (if any) has
     * stopped running, the provided [block] of this mutation will run upon a call to [mutex.withLock].
     * Otherwise, this throws a [CancellationException] to prevent [block] from running. The
     * [CancellationException] is meant to "break out" of a call to [coroutineScope]
     */
    private fun tryMutateOrCancel(mutation: Mutation) {
        while (true) {
            val oldMutation = pendingMutation.get()
            // Equal priority does not throw, so a new mutation of the same priority cancels the
            // running one.
            if (oldMutation != null && mutation.priority < oldMutation.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retry the swap while the current mutation is unchanged, otherwise check the new one
            do {
                // compareAndSet compares by reference, so only the exact mutation read above is
                // replaced. If another caller wins the race, the loop re-reads and re-checks
                // priority against the winner.
                if (pendingMutation.compareAndSet(oldMutation, mutation)) {
                    // The old job is cancelled only after this mutation is installed. It keeps the
                    // mutex until it finishes unwinding, and withLock in the caller waits for
                    // that.
                    oldMutation?.job?.cancel()
                    return
                }
            } while (pendingMutation.get() === oldMutation)
        }
    }

    /**
     * A mutation, with an associated [priority] and [job].
     */
    private class Mutation(val priority: MutatePriority, val job: Job)

    /**
     * Appropriately handles a call to this [MutationCoordinator2] by:
     *
     * 1. wrapping in a [coroutineScope] to retrieve the [Job] of the current coroutine.
     * 2. Calling [tryMutateOrCancel] to cancel any previous mutation  with priority <= this
     * mutation's priority.
     * 3. Waiting for the previous mutation (if any) to complete, and then
     * executing the [block] contained in this mutation.
     *
     * @param mutatePriority The priority of the given [block]
     * @param block A lambda whose execution will be mutually exclusive with mutations in this
     * [MutationCoordinator2] when [MutatePriority] >= previous mutations, and cancel
     * previous mutations when [MutatePriority] >= previous mutations
     */
    suspend fun mutate(
        mutatePriority: MutatePriority = MutatePriority.Default,
        block: suspend () -> Unit
    ) = coroutineScope {
        /**
         * The job of this coroutineScope is recorded so a later mutation can cancel exactly this
         * call.
         */
        val mutation = Mutation(mutatePriority, coroutineContext.job)
        tryMutateOrCancel(mutation)
        mutex.withLock {
            // A mutation of higher or equal priority may have cancelled this one while it waited
            // for the lock. This check stops block from starting in that case.
            if (!coroutineContext.isActive) {
                throw CancellationException("Mutation interrupted")
            }
            block()
        }
    }

    /**
     * Appropriately handles a call to this [MutationCoordinator2] by:
     *
     * 1. wrapping in a [coroutineScope] to retrieve the [Job] of the current coroutine.
     * 2. Calling [tryMutateOrCancel] to cancel any previous mutation  with priority <= this
     * mutation's priority.
     * 3. Waiting for the previous mutation (if any) to complete, and then
     * executing the [block] contained in this mutation.
     *
     * @param receiver The object to be passed into [block]
     * @param mutatePriority The priority of the given [block]
     * @param block A lambda whose execution will be mutually exclusive with mutations in this
     * [MutationCoordinator2] when [MutatePriority] >= previous mutations, and cancel
     * previous mutations when [MutatePriority] >= previous mutations
     */
    suspend fun <R, T> mutateWith(
        receiver: T,
        mutatePriority: MutatePriority = MutatePriority.Default,
        block: suspend T.() -> R
    ) = coroutineScope {
        // Same steps as mutate, except block gets receiver and its result is returned.
        val mutation = Mutation(mutatePriority, coroutineContext.job)
        tryMutateOrCancel(mutation)
        mutex.withLock {
            if (!coroutineContext.isActive) {
                throw CancellationException("Mutation interrupted")
            }
            block(receiver)
        }
    }
}
