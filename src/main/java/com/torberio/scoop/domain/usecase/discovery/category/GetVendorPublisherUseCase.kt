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
     * Emits one list of publishers (first page) per collection; a failure emits an empty list.
     */
    operator fun invoke(): Flow<List<CategoryTopic>> = flow {
        when (val publishers = repository.getVendorPublisher(1)) {
            is DomainResource.Success -> emit(publishers.data)
            else -> emit(emptyList())
        }
    }.flowOn(Dispatchers.IO)
}
