/*
 * Acts as a callback that takes a generated zip key. An empty key is logged as a file error and
 * nothing else runs. Otherwise the downloaded archive for the item is extracted with that key. The
 * activity's view model is then told the download completed, and it opens the book on success or
 * dismisses the download UI and logs the error on failure.
 */
package unnamed

import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.extractZipFile
import com.liulishuo.filedownloader.BaseDownloadTask

internal class DetailProductZipExtractor(
    private val activity: DetailProductActivity,
    private val uiModel: DetailProductUiModel,
    private val fileType: MetaFileType,
    private val downloadTask: BaseDownloadTask,
    private val metaKey: String,
    private val isPreview: Boolean,
) : (String) -> Unit {

    override fun invoke(generateZipKey: String) {

        if (generateZipKey.isEmpty()) {
            val errorMessage = "generate zip key is empty"
            activity.logFileError(
                title = "generate zip key",
                message = errorMessage,
                throwable = Exception(errorMessage)
            )
            // Returning here skips both extraction and downloadCompleted, so an empty key never
            // opens the book.
            return
        }

        activity.extractZipFile(
            itemId = uiModel.itemId,
            generateZipKey = generateZipKey,
            fileType = fileType
        )

        // This runs only after extractZipFile returns, and the same isPreview value goes to the
        // view model and to openBook.
        activity.viewModel.downloadCompleted(
            metaFile = uiModel,
            metaFileType = fileType,
            downloadTask = downloadTask,
            isPreview = isPreview,
            isSmartPinSession = activity.isSmartPinSession(),
            metaKey = metaKey,
            onSuccess = { activity.openBook(isPreview) },
            onError = { error ->
                activity.viewModel.dismissDownloadUi()
                activity.logFileError("generate key", error.toString(), error)
            }
        )
    }
}
