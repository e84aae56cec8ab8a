/*
 * Sends the reading progress of every library item not yet synced to the server in one batch. It
 * then flags the items the server accepted as synced, so later runs skip them. Status text is
 * emitted through a cold flow that runs on the IO dispatcher.
 */
package com.torberio.scoop.domain.usecase

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.request.SyncItemsRequestParam
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SyncProgressAllReadingDataUseCase @Inject constructor(
    private val libraryRepository: ItemLibraryRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(): Flow<String> = flow<String> {

        val listData =
            libraryRepository.getAllItemLibraryByUserId().filter { !it.alreadySynced }
        // With nothing pending, the flow completes without emitting and never calls
        // syncReadingData.
        if (listData.isEmpty()) return@flow

        emit("sync data in the background")

        when (val resSync = userRepository.syncReadingData(
            listData.map {
                // Each pending item becomes one request entry, and a missing recent selector is
                // sent as an empty string.
                SyncItemsRequestParam(
                    it.itemId,
                    page = it.progressReading,
                    selector = it.recentSelector ?: ""
                )
            }
        )
        ) {
            is DomainResource.Success -> {
                // Every item counts as synced only when both the failure count and the failure
                // detail list are empty.
                if (resSync.data.failedData == 0 && resSync.data.failedDataDetail.isEmpty()) {

                    // mark every item as synced
                    listData.forEach {
                        libraryRepository.saveSyncDataItemLibrary(it.itemId)
                    }
                    emit("success sync all data")
                } else {
                    // mark only the items that did not fail as synced
                    val listId = resSync.data.failedDataDetail.map { it.itemId }
                    // Items named in the failure detail stay unsynced for the next run. For
                    // example, 5 pending items with 2 listed leave 3 marked; if only the count is
                    // non-zero, no item is excluded.
                    listData.filter { !listId.contains(it.itemId) }.forEach { itemLibrary ->
                        libraryRepository.saveSyncDataItemLibrary(itemId = itemLibrary.itemId)
                    }

                    emit("success sync ${resSync.data.successData} data, failed sync ${resSync.data.failedData} item")
                }
            }

            else -> emit("failed sync all data")
        }


    }.flowOn(Dispatchers.IO)
}
