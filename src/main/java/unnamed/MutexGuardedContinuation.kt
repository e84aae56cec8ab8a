/*
 * Suspending callable that runs the owner's runLocked with all three arguments null.
 */
package unnamed

internal class MutexGuardedContinuation(private val owner: DismissScheduler) {
    suspend operator fun invoke() = owner.runLocked(null, null, null)
}
