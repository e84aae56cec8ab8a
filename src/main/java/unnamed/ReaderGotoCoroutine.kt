/*
 * Suspending extension that forwards the item and options unchanged to goTo.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.base.ReaderViewGotoOptions

internal suspend fun ReaderViewImpl.goToItem(
    item: ReaderPublicationNavigationItem,
    options: ReaderViewGotoOptions
) =
    goTo(item, options)
