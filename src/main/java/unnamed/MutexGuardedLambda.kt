/*
 * Registers a mutation for the calling job with the coordinator, then runs the action while
 * holding the coordinator's mutex. Whether the action returns or throws, the pending mutation is
 * cleared only if it is still this one, and the mutex is then released.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutexGuardedLambda constructor(
    private val key: MutatePriority,
    private val coordinator: MutationCoordinator,
    private val action: suspend () -> Any?
) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    // The scope must carry a Job, or the !! throws.
    val currentJob = scope.coroutineContext[Job]!!
    var newMutation: MutationCoordinator.Mutation = MutationCoordinator.Mutation(key, currentJob)
    coordinator.tryMutateOrCancel(newMutation)
    var mutex = coordinator.mutex
    mutex.lock()
    try {
      var r = action()
      coordinator.pendingMutation.compareAndSet(newMutation, null)
      return r
    } catch (t: Throwable) {
      coordinator.pendingMutation.compareAndSet(newMutation, null)
      throw t
    } finally {
      mutex.unlock()
    }
  }
}
