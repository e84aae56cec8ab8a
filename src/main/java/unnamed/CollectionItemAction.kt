/*
 * Records a downloaded ebook as being read, running as a no-argument callback. It takes the
 * metadata, owning collection, download id and local path from a successful download result. It
 * hands them, with the collection name given at construction, to the save use case on the view
 * model's own scope and dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import com.torberio.scoop.presentation.library.item.DownloadResult
import kotlinx.coroutines.launch

class CollectionItemAction(
    val _parent: CollectionItemController, val item: DownloadResult.Success, val param: String
) : Function0<Unit> {
    override fun invoke() {
        val itemViewModel = _parent.itemViewModel
        val element = item
        val ebookMetadata: EbookMetadata = element.meta
        val itemCollection: ItemCollectionUiModel = element.itemOwned
        val downloadId: Int = element.downloadId
        val filePath: String = element.fileDownloadedPath
        // Passed on as the file-location callback; the save call decides whether and when to
        // invoke it.
        val callback: ((String?) -> Unit)? = ReaderCallback(_parent, 0)
        val idData: String = param

        itemViewModel.viewModelScope.launch(itemViewModel.dispatcher) {
            // Missing optional text fields become empty strings. The item counts as in the library
            // only when its collection holds at least one item.
            itemViewModel.saveItemUseCase.saveItemReading(
                inLibrary = itemCollection.itemsCount > 0,
                system = ebookMetadata.extractFeature { fileType },
                isMyStory = ebookMetadata.extractFeature { isMyStory },
                reserving = false,
                id = ebookMetadata.id,
                filePath = filePath,
                thumbnailUrl = ebookMetadata.extractFeature { imageUrl }.orEmpty(),
                title = ebookMetadata.extractFeature { title }.orEmpty(),
                author = ebookMetadata.extractFeature { author }.orEmpty(),
                copyrightInfo = ebookMetadata.extractFeature { copyrightInfo }.orEmpty(),
                onRequestFileLocationCallback = callback,
                downloadId = downloadId,
                collectionName = idData
            )
        }
    }
}
