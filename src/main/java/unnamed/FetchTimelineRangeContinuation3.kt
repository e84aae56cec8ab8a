/*
 * Wraps a timeline-range fetch for one navigation item as a suspend call that can run later.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

internal class FetchTimelineRangeContinuation3(
    private val repository: NativeContentPositionTimeline,
    private val navigationItem: ReaderPublicationNavigationItem
) {
    suspend operator fun invoke() = repository.fetchTimelineRange(navigationItem)
}
