package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.uikit.extension.newGenerateZipKey
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.startActivityForResultAnotherModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Wires fragment-scoped observers and reader launching to the item and config view models.
 */
class CollectionItemController(
    private val fragment: Fragment,
    private val stringProvider: KeystoreVersionStore,
    private val itemViewModel: CollectionItemViewModel,
    private val configViewModel: ConfigViewModel,
    private val activityLauncher: ResultLauncher,
    private val onFileReady: () -> Unit,
    private val onDownloadFailed: () -> Unit = {},
) {
    private fun handleOnDownloadSuccess(
        filePath: String,
        itemId: Int,
        keyVersion: Int,
        fileType: MetaFileType,
        onComplete: () -> Unit,
    ) {
        // Only exceptions thrown by this call itself land here. The state is reset, the user sees
        // an error, and the failure is logged.
        try {
            newGenerateZipKey(
                fragment.lifecycleScope,
                itemId,
                stringProvider.get("R1"),
                stringProvider.get("ZIP_SALT"),
                stringProvider.get("R2"),
                keyVersion,
                stringProvider.get("R3"),
                filePath,
                ExtractionCallback(this, fragment, itemId, fileType, onComplete, 2),
                ControllerAction(this, 0),
            )
        } catch (e: Exception) {
            itemViewModel.resetDownloadState()
            Timber.tag("DownloadStatus-All")
            Timber.d("Can't Extract $e")
            launchTask(
                fragment.getString(StringResources.error_download_failed),
                fragment.getString(StringResources.error_processing_file),
            )
            Analytics.apply {
                logException("extract file itemId=$itemId", e)
                logMessageEvent("Security", "Can't Extract Zip $e")
            }
        }
    }

    fun observeStatus() {
        // The observers are tied to viewLifecycleOwner, so they stop with the fragment's view.
        // Calling this before the view exists throws IllegalStateException.
        itemViewModel.libraryEvent.observe(fragment.viewLifecycleOwner, Observer(LibraryEventHandler(this, fragment)))
        itemViewModel.syncEvent.observe(fragment.viewLifecycleOwner, Observer(SyncEventHandler()))
        itemViewModel.statusEvent.observe(fragment.viewLifecycleOwner, Observer(StatusEventHandler(fragment, this)))
    }

    fun observeDownloadState() {
        itemViewModel.errorEvent.observe(fragment.viewLifecycleOwner, Observer(DownloadErrorHandler(fragment, this)))
        itemViewModel.downloadResultEvent.observe(
            fragment.viewLifecycleOwner,
            Observer(DownloadResultHandler(this, fragment)),
        )
    }

    fun openReader(
        id: Int,
        fileType: String,
        filePath: String,
        name: String,
        creator: String,
        source: String,
        cover: String,
        isComicOrManga: Boolean,
        rar: String,
    ) {
        val bundle =
            bundleOf(
                "key_reader_item_id" to id,
                "key_reader_file_type" to fileType,
                "key_reader_file_path" to filePath,
                "key_reader_is_comic_or_manga" to isComicOrManga,
                "productName" to name,
                "productAuthor" to creator,
                "productUrl" to source,
                "imageUrl" to cover,
                "key_reader_pdf_password" to rar,
            )
        // The reader is started by its fully qualified class name string, so renaming or moving
        // ReaderActivity is not caught at compile time.
        startActivityForResultAnotherModule(
            fragment,
            "com.torberio.scoop.presentation.reader.ReaderActivity",
            bundle,
            activityLauncher,
        )
    }

    // This removes only the two observers added in observeDownloadState. The status observers stay
    // until the view is destroyed.
    fun removeObservers() {
        itemViewModel.errorEvent.removeObservers(fragment.viewLifecycleOwner)
        itemViewModel.downloadResultEvent.removeObservers(fragment.viewLifecycleOwner)
    }

    // Retry re-runs syncData. The download state is reset so a retry starts fresh, and both the
    // source label and the error are logged.
    fun showError(source: String, error: Throwable) {
        val errorMessage =
            "${fragment.getString(StringResources.error_processing_file)} $error"
        fragment.showInformationDialog(
            title = fragment.getString(StringResources.error_processing_file),
            desc = errorMessage,
            firstActionTitle = fragment.getString(StringResources.text_retry),
            secondActionTitle = "Hubungi CS",
            onFirstButtonClick = {
                itemViewModel.syncData()
            },
            onSecondButtonClick = {
            },
        )
        itemViewModel.resetDownloadState()
        Analytics.apply {
            logException("Security $source", error)
            logMessageEvent("Security", "$source $error")
        }
    }

    fun launchTask(source: String, configValue: String): Job {
        return fragment.lifecycleScope.launch(Dispatchers.Main) {
        }
    }
}
