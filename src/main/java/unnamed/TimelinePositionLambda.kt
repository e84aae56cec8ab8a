/*
 * Defers repository.fetchTimelinePosition for a held item; invoking it with a null item throws
 * NullPointerException.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

internal class TimelinePositionLambda(
    private val repository: NativeContentPositionTimeline,
    private val item: ReaderPublicationNavigationItem?,
) {
    suspend operator fun invoke(): Any? =
        repository.fetchTimelinePosition(item!!)
}
