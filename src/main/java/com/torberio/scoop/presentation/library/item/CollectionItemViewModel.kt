package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.R
import com.torberio.scoop.core.models.DomainResource
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import com.torberio.scoop.domain.state.DaoState
import com.torberio.scoop.presentation.uikit.extension.Event
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.usecase.SyncItemReadingDataUseCase
import com.torberio.scoop.domain.usecase.SyncProgressAllReadingDataUseCase
import com.torberio.scoop.presentation.uikit.extension.fileDirectoryInItemId
import java.io.File
import kotlinx.coroutines.flow.collect
import unnamed.Analytics as AnalyticsTracker
import unnamed.EbookMetadataProcessor
import unnamed.InjectedDependencies
import unnamed.getCurrentDate

/**
 * Holds download state that CollectionFileDownloadListener reads and writes, such as downloadId
 * and ebookMetadata.
 */
class CollectionItemViewModel @Inject constructor(
    private val metaUseCase: EbookMetadataProcessor,
    private val userRepository: UserRepository,
    private val itemLibraryRepository: ItemLibraryRepository,
    private val syncAllDataUseCase: SyncProgressAllReadingDataUseCase,
    private val syncItemReadingUseCase: SyncItemReadingDataUseCase,
    private val getStatusItemLibraryUseCase: InjectedDependencies,
    private val analyticsRepository: InternalAnalyticsRepository,
    internal val userPreferences: UserPreferences,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    val downloadResultEvent = MutableLiveData<Event<DownloadResult>>()
    val progressEvent = MutableLiveData<Event<Any>>()
    val errorEvent = MutableLiveData<Event<Any>>()
    // The search word of the catalog screens, shared through the activity.
    val readingEvent = MutableLiveData<String>()
    val libraryEvent = MutableLiveData<Event<Boolean>>()
    val syncEvent = MutableLiveData<Event<Any>>()
    val statusEvent = MutableLiveData<Event<Any>>()

    var downloadId: Int? = null
    var ebookMetadata: EbookMetadata? = null
    var itemType: ItemType? = ItemType.BOOK
    private var isDownloading = false
    /**
     * Zero means no progress sample has been taken yet.
     */
    private var lastProgressTime = 0L
    private var lastProgress = 0
    private var speed = 0f

    // An item whose removal the user asked for; the screen asks to confirm before it goes.
    private val deleteRequests = MutableSharedFlow<ItemCollectionUiModel>(extraBufferCapacity = 1)
    val deleteCollectionItem = deleteRequests.asSharedFlow()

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

    /** Fetches the item's download metadata, then its file into [path]; without a path nothing is fetched. */
    fun downloadItem(item: ItemCollectionUiModel, path: String? = null) {
        viewModelScope.launch {
            itemType = item.itemType
            isDownloading = true
            if (path != null) loadItemEbookLambda(item, path)
        }
    }

    /** Forgets the running download, so the next tap starts a fresh one. */
    fun resetDownloadState() {
        isDownloading = false
        downloadId = null
        ebookMetadata = null
        lastProgressTime = 0L
        lastProgress = 0
        speed = 0f
        // The download's progress snackbar goes away.
        progressEvent.value = Event(SnackbarDownloadState.DismissSnackbar)
    }

    /**
     * Status of a tapped item: a downloaded file opens, an item that may be downloaded is
     * fetched, any other is expired.
     */
    fun select(item: ItemCollectionUiModel): Job =
        viewModelScope.launch(ioDispatcher) {
            val status = when {
                item.isFileAlreadyDownload -> CollectionItemStatus.ItemAllowToOpen(item)
                getStatusItemLibraryUseCase(item.itemId) -> CollectionItemStatus.LaunchDownloadItem(item)
                else -> CollectionItemStatus.ItemIsExpired
            }
            statusEvent.postValue(Event(status))
        }

    /** Records the unpacked download [result] in the device's library, so the item shows as downloaded. */
    fun saveDownloadedItem(result: DownloadResult.Success, metaKey: String): Job = viewModelScope.launch {
        val item = result.itemOwned
        itemLibraryRepository.saveItemCollection(
            ItemLibrary(
                itemId = item.itemId, brandId = item.brandId, editionCode = item.editionCode, name = item.name,
                fileType = item.metaFileType.typeInt, filePath = result.fileDownloadedPath, image = item.image,
                downloadId = result.downloadId, createdAt = getCurrentDate(), metaKey = metaKey,
                userId = userRepository.getUserId(), isPremium = item.isPremium, itemType = item.itemType.type,
                slug = item.slug, thumbnail = item.thumbnail, isAllowDownload = item.isAllowDownload,
                isActive = item.isActive, isComicOrManga = item.isComicOrManga,
                categoriesSlug = item.categoriesSlug.joinToString(","), isAdultContent = item.isAdultContent,
                recentSelector = item.recentSelector,
            )
        ).collect { if (it is DaoState.Error) logDownloadException("save item", item.itemId, it.exception) }
    }

    fun requestDeleteItem(item: ItemCollectionUiModel) {
        deleteRequests.tryEmit(item)
    }

    /** Removes the item's downloaded file and library entry; [onRemoved] runs once both are gone. */
    fun deleteItemFromCollection(context: Context, item: ItemCollectionUiModel, onRemoved: () -> Unit) =
        deleteDownloadedFile(context, item.itemId, onRemoved)

    /** Records that the review prompt was shown, so it is not offered again; [onSaved] runs after. */
    fun setFeedbackPromptShown(onSaved: () -> Unit): Flow<Boolean> = flow {
        userPreferences.dataStore.edit { it[FEEDBACK_PROMPT_SHOWN] = true }
        onSaved()
        emit(true)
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
            syncAllDataUseCase().collect { syncEvent.value = Event(it) }
        }
    }

    /** The reader closed on item [itemId] (0 or null: none); its reading progress is sent. */
    fun onSyncReadingResult(itemId: Int?) {
        if (itemId == null || itemId == 0) return
        viewModelScope.launch(Dispatchers.Main) {
            syncItemReadingUseCase(itemId).collect { syncEvent.value = Event(it) }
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
        AnalyticsTracker.logException("Download $fileName itemId=$itemId", e)
        AnalyticsTracker.logMessageEvent("Download", "$fileName failed itemId=$itemId $e")
    }

    private fun failedDeleteFile(e: Exception?) {
        Timber.tag("Delete Item")
        // A null exception is replaced so errorEvent always carries one.
        Timber.e(e)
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
                // The item's folder with its downloaded files goes first, then its library entry.
                File(context.fileDirectoryInItemId(itemId)).deleteRecursively()
                itemLibraryRepository.deleteSingleItemLibrary(itemId)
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

    companion object {
        private val FEEDBACK_PROMPT_SHOWN = booleanPreferencesKey("isFeedbackPromptShown")
    }
}

/**
 * Whether an item of the library may be downloaded: the remote status, saved to the item's
 * library entry, or the saved flag when the remote status can't be had. No item id gives false.
 */
private suspend operator fun InjectedDependencies.invoke(itemId: Int?): Boolean {
    if (itemId == null) return false
    val result = primary.getStatusItemCollection(itemId)
    if (result is DomainResource.Success) {
        secondary.allowDownloadItemLibrary(itemId, result.data)
        return result.data
    }
    return secondary.getSingleItemLibrary(itemId)?.isAllowDownload == true
}
