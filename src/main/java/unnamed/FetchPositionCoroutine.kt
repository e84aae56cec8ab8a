/*
 * Asks the page progression timeline for the position matching a reader navigation item and
 * returns that result.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

private suspend fun FetchPositionCoroutine(repository: PageProgressionTimelineImpl, item: ReaderPublicationNavigationItem) =
    repository.fetchPositionFromLocator(item)
