/*
 * Fetches one page of discover brands for an item type as a single-emission cold flow on the IO
 * dispatcher. The repository list is emitted on success, and an empty list is emitted for any
 * other result, so collectors see a failed fetch and an empty page the same way.
 */
package com.torberio.scoop.domain.usecase.discovery.category

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.repository.CatalogRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDiscoverBrandUseCase @Inject constructor(
    private val repository: CatalogRepository
) {
    /**
     * The page number is passed to the repository unchanged.
     */
    operator fun invoke(itemType: ItemType, page: Int): Flow<List<CategoryTopic>> = flow {
        val brands = repository.getDiscoverBrand(itemType, page)
        when (brands) {
            is DomainResource.Success -> {
                emit(brands.data)
            }
            else -> {
                // Reached for every non-Success DomainResource.
                emit(emptyList())
            }
        }
    }.flowOn(Dispatchers.IO)
}
