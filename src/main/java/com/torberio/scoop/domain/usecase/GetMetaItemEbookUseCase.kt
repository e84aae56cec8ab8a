/*
 * Wraps one repository ebook lookup in a single-value flow run on the IO dispatcher, emitting null
 * when no data comes back.
 */
package com.torberio.scoop.domain.usecase

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.meta.MetaItemEbook
import com.torberio.scoop.domain.repository.OwnedRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMetaItemEbookUseCase @Inject constructor(
    private val repository: OwnedRepository
) {
    /**
     * The flow is cold, so each collection repeats the repository call.
     */
    operator fun invoke(itemId: Int): Flow<MetaItemEbook?> = flow {
        // Errors and empty results both become null, so collectors cannot tell them apart.
        when (val resource = repository.getMetaItemEbook(itemId)) {
            is DomainResource.Success -> emit(resource.data)
            is DomainResource.SuccessNoData -> emit(null)
            is DomainResource.Error -> emit(null)
        }
    }.flowOn(Dispatchers.IO)
}
