/*
 * Wraps a timeline and a start and end index as a suspend function that fetches that locator
 * range.
 */
package unnamed

internal class LocatorRangeFetch(
    val locatorSource: NativeContentPositionTimeline,
    val rangeStart: Int,
    val rangeEnd: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return locatorSource.fetchLocatorAsRange(rangeStart, rangeEnd)
    }
}
