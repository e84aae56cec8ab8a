/*
 * Drives a library item inside a fragment from a finished download to the reader.
 * handleOnDownloadSuccess hands the downloaded file to newGenerateZipKey. insightLibraryAction
 * saves an unpacked item and calls openReader, which starts the reader activity through the
 * supplied launcher and remembers the path that saveCacheFile later copies into a Uri. The observe
 * methods attach handlers to the item view model's LiveData events for the fragment's view
 * lifecycle, and removeObservers detaches the download ones. Failures reset the view model's
 * download state, show a dialog and are logged to Analytics.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.library.item.DownloadResult
import com.torberio.scoop.presentation.uikit.extension.newGenerateZipKey
import com.torberio.scoop.presentation.uikit.extension.contactSupportViaWhatsApp
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.startActivityForResultAnotherModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

/**
 * onShowToast defaults to a function that does nothing.
 */
class CollectionItemController(
    activity: Fragment,
    pref: KeystoreVersionStore,
    collectionItemViewModel: CollectionItemViewModel,
    bookConfigViewModel: ConfigViewModel,
    saveContract: ActivityResultLauncher<Intent>,
    private val onStartDetail: (String) -> Unit,
    internal val onShowToast: (String) -> Unit = {},
) {
    private val fragment = activity
    private val stringProvider = pref
    val itemViewModel = collectionItemViewModel
    val configViewModel = bookConfigViewModel
    private val activityLauncher = saveContract
    // The file last handed to the reader, which saveCacheFile writes out.
    private var openedFilePath: String? = null

    // The downloaded file at filePath goes to newGenerateZipKey together with four values read
    // from the key store under fixed names, each turned into an empty string when missing. The
    // outcome goes to an ExtractionCallback built with onComplete, and ControllerAction receives
    // this controller. The try covers only exceptions thrown before newGenerateZipKey returns.
    internal fun handleOnDownloadSuccess(
        filePath: String,
        itemId: Int,
        keyVersion: Int,
        fileType: MetaFileType,
        onComplete: (String) -> Unit,
    ) {
        try {
            newGenerateZipKey(
                fragment.lifecycleScope,
                itemId,
                stringProvider.readVersionBlocking("R1").orEmpty(),
                stringProvider.readVersionBlocking("ZIP_SALT").orEmpty(),
                stringProvider.readVersionBlocking("R2").orEmpty(),
                keyVersion,
                stringProvider.readVersionBlocking("R3").orEmpty(),
                filePath,
                ExtractionCallback(this, fragment, itemId, fileType, onComplete, 2),
                ControllerAction(this, 0),
            )
        } catch (e: Exception) {
            // On such an exception the download state is reset, the generic download-failed dialog
            // is shown through launchTask and the error is logged with the item id.
            itemViewModel.resetDownloadState()
            // Timber.tag sets the tag for the next log call only, so it has to stay directly above
            // Timber.d; the same holds in insightLibraryAction and saveCacheFile.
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

    // viewLifecycleOwner only exists while the fragment has a view, so this must be called between
    // view creation and destruction. Each call adds new Observer instances, so calling it twice
    // delivers every event twice.
    fun observeStatus() {
        itemViewModel.libraryEvent.observe(fragment.viewLifecycleOwner, Observer(SyncStatusObserver(this, fragment)))
        itemViewModel.syncEvent.observe(fragment.viewLifecycleOwner, Observer(SyncEventHandler()))
        itemViewModel.statusEvent.observe(fragment.viewLifecycleOwner, Observer(StatusEventHandler(fragment, this)))
    }

    // removeObservers undoes only these two registrations, not the ones from observeStatus.
    fun observeDownloadState() {
        itemViewModel.errorEvent.observe(fragment.viewLifecycleOwner, Observer(DownloadErrorHandler(fragment, this)))
        itemViewModel.downloadResultEvent.observe(
            fragment.viewLifecycleOwner,
            Observer(DownloadStatusHandler(this, fragment)),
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
        // The path is stored before launching so that saveCacheFile can later copy the same file.
        openedFilePath = filePath
        // rar reaches the reader under the PDF password key.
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
        // The reader is started by class name through activityLauncher, so its result arrives at
        // the callback that launcher was registered with.
        fragment.startActivityForResultAnotherModule(
            "com.torberio.scoop.presentation.reader.ReaderActivity",
            bundle,
            activityLauncher,
        )
    }

    /**
     * Runs once the file of [result] was unpacked with the zip key [response]: the item is recorded
     * as downloaded and opens in the reader, with [fileKey] as the file's password.
     */
    fun insightLibraryAction(result: DownloadResult.Success, fileKey: String, response: String) {
        val item = result.itemOwned
        Timber.tag("DownloadStatus-All")
        // Only whether response is empty gets logged, never the key itself.
        Timber.d("Open itemId=${item.itemId} key=${response.isNotEmpty()}")
        itemViewModel.saveDownloadedItem(result, fileKey)
        openReader(
            item.itemId,
            result.meta.fileType.type,
            result.fileDownloadedPath,
            item.name,
            item.author,
            item.productUrl,
            item.image,
            item.isComicOrManga,
            fileKey,
        )
    }

    /** Copies the file last opened in the reader into [uri], the file that the reader created. */
    fun saveCacheFile(uri: Uri) {
        // Nothing is written until openReader has recorded a path.
        val path = openedFilePath ?: return
        // The resolver is taken on the calling thread; requireContext throws if the fragment is no
        // longer attached.
        val resolver = fragment.requireContext().contentResolver
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // If openOutputStream returns null nothing is copied; use closes both streams even
                // when copying throws.
                resolver.openOutputStream(uri)?.use { out ->
                    File(path).inputStream().use { it.copyTo(out) }
                }
            } catch (e: Exception) {
                Timber.tag("Save File")
                Timber.e(e)
            }
        }
    }

    fun removeObservers() {
        itemViewModel.errorEvent.removeObservers(fragment.viewLifecycleOwner)
        itemViewModel.downloadResultEvent.removeObservers(fragment.viewLifecycleOwner)
    }

    // Retry re-runs syncData; "Hubungi CS" opens customer service's WhatsApp chat. The download
    // state is reset so a retry starts fresh, and both the source label and the error are logged.
    fun showError(source: String, error: Throwable) {
        // The dialog text is the error message string followed by the throwable's toString.
        val errorMessage =
            "${fragment.getString(StringResources.error_processing_file)} $error"
        fragment.showInformationDialog(
            title = fragment.getString(StringResources.error_processing_file),
            description = errorMessage,
            leftButtonText = fragment.getString(StringResources.text_retry),
            rightButtonText = "Hubungi CS",
            leftButtonClicked = {
                itemViewModel.syncData()
            },
            rightButtonClicked = {
                contactSupportViaWhatsApp(fragment.requireActivity(), itemViewModel.userPreferences.getCustomerServiceNumber())
            },
        )
        itemViewModel.resetDownloadState()
        Analytics.apply {
            logException("Security $source", error)
            logMessageEvent("Security", "$source $error")
        }
    }

    // Passes no button handlers and returns the Job from showInformationDialog.
    fun launchTask(source: String, configValue: String): Job {
        // source is the dialog's title and configValue its text.
        return fragment.showInformationDialog(title = source, description = configValue)
    }
}
