/*
 * Fetches the filter categories for an item type and catalog section and emits them once as a
 * list. An error result and a no-data result both emit an empty list, so collectors see no
 * difference between a failure and no categories. The repository call runs on the IO dispatcher.
 */
package com.torberio.scoop.domain.usecase

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.repository.OwnedRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFilterCategoriesUseCase @Inject constructor(
    private val remoteRepository: OwnedRepository
) {
    /**
     * The flow is cold, so each collector triggers its own repository call.
     */
    operator fun invoke(itemType: ItemType, sectionType: CatalogSectionType): Flow<List<FilterCategory>> = flow {
        val response = remoteRepository.getFilterCategories(itemType, sectionType)
        when (response) {
            is DomainResource.Error -> {
                // The error is not passed on; only an empty list reaches the collector.
                emit(emptyList())
            }
            is DomainResource.Success -> {
                emit(response.data)
            }
            is DomainResource.SuccessNoData -> {
                emit(emptyList())
            }
        }
    }.flowOn(Dispatchers.IO)
}
