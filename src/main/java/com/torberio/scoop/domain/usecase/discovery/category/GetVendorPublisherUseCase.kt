package com.torberio.scoop.domain.usecase.discovery.category

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.repository.CatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetVendorPublisherUseCase @Inject constructor(
    private val repository: CatalogRepository
) {
    /**
     * Emits one list of publishers (the given page, the first by default) per collection; a
     * failure emits an empty list.
     */
    operator fun invoke(page: Int = 1): Flow<List<CategoryTopic>> = flow {
        when (val publishers = repository.getVendorPublisher(page)) {
            is DomainResource.Success -> emit(publishers.data)
            else -> emit(emptyList())
        }
    }.flowOn(Dispatchers.IO)
}
