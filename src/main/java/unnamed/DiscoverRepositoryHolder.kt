/*
 * Declares the loads behind the discover page's entries. The get* methods suspend and return a
 * finished DiscoverItemState for one list entry. The section methods return a DiscoverSection, or
 * null for most of them.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverSection
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookSection

/** The discover sections NewDiscoverBookViewModel loads, each as the state of one list entry. */
interface DiscoverRepositoryHolder {
    /**
     * Only book sections take a DiscoverBookSection; each magazine and newspaper kind has its own
     * method taking an ItemType.
     */
    suspend fun getBooksBySection(itemType: ItemType, section: DiscoverBookSection): DiscoverItemState
    suspend fun getCategories(): DiscoverItemState
    suspend fun getTrendingMagazines(itemType: ItemType): DiscoverItemState
    suspend fun getMagazines(itemType: ItemType): DiscoverItemState
    suspend fun getDailyNewspapers(itemType: ItemType): DiscoverItemState
    suspend fun getWeeklyNewspapers(itemType: ItemType): DiscoverItemState
    suspend fun getMonthlyNewspapers(itemType: ItemType): DiscoverItemState
    suspend fun getWeekendNewspapers(itemType: ItemType): DiscoverItemState

    /**
     * The one method that does not suspend, and its section is never null.
     */
    fun brandSection(type: ItemType): DiscoverSection
    /**
     * Callers must handle a null section here and in the methods below. loadCategories is typed
     * Any? and needs a cast by its caller.
     */
    suspend fun similarToProductSection(): DiscoverSection?
    suspend fun topVendorPublisherSection(): DiscoverSection?
    suspend fun latestItemsSection(type: ItemType): DiscoverSection?
    suspend fun ownedSubscriptionsSection(type: ItemType): DiscoverSection?
    suspend fun loadSection(articleSlugs: String, type: ItemType, sectionType: DiscoverSectionType): DiscoverSection?
    suspend fun loadSectionItems(sectionType: DiscoverSectionType): DiscoverSection?
    suspend fun loadCategories(type: ItemType): Any?
}
