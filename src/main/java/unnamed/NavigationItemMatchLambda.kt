/*
 * Exposes a suspend callable that checks whether the given location matches a navigation item.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

internal class NavigationItemMatchLambda(
    private val location  : WebContentLocation,
    private val item : ReaderPublicationNavigationItem
) {
    suspend operator fun invoke(
    ) = location.equalsLocator(item)
}
