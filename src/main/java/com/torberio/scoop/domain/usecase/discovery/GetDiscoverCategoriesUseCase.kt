/*
 * Builds the category section of the discover screen for one item type as a cold flow that emits a
 * single DiscoverMainUiModel. The repository's categories are used when the call succeeds.
 * Otherwise the bundled CategoryData list for that type is mapped instead, so this flow never
 * emits an error state. Both paths go through mapToMainDiscover, which turns each CategoryTopic
 * into a category item with no image.
 */
package com.torberio.scoop.domain.usecase.discovery

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.category.CategoryData
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.repository.GeneralRepository
import com.torberio.scoop.domain.state.DiscoverViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDiscoverCategoriesUseCase @Inject constructor(
    private val repository: GeneralRepository
) {
    /**
     * Each collection of the returned flow makes a new repository call, and flowOn runs that call
     * and the mapping on the IO dispatcher.
     */
    operator fun invoke(itemType: ItemType): Flow<DiscoverMainUiModel> {
        return flow {
            val response = repository.getCategories(itemType)
            // Any result other than Success takes the fallback branch.
            if (response is DomainResource.Success) {
                val uiModel = mapToMainDiscover(response.data, itemType.title)
                emit(uiModel)
            } else {
                // Fall back to the bundled category data
                val uiModel = when (itemType) {
                    // The when is used as a value with no else branch, so it must name every
                    // ItemType. A new type needs its own fallback entry here before this compiles.
                    ItemType.MAGAZINE -> mapToMainDiscover(
                        CategoryData.magazines.second,
                        ItemType.MAGAZINE.title
                    )

                    ItemType.NEWSPAPER -> mapToMainDiscover(
                        CategoryData.newspapers.second,
                        ItemType.NEWSPAPER.title
                    )

                    ItemType.BOOK -> mapToMainDiscover(
                        CategoryData.books.second,
                        ItemType.BOOK.title
                    )
                }
                emit(uiModel)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * title is a string resource id; category items carry no image, so image is always empty.
     */
    private fun mapToMainDiscover(data: List<CategoryTopic>, title: Int) =
        DiscoverMainUiModel(
            title = title,
            null,
            sectionType = DiscoverSectionType.Category,
            items = data.map {
                // The !! throws if DiscoverSectionType.Category has no viewChildType. That failure
                // would end the flow on both the success path and the fallback path.
                DiscoverItem(
                    itemId = it.id,
                    name = it.name,
                    slug = it.slug,
                    image = "",
                    viewType = DiscoverSectionType.Category.viewChildType!!
                )
            },
            state = DiscoverViewState.Success
        )

}
