/*
 * Exposes intersectsLocator as a suspend extension that checks the timeline against the given
 * navigation item.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

internal suspend fun NativeContentPositionTimeline.locatorIntersection(readerPublicationNavigationItem: ReaderPublicationNavigationItem) =
  intersectsLocator(readerPublicationNavigationItem)
