/*
 * Handles one-shot download events for a library item, logging each unhandled event before acting
 * on it. A success hands the unscrambled file key, item and brand ids and file type to the
 * controller, access denial shows a toast, and failure resets the item's download state before
 * launching an error task. Because getContentIfNotHandled is used, a second delivery of the same
 * Event does nothing.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.torberio.scoop.R
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.presentation.library.item.DownloadResult
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import timber.log.Timber

class DownloadStatusHandler(
    private val viewModel: CollectionItemController,
    private val fragment: Fragment
) : (Event<DownloadResult>) -> Unit {
    override fun invoke(event: Event<DownloadResult>) {
        val downloadStatus = event.getContentIfNotHandled()
        downloadStatus?.let {
            Timber.tag("DownloadStatus-All")
            // Timber.tag applies only to the next log call, which is this Timber.d.
            Timber.d(it.toString())
            when (it) {
                is DownloadResult.Success -> {
                    val itemOwned = it.itemOwned
                    val fileKey = SecureEncryptor.nativeUnscramble(it.meta.key)
                    val itemId = itemOwned.itemId
                    val bundleId = itemOwned.brandId
                    val fileType = it.meta.fileType
                    // Passed to handleOnDownloadSuccess as a callback; when it is called with a
                    // response string, insightLibraryAction receives the original result, the
                    // value from nativeUnscramble and that response.
                    val onSuccess = { response: String ->
                        viewModel.insightLibraryAction(
                            it,
                            fileKey,
                            response
                        )
                    }
                    viewModel.handleOnDownloadSuccess(
                        fileKey,
                        itemId,
                        bundleId,
                        fileType,
                        onSuccess
                    )
                }
                is DownloadResult.AccessDenied -> {
                    fragment.showCustomToast(
                        fragment.getString(R.string.access_denied)
                    )
                }
                is DownloadResult.Failure -> {
                    viewModel.itemViewModel.resetDownloadState()
                    viewModel.launchTask(
                        fragment.getString(R.string.error_download_failed),
                        fragment.getString(R.string.error_downloading_file),
                    )
                }
            }
        }
    }
}
