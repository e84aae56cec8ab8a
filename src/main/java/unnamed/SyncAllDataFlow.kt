/*
 * Pushes unsynced reading progress to the remote repository in one bulk call and then marks the
 * items as synced locally. It picks library items that are not yet synced, have a positive maxPage
 * and are not onsite. Each item becomes a bulk parameter sent through syncPages, and items are
 * marked with updateSyncedStatus on the IO dispatcher. Status messages go to the supplied
 * collector as each stage finishes.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.SyncReadingData
import com.torberio.scoop.domain.model.base.DomainResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SyncAllDataFlow(private val useCase: SyncReadingUseCase) {
    suspend operator fun invoke(emit: FlowCollector<String>) {
        // get all data that still needs syncing
        val allData = useCase.collectionFetcher.getLibraryItems()
            .filter {
                (!it.alreadySynced) && it.maxPage > 0 && (!it.isOnsite)
            }
        // With no candidates nothing is emitted, so the collector receives no message at all.
        if (allData.isEmpty()) {
            return
        }
        emit.emit("sync data in the background")
        // sync all data
        val syncData = allData.map {
            SyncBulkReadingParam(it.itemId, it.progressReading, it.recentSelector ?: "")
        }
        val syncResult = useCase.remoteRepository.syncPages(syncData)
        if (syncResult is DomainResource.Success) {
            val data = syncResult.data as SyncReadingData
            // Items are all marked only when the failure count is zero and the failure detail list
            // is empty; otherwise they are checked against the detail list.
            if (data.failedData == 0 && data.failedDataDetail.isEmpty()) {
                // update all local data
                allData.forEach {
                    withContext(Dispatchers.IO) {
                        useCase.collectionFetcher.updateSyncedStatus(it.itemId)
                    }
                }
                emit.emit("success sync all data")
            } else {
                // update local data except failed sync data
                val successSyncData =
                    allData.filter { successModel ->
                        data.failedDataDetail
                            .find { failedModel -> failedModel.itemId == successModel.itemId }
                            ?.let { false } ?: true
                    }
                // Items whose itemId appears in failedDataDetail were filtered out above, so they
                // stay unmarked.
                successSyncData.forEach {
                    withContext(Dispatchers.IO) {
                        useCase.collectionFetcher.updateSyncedStatus(it.itemId)
                    }
                }
                emit.emit("success sync ${data.successData} data, failed sync ${data.failedData} item")
            }
        } else {
            // Any result that is not Success leaves every item unmarked.
            emit.emit("failed sync all data")
        }
    }
}
