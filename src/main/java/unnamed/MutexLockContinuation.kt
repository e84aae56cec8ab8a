/*
 * Calls enter with null on the given locked section, from a suspending context.
 */
package unnamed

internal suspend fun MutexLockContinuation(owner: LockedSection) {
    owner.enter(null);
}
