/*
 * Records a finished download in the local library and then reports success or failure. invoke
 * gathers fields from the product model, the download task and the view model into one
 * ItemLibrary, saves it through the item library repository, waits half a second and calls
 * onSuccess. It must run in a coroutine. Errors while the record is being built propagate out of
 * invoke, since only the save and the delay are inside the try.
 */
package unnamed

import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.detailProduct.DetailProductViewModel
import com.liulishuo.filedownloader.BaseDownloadTask
import kotlinx.coroutines.delay

internal class DownloadCompletionSaver(
    private val model: DetailProductUiModel,
    private val metaType: MetaFileType,
    private val viewModel: DetailProductViewModel,
    private val downloadTask: BaseDownloadTask,
    private val isPreview: Boolean,
    private val isLocked: Boolean,
    private val localPath: String,
    private val onSuccess: DeferredUiAction,
    private val onFailure: FailureCallback
) {

    suspend fun invoke(){
        val itemId = model.id.toInt()
        val brandId = model.brandId
        val editionCode = model.editionCode
        val itemName = model.name
        val typeInt = metaType.getTypeInt()
        val imageHighRes = model.imageHighRes
        val itemType = model.itemType.type
        val isFree = viewModel.checkedStatus
        val issueNumber = model.issueNumber
        val slug = model.slug
        val imageNormal = model.imageNormal
        val filePath = downloadTask.path
        val downloadId = downloadTask.id
        val downloadDate = getCurrentDateTime()
        val lastVersion = viewModel.getUserRepository().getLastVersion()
        val comicOrManga = model.isComicOrManga()
        // Preview and locked items store an empty last-read position instead of the second part of
        // the page request.
        val nb = if (isPreview || isLocked) "" else viewModel.getPageRequest().second
        val categorySlug = model.categorySlug

        // Locked items start at page 0; other items take the first part of the page request.
        val pageIndex = if (isLocked) {
            0
        } else {
            viewModel.getPageRequest().first
        }
        val item = ItemLibrary(
            itemId,
            brandId,
            editionCode,
            itemName,
            typeInt,
            filePath,
            imageHighRes,
            downloadId,
            downloadDate,
            localPath,
            lastVersion.toInt(),
            isFree,
            itemType,
            issueNumber,
            slug,
            imageNormal,
            true,
            pageNumber = pageIndex,
            lastReadPosition = nb,
            isComicOrManga = comicOrManga,
            categorySlug =
                categorySlug,
            is_preview = isPreview,
            is_locked = isLocked
        )
        // Any Exception from saving or waiting calls onFailure instead, so onSuccess runs at most
        // once and only after a completed save.
        try {
            viewModel.getItemLibraryRepository().saveItemLambda(item)
            delay(500)
            onSuccess()
        } catch (ex: Exception) {
            onFailure()
        }
    }
}
