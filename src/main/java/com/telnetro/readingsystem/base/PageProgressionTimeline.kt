package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData

/**
* Represents the page progression timeline.
*/
interface PageProgressionTimeline {
  /**
   * Type of the page progression timeline.
   */
  val timelineType: PageProgressionTimelineType

  /**
  * Total number of pages in the timeline.
  */
  val totalNumberOfPages: Int

  /**
  * Part of the timeline that is currently visible.
  */
  val visibleTimelineRange: PageProgressionTimelineRangeData

  /**
  * Fetches the locator at the provided page index in the timeline.
  */
  suspend fun fetchLocatorFromPageIndex(
  pageIndex: Int,
  ): TelnetroResult<SimpleLocatorData>

  /**
  * Callback variant of fetchLocatorFromPageIndex().
  */
  fun fetchLocatorFromPageIndex(
    pageIndex: Int,
    onSuccess: Function1<SimpleLocatorData, Unit>,
    onError: Function1<TelnetroError, Unit>,
  )

  /**
  * Converts a position in the page progression timeline to a simple locator.
  */
  suspend fun fetchLocatorFromPosition(
  position: PageProgressionTimelinePositionData,
  ): TelnetroResult<SimpleLocatorData>

  /**
  * Callback variant of fetchLocatorFromPosition().
  */
  fun fetchLocatorFromPosition(
    position: PageProgressionTimelinePositionData,
    onSuccess: Function1<SimpleLocatorData, Unit>,
    onError: Function1<TelnetroError, Unit>,
  )

  /**
  * Converts a locator to a position in the page progression timeline.
  */
  suspend fun fetchPositionFromLocator(
  locator: SimpleLocatorData,
  ): TelnetroResult<PageProgressionTimelinePositionData>

  /**
  * Converts the locator of a navigation item to a position in the page progression timeline.
  */
  suspend fun fetchPositionFromLocator(
  navigationItem: ReaderPublicationNavigationItem,
  ): TelnetroResult<PageProgressionTimelinePositionData>

  /**
  * Callback variant of fetchPositionFromLocator().
  */
  fun fetchPositionFromLocator(
    locator: SimpleLocatorData,
    onSuccess: Function1<PageProgressionTimelinePositionData, Unit>,
    onError: Function1<TelnetroError, Unit>,
  )

  /**
  * Callback variant of fetchPositionFromLocator() for navigation items.
  */
  fun fetchPositionFromLocator(
    navigationItem: ReaderPublicationNavigationItem,
    onSuccess: Function1<PageProgressionTimelinePositionData, Unit>,
    onError: Function1<TelnetroError, Unit>,
  )
}
