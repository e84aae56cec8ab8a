/*
 * Handles download callbacks for one product file and drives the detail screen from them. Pending
 * hides the loader, progress pushes byte counts and a percentage label to the view model, and
 * error puts the button back to ReadyForDownload and logs the failure. On completion it
 * unscrambles the key into a salt and passes it to newGenerateZipKey with config values, product
 * ids and a DetailProductZipExtractor. Any exception there, including a missing product detail,
 * dismisses the download UI and logs a processing error.
 */
package com.torberio.scoop.presentation.detailProduct

import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.product.ProductStatusState
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.presentation.uikit.extension.newGenerateZipKey
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import kotlin.math.roundToInt
import unnamed.DetailProductZipExtractor
import unnamed.StringResources

/**
 * key, fileType and isPreviewFile are used only when the download completes.
 */
class ProductDownloadListener(
    private val activity: DetailProductActivity,
    private val key: String,
    private val fileType: MetaFileType,
    private val isPreviewFile: Boolean
) : FileDownloadListener() {

    override fun pending(
        task: BaseDownloadTask,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        activity.viewModel.setLoadingState(LoaderState.HideLoading)
    }

    override fun paused(
        task: BaseDownloadTask,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        // no-op; keep existing UI state
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        activity.viewModel.dismissDownloadUi()
        activity.apply {
            trackingService.firebaseLogEvent(
                logType = LogType.ERROR,
                message = "can't download file $e",
                exception = e
            )
            // After an error the item shows as downloadable again, with the error button text and
            // dialog message passed to logFileError.
            viewModel.setButtonProperties(ProductStatusState.ReadyForDownload)
            val btnTextError = getString(StringResources.text_btn_download_error)
            val dialogMsgError = getString(StringResources.error_downloading_file)
            logFileError(btnTextError, dialogMsgError, e)
        }
    }

    override fun warn(task: BaseDownloadTask) {
        // no-op
    }

    override fun progress(
        task: BaseDownloadTask,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        // The label percentage, e.g. 512 of 2048 bytes gives 0.25 × 100 = 25 and the status reads
        // "25%".
        val progress = ((soFarBytes.toDouble() / totalBytes.toDouble()) * 100.0).roundToInt()
        // The progress bar takes the task's smallFile byte counts, while the label above uses the
        // callback's soFarBytes and totalBytes.
        activity.viewModel.updateProgressDownload(
            currentProgress = task.smallFileSoFarBytes,
            maxProgress = task.smallFileTotalBytes,
            status = activity.getString(StringResources.text_btn_downloading, "$progress%")
        )
        // Smart-pin sessions also get the same byte counts, widened to Long.
        if (activity.isSmartPinSession()) {
            activity.viewModel.updateSmartPinProgress(
                task.smallFileSoFarBytes.toLong(),
                task.smallFileTotalBytes.toLong()
            )
        }
    }

    override fun completed(task: BaseDownloadTask) {
        try {
            // With no product detail the let is skipped and the IllegalStateException lands in the
            // catch below, reported like any other processing failure.
            activity.viewModel.productDetail.value?.let { detailProduct ->
                val salt = SecureEncryptor.nativeUnscramble(key)
                activity.apply {
                    // Missing "R1", "ZIP_SALT", "R2" or "R3" config values are passed as empty
                    // strings through orEmpty.
                    newGenerateZipKey(
                        lifecycleScope,
                        detailProduct.itemId,
                        configPrefs.readVersionBlocking("R1").orEmpty(),
                        configPrefs.readVersionBlocking("ZIP_SALT").orEmpty(),
                        configPrefs.readVersionBlocking("R2").orEmpty(),
                        detailProduct.brandId,
                        configPrefs.readVersionBlocking("R3").orEmpty(),
                        salt,
                        DetailProductZipExtractor(
                            activity = activity,
                            uiModel = detailProduct,
                            fileType = fileType,
                            downloadTask = task,
                            metaKey = salt,
                            isPreview = isPreviewFile
                        ),
                        { error ->
                            // The key could not be generated: the download is dismissed and the
                            // failure logged.
                            viewModel.dismissDownloadUi()
                            logFileError("generate zip key", "can't generate zip key $error", error)
                        }
                    )
                }
            } ?: throw IllegalStateException("detail product is null")
        } catch (e: Exception) {
            activity.viewModel.dismissDownloadUi()
            activity.apply {
                val btnTextError = getString(StringResources.error_download_failed)
                val dialogMsgError = getString(StringResources.error_processing_file)
                logFileError(btnTextError, dialogMsgError, e)
                trackingService.firebaseLogEvent(
                    logType = LogType.ERROR,
                    message = "can't extract zip file $e",
                    exception = e
                )
            }
        }
    }
}
