/*
 * Suspend function that calls fetchLocator with the stored index and returns its result unchanged.
 */
package unnamed

internal class FetchLocatorLambda(
    private val locatorOps: NativeContentPositionTimeline,
    private val index: Int) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val result = locatorOps.fetchLocator(index)
        return result;
    }
}
