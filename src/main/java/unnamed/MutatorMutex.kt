package unnamed

import androidx.compose.animation.core.MutationInterruptedException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Mutual exclusion for mutations: starting a mutation cancels the one in progress, unless the
 * running one has a higher [LockKey] priority, in which case the new one is cancelled instead.
 */
public class MutatorMutex {
    class MutationRequest(
        val priority: LockKey,
        val job: Job
    )

    /**
     * Holds the request that owns or is waiting for the mutex; a newer request replaces it and
     * cancels its job.
     */
    private val currentMutation = AtomicReference<MutationRequest?>(null)
    private val mutex = Mutex()

    private fun tryMutateOrCancel(mutationRequest: MutationRequest) {
        /**
         * Retries when another caller swaps currentMutation between the read and compareAndSet.
         */
        while (true) {
            // Grab a snapshot of the current mutation
            val lastMutationRequest = currentMutation.get()

            // Strictly lower priority bails; an equal priority takes over and cancels the running
            // mutation.
            if (lastMutationRequest != null &&
                mutationRequest.priority < lastMutationRequest.priority
            ) {
                // the running mutation has a higher priority, this one bails
                throw CancellationException("Current mutation had a higher priority")
            }
            // else we take precedence over the current mutator

            // Optimistic: if we can swap the new mutation request
            // into place, then that is the new mutation we own
            if (currentMutation.compareAndSet(lastMutationRequest, mutationRequest)) {
                // Cancel any prior mutation, if any
                lastMutationRequest?.job?.cancel(MutationInterruptedException())
                return
            }
        }
    }

    /**
     * Enforce that only a single caller can be in a [block] non-reentrantly at a given time
     * according to the
     * mutual exclusion semantics of this mutator mutex, sequentially invoking [block]
     * in the caller's coroutine context.
     *
     * Contending calls will be cooperatively cancelled according to their [LockKey] with
     * [MutationInterruptedException].
     */
    public suspend fun <R> mutate(
            priority: LockKey = LockKey.Default,
            block: suspend () -> R
    ): R = coroutineScope {
        val mutationRequest = MutationRequest(priority, coroutineContext.job)

        // The claim is made before waiting on the mutex, so a running block is cancelled while it
        // still holds the lock.
        tryMutateOrCancel(mutationRequest)

        // The mutex makes the new block wait until the cancelled one has left, so blocks never
        // overlap.
        mutex.withLock {
            try {
                // The finally below clears only this request; if a newer one has replaced it, that
                // one stays.
                block.invoke()
            } finally {
                // Whether the block succeeded or failed, move the mutation request back to null
                currentMutation.compareAndSet(mutationRequest, null)
            }
        }
    }

    /**
     * Enforce that only a single caller can be in a [block] non-reentrantly at a given time
     * according to the
     * mutual exclusion semantics of this mutator mutex, sequentially invoking [block]
     * in the caller's coroutine context.
     *
     * This version passes [receiver] into [block].
     *
     * Contending calls will be cooperatively cancelled according to their [LockKey] with
     * [MutationInterruptedException].
     */
    public suspend fun <T, R> mutateWith(
            receiver: T,
            priority: LockKey = LockKey.Default,
            block: suspend T.() -> R
    ): R = coroutineScope {
        // The scope's job is what a later mutator cancels, which stops the block run below.
        val mutationRequest = MutationRequest(priority, coroutineContext.job)

        tryMutateOrCancel(mutationRequest)

        mutex.withLock {
            try {
                block.invoke(receiver)
            } finally {
                // Whether the block succeeded or failed, move the mutation request back to null
                currentMutation.compareAndSet(mutationRequest, null)
            }
        }
    }
}
