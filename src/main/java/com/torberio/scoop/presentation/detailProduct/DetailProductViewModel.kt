/*
 * Holds the state of a product detail screen as LiveData and StateFlow holders that the UI
 * observes, plus private loaders that each launch a coroutine in viewModelScope. Each loader calls
 * one repository or use case, keyed by selectedIndex or a given item id, and publishes the result.
 * Loaders on ioDispatcher publish with postValue because they run off the main thread.
 * getRecommendationProduct runs on the scope's main dispatcher and assigns value directly. The
 * download dialog is driven through Event-wrapped LiveData: showDownloadEvent opens it and
 * downloadDialogHidden closes it.
 */
package com.torberio.scoop.presentation.detailProduct

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.R
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import com.torberio.scoop.presentation.uikit.extension.Event
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.AnalyticsManager
import unnamed.AnalyticsTracker
import unnamed.BillingSourceRef
import com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepository
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils
import unnamed.EbookMetadataProcessor
import unnamed.ItemLibrarySource
import unnamed.PackageValidationUseCase
import unnamed.PinRepository
import unnamed.PreviewContentDecryptor
import unnamed.ProductDetailRepository
import unnamed.ReadingProgressSource
import unnamed.RecommendationHolder
import unnamed.RecommendationProductUseCase
import unnamed.RefreshSignal
import unnamed.RepositoryHolder
import unnamed.ResourceFetcher
import unnamed.SmartPinLocationUseCase
import unnamed.SmartPinRepository
import unnamed.StringPair
import unnamed.TripleValue
import unnamed.WishListRepository

/**
 * Every collaborator is supplied through the injected constructor, and ioDispatcher is injected
 * rather than fixed, so the thread for the background loaders is chosen by the caller.
 */
