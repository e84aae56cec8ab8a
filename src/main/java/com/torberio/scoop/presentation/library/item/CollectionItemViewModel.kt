package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.R
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import com.torberio.scoop.presentation.uikit.extension.Event
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AnalyticsTracker
import unnamed.CollectionSource
import unnamed.ContentSource
import unnamed.InjectedDependencies
import unnamed.MetadataExtractor
import unnamed.PreferenceKeys
import unnamed.ReadingDataBundle
import unnamed.ReadingProgressSource
import unnamed.SyncAllDataUseCase

/**
 * Holds download state that CollectionFileDownloadListener reads and writes, such as downloadId
 * and ebookMetadata.
 */
class CollectionItemViewModel @Inject constructor(
    private val metaUseCase: MetadataExtractor,
    private val userRepository: ContentSource,
    private val itemLibraryRepository: CollectionSource,
    private val syncAllDataUseCase: SyncAllDataUseCase,
    private val syncItemReadingUseCase: ReadingProgressSource,
    private val getStatusItemLibraryUseCase: InjectedDependencies,
    private val analyticsRepository: ReadingDataBundle,
    private val userPreferences: PreferenceKeys,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    val downloadResultEvent = MutableLiveData<Event<Any>>()
    val progressEvent = MutableLiveData<Event<Any>>()
    val errorEvent = MutableLiveData<Event<Any>>()
    val readingEvent = MutableLiveData<Event<Any>>()
    val libraryEvent = MutableLiveData<Event<Any>>()
    val syncEvent = MutableLiveData<Event<Any>>()
    val statusEvent = MutableLiveData<Event<Any>>()

    var downloadId: Int? = null
    var ebookMetadata: EbookMetadata? = null
    private var itemType: ItemType = ItemType.BOOK
    private var isDownloading = false
    /**
     * Zero means no progress sample has been taken yet.
     */
    private var lastProgressTime = 0L
    private var lastProgress = 0
    private var speed = 0f

    private val busyFlow = MutableStateFlow(false)
    val busyStateFlow = busyFlow.asStateFlow()

    // Estimated seconds left from the progress rate between two calls, or -1 while the rate is unknown
    internal fun calculateTimeLeft(currentProgress: Int, total: Int): Int {
        val currentTime = System.currentTimeMillis()
        // The first call only records a sample. Speed keeps its last value, and it starts at 0, so
        // the result is -1.
        if (lastProgressTime != 0L) {
            // Bytes per second. For example, 500_000 then 1_000_000 bytes 2000 ms apart gives
            // 250_000.
            speed = (currentProgress - lastProgress).toFloat() / (currentTime - lastProgressTime) * 1000
        }
        lastProgressTime = currentTime
        lastProgress = currentProgress
        // Continuing that example with total 1_500_000: 500_000 / 250_000 = 2 seconds. A stalled
        // or backward rate gives -1.
        return if (speed > 0) ((total - currentProgress) / speed).toInt() else -1
    }

    fun downloadItem(item: ItemCollectionUiModel) {
        viewModelScope.launch(ioDispatcher) {
            itemType = item.itemType
            isDownloading = true
        }
    }

    internal fun fileDownloadListener(item: ItemCollectionUiModel) =
        CollectionFileDownloadListener(this, item)

    internal fun getMetaItemEbook(
        itemId: Int,
        onSuccess: (EbookMetadata) -> Unit,
        onError: (Exception) -> Unit
    ): Job =
        viewModelScope.launch {
            // Any exception from metaUseCase goes to onError. Both callbacks run on
            // viewModelScope's main dispatcher.
            try {
                onSuccess(metaUseCase(itemId))
            } catch (e: Exception) {
                onError(e)
            }
        }

    fun updateStatus(id: Int?): Job {
        return viewModelScope.launch(ioDispatcher) {
            // postValue because this runs on ioDispatcher, where setting value directly throws.
            statusEvent.postValue(Event(getStatusItemLibraryUseCase(id)))
        }
    }

    fun syncData() {
        viewModelScope.launch(Dispatchers.Main) {
            syncAllDataUseCase()
        }
    }

    internal fun failDownload(fileName: String, itemId: Int, e: Throwable) {
        logDownloadException("download file", itemId, e)
        // Sets value directly, so callers must be on the main thread.
        downloadResultEvent.value = Event(DownloadResult.Failure(fileName, e))
    }

    private fun logDownloadException(fileName: String, itemId: Int, e: Throwable) {
        // The fixed "download file" label is logged here. The caller's fileName reaches only the
        // Failure result.
        AnalyticsTracker.logger.log("Download $fileName itemId=$itemId", e)
        AnalyticsTracker.logMessageEvent("Download", "$fileName failed itemId=$itemId $e")
    }

    private fun failedDeleteFile(e: Exception?) {
        Timber.tag("Delete Item")
        // A null exception is replaced so errorEvent always carries one.
        Timber.b(e)
        showErrorMessage(
            R.string.error_deleting_file_title,
            R.string.error_deleting_file_desc,
            e ?: Exception()
        )
    }

    private fun showErrorMessage(title: Int, description: Int, e: Exception): Job =
        viewModelScope.launch(Dispatchers.Main) {
            // Payload is title resource, description resource, exception.
            errorEvent.value = Event(Triple(title, description, e))
        }

    fun deleteDownloadedFile(
        context: Context,
        itemId: Int,
        onRemoved: () -> Unit
    ) =
        viewModelScope.launch {
            try {
                itemLibraryRepository.deleteItem(context, itemId)
                // Runs only when deleteItem returned without throwing.
                onRemoved()
            } catch (e: Exception) {
                failedDeleteFile(e)
            }
        }

    /**
     * Each inactive item is deleted in its own coroutine, and failures are reported per item
     * through errorEvent.
     */
    fun removeInactiveItems(context: Context, metaItems: List<ParentCollectionUiModel>) {
        metaItems.forEach { parentCollection ->
            parentCollection.inactiveCollectionItems.forEach { collectionItem ->
                deleteDownloadedFile(context, collectionItem.itemId) {}
            }
        }
    }

    companion object
}
