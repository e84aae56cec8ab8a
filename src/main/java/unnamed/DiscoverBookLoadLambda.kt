/*
 * Maps discoverType to one DiscoverRepository call for itemType. Values 0, 4 and 6 load
 * categories, 1 and 7 load the brand section, and 2 and 8 load owned subscriptions. Value 3 and
 * every other value load the latest items.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel

/** Loads a discover section for the given item type inside a coroutine and returns its result. */
suspend fun NewDiscoverBookViewModel.loadDiscoverBook(itemType: ItemType, discoverType: Int): Any? {
    // Throws ClassCastException if repository is not a DiscoverRepository.
    val repo = repository as DiscoverRepository
    return when (discoverType) {
        0 -> repo.loadCategories(itemType)
        1 -> repo.brandSection(itemType)
        2 -> repo.ownedSubscriptionsSection(itemType)
        3 -> repo.latestItemsSection(itemType)
        4 -> repo.loadCategories(itemType)
        // The only branch passing a fixed section id and section type.
        5 -> repo.loadSection("comics-graphic-novels", itemType, DiscoverSectionType.ComicRecommendation)
        6 -> repo.loadCategories(itemType)
        7 -> repo.brandSection(itemType)
        8 -> repo.ownedSubscriptionsSection(itemType)
        else -> repo.latestItemsSection(itemType)
    }
}
