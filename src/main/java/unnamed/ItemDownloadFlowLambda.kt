/*
 * Decides whether an item may be downloaded and emits that as one Boolean. It first fills in the
 * item's category slug list in the local library if the stored list is empty. Then it asks the
 * collection repository for the item's status. On success it saves the remote flag locally and
 * emits it; otherwise it emits the locally stored flag.
 */
package unnamed

import com.torberio.scoop.domain.model.StatusItemCollection
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.emitItemDownload(itemCollection: ItemCollectionUiModel, deps: InjectedDependencies) {
    val itemId = itemCollection.itemId
    val isActive = itemCollection.isActive
    var localResultIsAllowDownload: Boolean
    // The cast throws if secondary is not a LibraryRepository.
    val libraryRepository = deps.secondary as LibraryRepository
    val localResult = libraryRepository.getItemLibrary(itemId)
    // Skips the update when there is no local record or its slug is null, because the comparison
    // with true is then false.
    if (localResult?.categoriesSlug?.isEmpty() == true) {
        val slugFormat = itemCollection.categoriesSlug.joinToString(",")
        withContext(Dispatchers.IO) {
            updateCategoriesSlug(
                libraryRepository,
                slugFormat,
                itemId
            )
        }
    }
    // Any result other than Success takes the local fallback.
    when (val result = (deps.primary as CollectionRepositoryImpl).fetchStatusItem(itemId)) {
        is DomainResource.Success -> {
            localResultIsAllowDownload = (result.data as StatusItemCollection).isAllowDownload
            withContext(Dispatchers.IO) {
                itemStatusSaveLambda(
                    libraryRepository,
                    itemId,
                    localResultIsAllowDownload,
                    isActive
                )
            }
            emit(localResultIsAllowDownload)
        }

        else -> {
            // Yields false when the record or its flag is missing.
            localResultIsAllowDownload = libraryRepository.getItemLibrary(itemId)?.isAllowDownload == true
            emit(localResultIsAllowDownload)
        }
    }
}
