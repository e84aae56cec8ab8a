/*
 * Calls fetchLocatorFromNavigationItem with zero for both arguments on the given bridge, from a
 * suspending context.
 */
package unnamed

internal suspend fun ScheduleContinuation(owner: ReaderPublicationBridge) {
    owner.fetchLocatorFromNavigationItem(0, 0);
}
