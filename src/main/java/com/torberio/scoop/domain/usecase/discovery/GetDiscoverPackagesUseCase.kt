/*
 * Loads the discover packages as a cold flow that emits the repository's list on success and an
 * empty list otherwise, with the call run on the IO dispatcher.
 */
package com.torberio.scoop.domain.usecase.discovery

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.discovery.DiscoverPackage
import com.torberio.scoop.domain.repository.GeneralRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDiscoverPackagesUseCase @Inject constructor(
    private val repository: GeneralRepository
) {
    /**
     * A failed request and a truly empty package list both reach collectors as an empty list.
     */
    suspend operator fun invoke(): Flow<List<DiscoverPackage>> {
        return flow {
            val response = repository.getDiscoverPackages()
            if (response is DomainResource.Success) {
                emit(response.data)
            } else {
                emit(emptyList())
            }
        }.flowOn(Dispatchers.IO)
    }
}
