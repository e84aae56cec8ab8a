/*
 * Decides whether a library item may be downloaded and emits that answer as a single Boolean on
 * the IO dispatcher. It first backfills the item's category slugs in local storage, then asks the
 * remote repository for the status. A successful answer is cached locally before it is emitted;
 * any other result falls back to the stored flag.
 */
package com.torberio.scoop.domain.usecase

import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetStatusItemCollectionUseCase @Inject constructor(
    private val repository:OwnedRepository,
    private val localLibraryRepository: ItemLibraryRepository
) {

    suspend operator fun invoke(item:ItemCollectionUiModel): Flow<Boolean> = flow{
        val itemId = item.itemId
        var itemLibrary = localLibraryRepository.getSingleItemLibrary(itemId)

        // The saved categories are rewritten only when the local entry's slug is empty; the UI
        // model's slug list is joined with commas, so ["news", "sport"] is stored as "news,sport".
        val isEmptyCategorySlug = itemLibrary?.categoriesSlug?.isEmpty()
        if (isEmptyCategorySlug.orFalse()){
            localLibraryRepository.saveCategoriesValue(item.categoriesSlug.joinToString(","),itemId)
        }


        val result = repository.getStatusItemCollection(itemId)
        if (result is DomainResource.Success){
            val isAllowDownload = result.data
            // Saving the remote answer first keeps the local flag current, so a later call whose
            // remote lookup fails reads this value in the fallback branch.
            localLibraryRepository.allowDownloadItemLibrary(itemId,isAllowDownload)
            emit(isAllowDownload)
        }else{
            // Remote status unavailable: fall back to the locally stored flag
            val itemLibrarySave = localLibraryRepository.getSingleItemLibrary(itemId)
            emit(itemLibrarySave?.isAllowDownload.orFalse())
        }
    }.flowOn(Dispatchers.IO)
}