class DetailProductViewModel @Inject constructor(
    private val productUseCase: ProductDetailRepository,
    private val statusItemUseCase: ResourceFetcher,
    private val recommendationProductUseCase: RecommendationProductUseCase,
    private val metaUseCase: EbookMetadataProcessor,
    private val previewBookUseCase: PreviewContentDecryptor,
    private val syncItemReadingUseCase: ReadingProgressSource,
    private val offerValidationUseCase: PackageValidationUseCase,
    val connectionNetworkUtils: ConnectionNetworkUtils,
    val userRepository: BillingSourceRef,
    private val wishListRepository: WishListRepository,
    private val itemLibraryRepository: ItemLibrarySource,
    val bookmarkRepository: BookmarkRepository,
    private val highlightAndNoteRepository: RepositoryHolder,
    private val smartPinRepository: PinRepository,
    private val smartPinLocationValidator: SmartPinLocationUseCase,
    val firebaseAnalyticsManager: AnalyticsManager,
    private val internalAnalyticsManager: AnalyticsTracker,
    private val smartPinAnalyticsTracker: SmartPinRepository,
    private val recommendationAnalyticsTracker: RecommendationHolder,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {
        const val ITEM_ID = "itemID"
    }

    /**
     * Progress snapshot held by smartPinDownloadState, with both sizes in bytes; remainingSeconds
     * is nullable, so a state can be published without a time estimate.
     */
    data class SmartPinDownloadState(
        val downloadedBytes: Long,
        val totalBytes: Long,
        val remainingSeconds: Int?
    )

    /**
     * Events routed through dispatchUiEvent; ShowDownloadUI carries whether the file is a preview,
     * and that flag becomes the Boolean inside showDownloadEvent.
     */
    sealed class UiEvent {
        data class ShowDownloadUI(val isPreviewFile: Boolean) : UiEvent()
    }

    var metaFileType: MetaFileType? = null
    /**
     * Item key passed to getStatusItem, getLatestPageSelector, getPreviewFile and trackWishlist;
     * it starts at 0.
     */
    private var selectedIndex: Int = 0
    var startTime: Long = 0L

    val productDetail = MutableLiveData<DetailProductUiModel>()
    val productDetailError = MutableLiveData<StringPair>()
    /**
     * dismissDownloadUi and failedDeleteFile both post Event(false) here.
     */
    val downloadDialogHidden = MutableLiveData<Event<Boolean>>()
    val previewUrl = MutableLiveData<String>()
    val deleteErrorMessage = MutableLiveData<Event<Int>>()
    val showDownloadEvent = MutableLiveData<Event<Boolean>>()
    var isDownloading: Boolean = false
    val downloadProgress = MutableLiveData<Int>()

    /**
     * Null until a download state is published, so collectors must handle null as "no download
     * yet".
     */
    private val _downloadState = MutableStateFlow<DownloadState?>(null)
    val downloadStateFlow: StateFlow<DownloadState?> = _downloadState.asStateFlow()

    val recommendationProducts = MutableLiveData<StringPair>()

    val localItemLiveData = MutableLiveData<StringPair?>()
    val detailUiModel = MutableLiveData<DetailProductUiModel?>()
    private val _wishlistResult = MutableLiveData<StringPair?>()
    private val _libraryStatus = MutableLiveData<StringPair?>()
    private val _onsiteStatus = MutableLiveData<StringPair?>()
    private val _refreshSignal = RefreshSignal()
    var checkedStatus = false
    private var statusCollectionJob: Job? = null
    /**
     * Starts true, so collectors of isLoadingStateFlow see a loading state before any data
     * arrives.
     */
    private val isLoadingFlow = MutableStateFlow(true)
    val wishlistResult = _wishlistResult
    val libraryStatus = _libraryStatus
    val refreshSignal = _refreshSignal
    val onsiteStatus = _onsiteStatus
    val isLoadingStateFlow = isLoadingFlow.asStateFlow()

    val downloadProgressData = MutableLiveData<TripleValue<Number, Number, String>>()
    val pageSelection = MutableLiveData<StringPair>()
    val bookmarkUpdate = MutableLiveData<StringPair>()
    val highlightUpdate = MutableLiveData<StringPair>()
    val syncStatus = MutableLiveData<StringPair?>()
    private val _smartPinDownloadState = MutableStateFlow<SmartPinDownloadState?>(null)
    val smartPinDownloadState = _smartPinDownloadState.asStateFlow()
    private val _smartPinLocation = MutableStateFlow<Location?>(null)
    val smartPinLocation = _smartPinLocation.asStateFlow()
    val previewFileState = MutableLiveData<StringPair>()
    val offerStatus = MutableLiveData<StringPair?>()
    /**
     * Online detail side of combinedItemFlow; while it stays null, the combined flow emits
     * nothing.
     */
    private val selectedItem = MutableStateFlow<DetailProductUiModel?>(null)
    private var hasLoadedLocal = false
    private var isFirstLoad = false
    private var recommendationSession: PersonalizedRecommendationSession? = null
    /**
     * Default of page 0 with an empty string until getLatestPageSelector replaces it.
     */
    var pageRequest: StringPair = StringPair(0, "")

    // Emits only once both the local item and the online detail are known
    val combinedItemFlow = combine(
        localItemLiveData.asFlow(),
        selectedItem
    ) { localItem, onlineDetail ->
        if (localItem != null && onlineDetail != null) localItem to onlineDetail else null
    }.filterNotNull()


    /**
     * Closes the download dialog by sending a false Event to its observer.
     */
    fun dismissDownloadUi() {
        downloadDialogHidden.value = Event(false)
    }

    val notesLiveData = MutableLiveData<StringPair>()
    val bookmarkLiveData = MutableLiveData<StringPair>()

    /**
     * Switches to Dispatchers.Main so that assigning LiveData.value is valid whichever thread
     * calls this.
     */
    fun dispatchUiEvent(event: UiEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            when (event) {
                is UiEvent.ShowDownloadUI -> {
                    showDownloadEvent.value = Event(event.isPreviewFile)
                }
            }
        }
    }

    /**
     * Collects for as long as the status flow stays open, posting every status to libraryStatus;
     * the returned Job must be cancelled to stop it, or it ends when viewModelScope is cleared.
     */
    private fun checkStatusItemCollection(): Job = viewModelScope.launch(ioDispatcher) {
        statusItemUseCase.getStatusItem(selectedIndex).collect { status ->
            _libraryStatus.postValue(status)
        }
    }

    // Removes bookmarks, highlights/notes and library items left from the previous onsite session
    private suspend fun clearPreviousOnsiteSession() {
        // The three clears run one after another, so each starts only after the previous suspend
        // call returns.
        bookmarkRepository.clearOnsiteData()
        highlightAndNoteRepository.clearOnsiteData()
        itemLibraryRepository.clearOnsiteData()
    }

    /**
     * Publishes the delete-error string resource id and also closes the download dialog; it uses
     * .value, so it must be called on the main thread.
     */
    private fun failedDeleteFile(e: Exception) {
        deleteErrorMessage.value = Event(R.string.error_deleting_file_desc)
        downloadDialogHidden.value = Event(false)
    }

    /**
     * Stores the result in a plain var rather than LiveData, so readers get the new page only
     * after this Job finishes, and no observer is notified.
     */
    private fun getLatestPageSelector(): Job = viewModelScope.launch(ioDispatcher) {
        pageRequest = syncItemReadingUseCase.getLatestPageSelector(selectedIndex)
    }

    /**
     * onResult is invoked on the ioDispatcher thread with whatever the repository returns,
     * including null, so the callback must not touch views directly.
     */
    private fun getLocalDetailProduct(itemId: Int, onResult: (DetailProductUiModel?) -> Unit): Job =
        viewModelScope.launch(ioDispatcher) {
            onResult(productUseCase.getLocalDetailProduct(itemId))
        }

    /**
     * Posts the preview file result for selectedIndex so observers receive it on the main thread.
     */
    private fun getPreviewFileBook(): Job = viewModelScope.launch(ioDispatcher) {
        previewFileState.postValue(previewBookUseCase.getPreviewFile(selectedIndex))
    }

    /**
     * Launched without a dispatcher, so this runs on viewModelScope's main dispatcher and may
     * assign value directly.
     */
    private fun getRecommendationProduct(itemId: String, itemType: ItemType): Job = viewModelScope.launch {
        recommendationProducts.value = recommendationProductUseCase.getRecommendation(itemId, itemType)
    }

    /**
     * The lookup runs on ioDispatcher and is posted, so wishlistResult updates on the main thread
     * later.
     */
    private fun getWishlistById(itemId: Int): Job = viewModelScope.launch(ioDispatcher) {
        _wishlistResult.postValue(wishListRepository.getWishlistById(itemId))
    }

    /**
     * Analytics logging is moved to ioDispatcher so the caller's thread is not blocked by it.
     */
    private fun logViewItemDetail(detail: DetailProductUiModel): Job = viewModelScope.launch(ioDispatcher) {
        firebaseAnalyticsManager.logViewItemDetail(detail)
    }

    /**
     * Returns early when no recommendation session is set, so a wishlist action is tracked only
     * for items reached through a recommendation session.
     */
    private fun trackRecommendationWishlist() {
        val session = recommendationSession ?: return
        recommendationAnalyticsTracker.trackWishlist(selectedIndex, session)
    }

}
