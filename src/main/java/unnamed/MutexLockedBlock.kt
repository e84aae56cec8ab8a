/*
 * Runs block with data while holding the holder's mutex, after tryMutateOrCancel registers this
 * job and lockKey as the owner. Afterwards the owner is cleared only if still current, and the
 * mutex is unlocked even when block throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun <R> CoroutineScope.mutexLockedBlock(
    lockKey: LockKey,
    holder: MutexHolder2,
    block: suspend (Any?) -> R,
    data: Any?,
): R {
    // Requires a Job in the coroutine context; without one, the non-null assertion throws.
    val job = this.coroutineContext[Job]!!
    val owner = MutexHolder2.MutexOwner(lockKey, job)
    holder.tryMutateOrCancel(owner)
    val mutex = holder.mutex
    mutex.lock(null)
    try {
        try {
            return block(data)
        } finally {
            val currentMutation = holder.currentMutation
            // Clear the owner unless another owner has already replaced it
            while (!currentMutation.compareAndSet(owner, null) && currentMutation.get() === owner) {
            }
        }
    } finally {
        mutex.unlock(null)
    }
}
