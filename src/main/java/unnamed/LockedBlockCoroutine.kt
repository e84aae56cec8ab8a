/*
 * Runs a suspend block while holding the holder's mutex. It first hands tryMutateOrCancel a new
 * Mutator built from the lock key and the caller's Job. Afterwards it clears currentMutator only
 * if no other mutator has replaced it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class LockedBlockCoroutine(
    private val lockKey: LockKey,
    private val holder: MutatorMutex,
    private val block: suspend () -> Any,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Throws if the scope's context has no Job, because a Mutator needs one.
        val job = scope.coroutineContext[Job]!!
        val newMutation = MutatorMutex.Mutator(lockKey, job)
        holder.tryMutateOrCancel(newMutation)
        holder.mutex.withLock {
            try {
                return block()
            } finally {
                // Clears the current mutator only if it is still this one.
                holder.currentMutator.compareAndSet(newMutation, null)
            }
        }
    }
}
