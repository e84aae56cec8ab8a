/*
 * Sends an item's locally stored reading progress and recent selector to the user repository,
 * reporting each stage as a text message. The flow emits a start message, then a success or
 * failure message depending on whether the sync returned DomainResource.Success, all on the IO
 * dispatcher.
 */
package com.torberio.scoop.domain.usecase

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.request.SyncItemsRequestParam
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SyncItemReadingDataUseCase @Inject constructor(
    private val libraryRepository: ItemLibraryRepository,
    private val userRepository:UserRepository

) {

    operator fun invoke(itemId:Int): Flow<String> = flow {
        emit("sync reading data")

        val item = libraryRepository.getSingleItemLibrary(itemId)
        // A missing library entry still produces a sync request: progress goes through orZero and
        // recentSelector falls back to an empty string.
        val progress = item?.progressReading.orZero()
        val recentSelector = item?.recentSelector ?: ""
        val syncModel = SyncItemsRequestParam(itemId,progress,recentSelector)
        val sync = userRepository.syncItemReadingData(syncModel)
        if (sync is DomainResource.Success){
            emit("success sync data")
        }else{
            emit("failed to sync data")
        }
    }.flowOn(Dispatchers.IO)
}
