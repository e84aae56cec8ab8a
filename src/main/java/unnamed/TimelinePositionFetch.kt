/*
 * Callable wrapper that asks NativeContentPositionTimeline for the timeline position of one fixed
 * locator.
 */
package unnamed

import com.telnetro.core.locator.SimpleLocatorData

internal class TimelinePositionFetch(
    private val repository: NativeContentPositionTimeline,
    private val locatorData: SimpleLocatorData
) {

    suspend operator fun invoke() =
        repository.fetchTimelinePosition(locatorData)
}
