/*
 * Holds an owner and an item and, when invoked, suspends on PublicationEntry.navigateTo with them.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

class NavigateItemAction(private val owner: PublicationEntry, private val item: ReaderPublicationNavigationItem) {
    suspend fun invoke() = PublicationEntry.navigateTo(owner, item)
}
