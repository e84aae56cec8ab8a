/*
 * Builds a cold flow that emits one category list for an item type: the data source's result when
 * it succeeds, otherwise the bundled CategoryData list for that type.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.category.CategoryData
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import kotlinx.coroutines.flow.flow

internal fun categoryItemsFlow(
    categoryRepository: CategoryRepository,
    itemType: ItemType
) = flow {
    val resource = categoryRepository.dataSource.fetchItemsByType(itemType)
    // Any result that is not Success takes the fallback, and a new ItemType needs its own branch
    // below.
    if (resource is DomainResource.Success<*>) {
        emit(resource.data)
    } else {
        // Fall back to the bundled category list for the item type.
        val fallback = when (itemType) {
            ItemType.BOOK -> CategoryData.books.second
            ItemType.MAGAZINE -> CategoryData.magazines.second
            ItemType.NEWSPAPER -> CategoryData.newspapers.second
        }
        emit(fallback)
    }
}
