/*
 * Defers fetchTimelineRange for the given locator range into a suspend lambda that runs it on
 * invocation.
 */
package unnamed

import com.telnetro.core.locator.SimpleLocatorData

internal fun NativeContentPositionTimeline.fetchTimelineRangeSuspend(locatorRange: SimpleLocatorData) =
    suspend { fetchTimelineRange(locatorRange) }
