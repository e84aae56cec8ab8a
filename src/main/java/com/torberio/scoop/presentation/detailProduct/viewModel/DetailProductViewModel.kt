/*
 * Backs the product detail screen: it loads one product by a slug taken from saved state, then
 * fetches recommendations, ownership, premium status and wishlist state, and runs the download,
 * preview and library-save flow for that product. Most network calls follow one pattern: check
 * connectivity, collect a repository flow into a collector, post networkError when offline, and on
 * an exception hide the loader and post the message. Results go into private mutable holders that
 * are exposed read-only, and mediator or mapped streams turn the raw response into UI models.
 * itemId starts at 0 and must be set before any item-based call, and the constructor throws if the
 * slug is absent.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.R
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.remote.responses.common.offer.OffersPackage
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.preview.PreviewBookResponse
import com.torberio.scoop.data.repository.detail.DetailProductRepository
import com.torberio.scoop.data.repository.download.DownloadRepository
import com.torberio.scoop.data.repository.library.CollectionLibraryRepository
import com.torberio.scoop.data.utils.enums.filter.FilterOrderBy
import com.torberio.scoop.data.utils.enums.filter.FilterSortBy
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.product.ProductStatusState
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.detail.AuthorUiModel
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.paging.CatalogMapper
import com.torberio.scoop.domain.model.detail.PreviewBook
import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.utils.SecureEncryptor
import unnamed.EbookMetadataProcessor
import com.torberio.scoop.domain.usecase.SyncItemReadingDataUseCase
import com.torberio.scoop.presentation.config.EnvConfig
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.utils.appextensions.LiveEvent
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.getDateNow
import com.torberio.scoop.presentation.utils.utility.connection.InternetConnection
import com.telnetro.core.publication.base.PublicationType
import com.liulishuo.filedownloader.BaseDownloadTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import android.content.Context
import java.io.File
import unnamed.getCurrentDate
import unnamed.toFormattedDate

/**
 * Every dependency is injected. The plain CoroutineScope parameter is used only by
 * getCheckCollection, so that one call is not cancelled when viewModelScope is cleared. The
 * SavedStateHandle is read once, to get the slug.
 */
class DetailProductViewModel @Inject constructor(
    private val repository: DetailProductRepository,
    private val downloadRepository: DownloadRepository,
    private val itemLibraryRepository: ItemLibraryRepository,
    private val collectionLibraryRepository: CollectionLibraryRepository,
    private val userRepository: UserRepository,
    internal val syncItemReadingUseCase: SyncItemReadingDataUseCase,
    internal val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val internalAnalyticsManager: InternalAnalyticsManager,
    internal val userPreferences: UserPreferences,
    private val scope: CoroutineScope,
    internal val app: Application,
    state: SavedStateHandle
) : AndroidViewModel(app) {



    /**
     * Drives the loader: ShowLoading is set synchronously on the main thread before work starts,
     * and HideLoading is posted from background coroutines on failure paths.
     */
    internal val _loadingState = MutableLiveData<LoaderState?>()
    /**
     * Shared error channel: network failures post the exception message, library failures post
     * fixed texts, and showGeneralError posts a staging or production text. productDetailError and
     * productErrorMessage read this same holder.
     */
    internal val _error = MutableLiveData<String>()
    internal val _networkError = MutableLiveData<Boolean>()
    /**
     * The raw detail response. convertDetailToItemLibrary, deleteItemLibrary, saveCategoriesValue
     * and downloadCompleted read it, and productDetail maps it into the UI model.
     */
    internal val _resultProduct = MutableLiveData<DetailProductResponse?>()
    internal val _resultRecommendation = MutableLiveData<MutableList<DetailProductResponse>>()
    /**
     * A public, reassignable var. bookmarkUpdate captures the instance that exists at
     * construction, so replacing it would detach that observer.
     */
    var _wishlistData = MutableLiveData<Boolean>()
    /**
     * LiveEvent-backed wishlist status; wishlistStatus exposes the same instance.
     */
    var _resultWishlistStatus = LiveEvent<String>()
    /**
     * Meta key for the current product's download; downloadProgress rebuilds its metadata each
     * time this changes, and a null key becomes an empty one there.
     */
    var _downloadMetaKey = MutableLiveData<String?>()
    /**
     * Starts true and changes only through setCanGoBackPrevious.
     */
    private val _canGoBackPrevious: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val _selectedOffer = MutableLiveData<OffersPackage>()
    /**
     * Nullable so that "not checked yet" can be told apart from a true or false answer.
     */
    var _canAccessCollectionItem = MutableLiveData<Boolean?>()

    /**
     * Read from saved state under "key_intent_detail_slug" at construction, so a missing slug
     * fails fast with IllegalStateException. fetchProductDetail may replace it later with a
     * non-empty slug.
     */
    private var slugs: String = state["key_intent_detail_slug"] ?: throw IllegalStateException("Slug is null")

    /**
     * Stays 0 until the caller assigns it. Download meta, library delete and lookup, preview
     * fetch, collection check, category save, file paths and the wishlist shortcuts all read it at
     * call time.
     */
    var itemId: Int = 0
    /**
     * Copied into ItemLibrary.isPremium when a downloaded file is saved to the library.
     */
    var isPremiumsActive = false
    var offerPackage = listOf<OffersPackage>()
    var offerPackageId = listOf<Int>()
    var premiumOfferId = listOf<Int>()

    val loadingState: LiveData<LoaderState?> = _loadingState
    val error: LiveData<String> = _error
    val networkError: LiveData<Boolean> = _networkError
    val resultProduct: LiveData<DetailProductResponse?> = _resultProduct
    val resultRecommendation: LiveData<MutableList<DetailProductResponse>> = _resultRecommendation
    val resultWishlistStatus: LiveData<String> = _resultWishlistStatus
    val wishlistData: LiveData<Boolean> = _wishlistData
    val downloadMetaKey: LiveData<String?> = _downloadMetaKey
    val canGoBackPrevious: StateFlow<Boolean> = _canGoBackPrevious.asStateFlow()
    val selectedOffer: LiveData<OffersPackage> = _selectedOffer
    val canAccessCollectionItem: LiveData<Boolean?> = _canAccessCollectionItem
    /**
     * Holds (current, max, status text); getDownloadMetaForCurrentProduct seeds it with 0 of 100.
     */
    private val _progressDownload = MutableLiveData<Triple<Int, Int, String>>()
    /**
     * Each preview response arrives wrapped in an Event, so previewUrl can consume it once.
     */
    internal val _previewFile = MutableLiveData<Event<PreviewBookResponse>>()
    /**
     * Set to Event(true) when the preview can be opened, either because the item is already in the
     * library or through readyToOpenPreviewFile.
     */
    private val _openPreviewFile = MutableLiveData<Event<Boolean>>()
    internal val _syncReadingDataStatus = MutableLiveData<String>()
    /**
     * Filled asynchronously by getLatestPageSelector and stored as recentSelector for full
     * downloads only; it stays "" until that lookup finishes.
     */
    private var latestPageSelector: String = ""
    /**
     * Null means preview availability is not known yet; previewButtonState emits nothing while it
     * is null.
     */
    val allowPreviewBook = MutableStateFlow<Boolean?>(null)
    /**
     * Starts true, so that once allowPreviewBook is known the preview button follows it until
     * setButtonProperties moves the product to a download or read state.
     */
    private val isReadyForPurchase = MutableStateFlow(true)

    /**
     * Holds the bottom-button text and the offer and delete-button visibility. It changes only
     * through setButtonProperties.
     */
    private var _buttonUiState = MutableStateFlow(DetailUiState.DetailUiState())
    val buttonUiState: StateFlow<DetailUiState.DetailUiState> = _buttonUiState.asStateFlow()
    val progressDownload: LiveData<Triple<Int, Int, String>> get() = _progressDownload
    val previewFile: LiveData<Event<PreviewBookResponse>> get() = _previewFile
    val openPreviewFile: LiveData<Event<Boolean>> get() = _openPreviewFile
    val syncReadingDataStatus: LiveData<String> get() = _syncReadingDataStatus

    // Emits only once the preview availability is known
    val previewButtonState: Flow<Boolean> = combine(
        isReadyForPurchase,
        allowPreviewBook
    ) { isReadyForPurchase, allowPreviewBook ->
        allowPreviewBook?.let { isReadyForPurchase && it }
    }.filterNotNull()

    /**
     * Sets the loader with .value, so it must be called on the main thread. The fetch itself runs
     * on IO.
     */
    fun getDetailProduct() {
        _loadingState.value = LoaderState.ShowLoading

        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    // The response is handled by getDetailProductCollector. Only the offline and
                    // exception branches here hide the loader.
                    repository.getDetailProduct(slugs).collect(getDetailProductCollector())
                } else {
                    _loadingState.postValue(LoaderState.HideLoading)
                    _networkError.postValue(true)

                }
            }catch (e: Exception){
                _loadingState.postValue(LoaderState.HideLoading)
                _error.postValue(e.message)
            }
        }
    }

    /**
     * Usually called through getRecommendation. Offline, it posts networkError but leaves the
     * loader as it is.
     */
    fun getRecommendationProduct(filter: CatalogSearchBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    repository.getRecommendationProduct(filter)
                        .collect(getRecommendationProductCollector())
                } else {
                    _networkError.postValue(true)
                }
            } catch (e: Exception) {
                _loadingState.postValue(LoaderState.HideLoading)
                _error.postValue(e.message)
            }
        }
    }

    /**
     * Ownership of single items for the given id is handled by getOwnedSinglesCollector; this
     * method only wraps connectivity and errors.
     */
    fun getOwnedSingles(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    repository.getOwnedSingles(id).collect(getOwnedSinglesCollector())
                } else {
                    _networkError.postValue(true)
                }
            } catch (e: Exception) {
                _loadingState.postValue(LoaderState.HideLoading)
                _error.postValue(e.message)
            }
        }
    }

    /**
     * Premium state is handled by getOwnedPremiumsActiveCollector. Wrapping connectivity and
     * errors follows the same pattern as the other fetches.
     */
    fun getOwnedPremiumsActive() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    repository.getOwnedPremiumsActive()
                        .collect(getOwnedPremiumsActiveCollector())
                } else {
                    _networkError.postValue(true)
                }
            } catch (e: Exception) {
                _loadingState.postValue(LoaderState.HideLoading)
                _error.postValue(e.message)
            }
        }
    }

    /**
     * Returns the Job. A null selector for itemId becomes "", so an item with no saved position
     * stores an empty recentSelector.
     */
    internal fun getLatestPageSelector() = viewModelScope.launch(Dispatchers.IO) {
        latestPageSelector = userRepository.getLatestPageSelectorByItemId(itemId).orEmpty()
    }

    /**
     * Runs on viewModelScope's default dispatcher, not IO, unlike the read calls above. The body
     * normally comes from addWishlistBody.
     */
    fun addWishlist(body: RequestBody) {
        viewModelScope.launch {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    repository.addWishlist(body).collect(addWishlistCollector())
                } else {
                    _networkError.postValue(true)
                }
            } catch (e: Exception) {
                _loadingState.postValue(LoaderState.HideLoading)
                _error.postValue(e.message)
            }
        }
    }

    /**
     * The id parameter shadows the itemId property, so the caller chooses which item is removed;
     * removeFromWishlist passes the property.
     */
    fun deleteWishlistById(itemId: Int) {
        viewModelScope.launch {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    repository.deleteWishlistById(itemId).collect(deleteWishlistByIdCollector())
                } else {
                    _networkError.postValue(true)
                }
            } catch (e: Exception) {
                _loadingState.postValue(LoaderState.HideLoading)
                _error.postValue(e.message)
            }
        }
    }

    /**
     * itemId is passed on to the collector as well as the request. Failures, which are caught as
     * Throwable, post neither error nor loader changes, so wishlist state silently stays as it
     * was.
     */
    fun getWishlistById(itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    repository.getWishlistById(itemId).collect(getWishlistByIdCollector(itemId))
                } else {
                    _networkError.postValue(true)
                }
            } catch (e: Throwable) {
                // failures are ignored here
            }
        }
    }

    /**
     * Touches LiveData with .value before launching, so it must run on the main thread. The
     * progress starts at 0 of 100 with a preparing text.
     */
    fun getDownloadMetaForCurrentProduct() {
        _loadingState.value = LoaderState.ShowLoading
        _progressDownload.value = Triple(0, 100, "Menyiapkan file...")
        viewModelScope.launch {
            try {
                if (InternetConnection.hasInternetConnection(app)) {
                    // The collector receives this coroutine's scope, so any follow-up work it
                    // launches belongs to this request.
                    downloadRepository.getMetaKey(itemId.toInt())
                        .collect(getDownloadMetaCollector(this))
                } else {
                    _loadingState.postValue(LoaderState.HideLoading)
                    _networkError.postValue(true)
                }
            } catch (e: Exception) {
                _loadingState.postValue(LoaderState.HideLoading)
                _error.postValue(e.message)
            }

        }
    }

    /**
     * Writes on IO and returns at once; a failed write posts a fixed message to error and never
     * reaches the caller.
     */
    fun saveItemToLibrary(itemLibrary: ItemLibrary) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                itemLibraryRepository.saveItemLibrary(itemLibrary)
            } catch (e: Exception) {
                _error.postValue("Failed to saving item library")
            }
        }
    }

    /**
     * Looks only at the first account returned for userId. singleOrNull yields null when the item
     * appears zero times or more than once, so duplicate entries leave the button unchanged.
     */
    internal fun getAccountWithItemLibrary(userId: Int, itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val accountWithItemLibrary = repository.readAccountWithItemLibrary(userId)
                if (accountWithItemLibrary.isNotEmpty()) {
                    accountWithItemLibrary.first().books.singleOrNull {
                        it.itemId == itemId
                    }?.let {
                        // A preview-only library entry keeps the current state, so only a full
                        // download switches the button to Read.
                        if (!it.isPreviewFile) setButtonProperties(ProductStatusState.ReadyForReadBook)
                    }
                }
            } catch (e: Exception) {
                _error.postValue("Failed to read item library")
            }
        }
    }

    /**
     * Any library entry for itemId, preview or full, counts as present and opens the local file
     * directly. Only when there is no entry, or more than one, is the preview fetched from the
     * network.
     */
    fun checkPreviewFile() = viewModelScope.launch(Dispatchers.IO) {
        _loadingState.postValue(LoaderState.ShowLoading)
        try {
            val userId = userRepository.getUserId()
            val accountWithItemLibrary = repository.readAccountWithItemLibrary(userId)
            // A missing account gives null here, which leads to the network preview path.
            val filterBook = accountWithItemLibrary.firstOrNull()?.run {
                books.singleOrNull { it.itemId == itemId }
            }

            if (filterBook != null) {
                _openPreviewFile.postValue(Event(true))
                _loadingState.postValue(LoaderState.HideLoading)
            } else {
                // The loader stays shown; getPreviewFileBook hides it on its own exception path.
                getPreviewFileBook()
            }
        } catch (e: Exception) {
            _loadingState.postValue(LoaderState.HideLoading)
            _error.postValue("Failed to read preview file")
        }
    }

    /**
     * The button is reset to ReadyForDownload both on success and on failure, so after a delete
     * attempt the screen always offers a new download.
     */
    fun deleteItemLibrary() {
        _loadingState.value = LoaderState.ShowLoading
        viewModelScope.launch(Dispatchers.IO) {
            try {
                itemLibraryRepository.deleteSingleItemLibrary(itemId)
                setButtonProperties(ProductStatusState.ReadyForDownload)
                _loadingState.postValue(LoaderState.HideLoading)
                // The delete analytics event is sent only when the detail has loaded, because it
                // needs the product name.
                _resultProduct.value?.let {
                    firebaseAnalyticsManager.sendAnalyticsDeleteDownloadedItem(
                        itemId.toString(),
                        it.name,
                        userPreferences.getEmail(),
                        getDateNow()
                    )
                }
            } catch (e: Exception) {
                _error.postValue("Failed to delete item library: ${e.message}")
                setButtonProperties(ProductStatusState.ReadyForDownload)
                _loadingState.postValue(LoaderState.HideLoading)
            }
        }
    }

    /**
     * Requests page 1 with 24 items in the given category, newest publish date first, with an
     * empty query.
     */
    internal fun getRecommendation(category: String) {
        val body = CatalogSearchBody(
            filters = listOf(
                SearchFilter(
                    categorySlug = category
                )
            ),
            limit = 24,
            orderBy = FilterOrderBy.DESC.orderBy,
            page = 1,
            query = emptyString(),
            sortBy = FilterSortBy.PUBLISH_DATE.sortBy
        )
        // Posts the results through the same recommendation path as a direct call.
        getRecommendationProduct(body)
    }

    /**
     * Builds a JSON body with the single field "itemID"; for example, 12 gives {"itemID":12} with
     * a UTF-8 JSON media type.
     */
    fun addWishlistBody(itemId: Int): RequestBody {
        val jsonObject = JSONObject()
        jsonObject.put("itemID", itemId)
        return jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }



    /**
     * Launches on viewModelScope's main dispatcher so .value can be set, which lets download
     * callbacks on other threads call this.
     */
    fun updateProgressDownload(currentProgress: Int, maxProgress: Int, status: String) = viewModelScope.launch {
        _progressDownload.value = Triple(currentProgress, maxProgress, status)
    }

    /**
     * A when expression without an else must be exhaustive, so these three branches are all of
     * ProductStatusState. Each branch copies the current UI state and changes only three fields.
     */
    fun setButtonProperties(status: ProductStatusState) {
        _buttonUiState.update {
            when (status) {
                ProductStatusState.ReadyForPurchase -> it.copy(
                    bottomButtonText = R.string.text_buy_now,
                    isVisibleOffers = true,
                    isDeleteButtonVisible = false
                )
                ProductStatusState.ReadyForDownload -> it.copy(
                    bottomButtonText = R.string.text_btn_download,
                    isVisibleOffers = false,
                    isDeleteButtonVisible = false
                )
                // The delete button shows only in the Read state, so notesLiveData is true exactly
                // here.
                ProductStatusState.ReadyForReadBook -> it.copy(
                    bottomButtonText = R.string.text_btn_read,
                    isVisibleOffers = false,
                    isDeleteButtonVisible = true
                )
            }
        }

        // Set the ready for purchase state
        isReadyForPurchase.update {
            // Only ReadyForPurchase keeps this true. In any other state previewButtonState emits
            // false, even when a preview exists.
            when (status) {
                ProductStatusState.ReadyForPurchase -> true
                else -> false
            }
        }
    }

    /**
     * Private and started only from checkPreviewFile. The collector receives this coroutine's
     * scope.
     */
    private fun getPreviewFileBook() = viewModelScope.launch(Dispatchers.IO) {
        try {
            repository.getPreviewBook(itemId).collect(getPreviewFileBookCollector(this))
        } catch (e: Exception) {
            // Hides the loader after queueing the error, because that path is otherwise left
            // showing.
            showGeneralError(e.message)
            _loadingState.postValue(LoaderState.HideLoading)
        }
    }

    /**
     * postValue, since the coroutine runs on IO.
     */
    fun readyToOpenPreviewFile() = viewModelScope.launch(Dispatchers.IO) {
        _openPreviewFile.postValue(Event(true))
    }

    /**
     * On staging the caller's text is shown, and a null text becomes "". Otherwise errorProd is
     * shown, which defaults to GENERA_FAILED. Launching on the main scope allows the .value
     * assignment from any thread.
     */
    internal fun showGeneralError(
        errorStg: String?,
        errorProd: String = GENERA_FAILED
    ) = viewModelScope.launch {
        _error.value = if (EnvConfig.isStaging) errorStg ?: "" else errorProd
    }

    /**
     * Builds the library record for a finished download from the loaded detail and the download
     * task. Previews store an empty recentSelector, so they never carry a reading position.
     */
    fun convertDetailToItemLibrary(
        detail: DetailProductResponse,
        task: BaseDownloadTask,
        metaKey: String,
        isPreviewFile: Boolean
    ) = ItemLibrary(
        itemId = detail.id.toInt(),
        brandId = detail.brandId,
        editionCode = detail.editionCode,
        name = detail.name,
        fileType = when (detail.format) {
            // format must equal the lowercased PDF or EPUB value exactly; anything else, including
            // another letter case, throws IllegalStateException, and in downloadCompleted that
            // reaches onError.
            PublicationType.PDF.value.lowercase() -> 1
            PublicationType.EPUB.value.lowercase() -> 2
            else -> throw IllegalStateException("Unknown file type")
        },
        filePath = task.path,
        image = detail.imageHighRes,
        downloadId = task.id,
        createdAt = getCurrentDate(),
        metaKey = metaKey,
        userId = userPreferences.getUserId(),
        isPremium = isPremiumsActive,
        itemType = detail.type,
        issueNumber = detail.issueNumber,
        slug = detail.slug,
        thumbnail = detail.imageNormal,
        isComicOrManga = isComicOrManga(detail.category),
        recentSelector = if(isPreviewFile) "" else latestPageSelector,
        categoriesSlug = detail.categorySlug,
        isPreviewFile = isPreviewFile
    )

    /**
     * Matches by case-insensitive substring: "Manga Shonen" and "Comics & Graphic Novels" both
     * match, but "Comics" alone does not.
     */
    private fun isComicOrManga(category: String) =
        category.contains("manga", ignoreCase = true)
                || category.contains("comics & graphic novels", ignoreCase = true)


    /**
     * Sets .value directly, so the caller must be on the main thread.
     */
    fun setLoadingState(state: LoaderState) {
        _loadingState.value = state
    }

    /**
     * A null detail gives an offer with zero prices and offerId 0. Point prices are always 0, and
     * the offer type is always 1 (single item).
     */
    fun singleItemOffer(productDetail: DetailProductResponse?) = OffersPackage(
        discountPriceIdr = productDetail?.discountPriceIdr ?: 0.0,
        discountPricePoint = .0,
        discountPriceUsd = productDetail?.discountPriceUsd ?: 0.0,
        offerId = productDetail?.offerId ?: 0,
        offerName = app.getString(R.string.text_single_item),
        priceIdr = productDetail?.priceIdr ?: 0.0,
        pricePoint = .0,
        priceUsd = productDetail?.priceUsd ?: 0.0,
        offerTypeId = 1
    )

    /**
     * Logs analytics on every call, including when the same offer is picked again.
     */
    fun setSelectedOffer(value: OffersPackage) {
        _selectedOffer.value = value
        firebaseAnalyticsManager.sendAnalyticsOfferSelected(
            offerId = value.offerId,
            offerName = value.offerName
        )
    }

    /**
     * Both true and false are written as given, with no check of the current value.
     */
    fun setCanGoBackPrevious(value: Boolean) {
        _canGoBackPrevious.value = value
    }

    /**
     * No connectivity check and no try/catch here, unlike the other fetches. The collector runs in
     * the injected scope, so it continues after the view model is cleared.
     */
    fun getCheckCollection() {
        _loadingState.value = LoaderState.ShowLoading
        scope.launch {
            collectionLibraryRepository.getCheckCollectionLibrary(itemId.toInt())
                .collect(getCheckCollectionCollector())
        }
    }

    /**
     * Fills categoriesSlug only for a stored item whose slug is empty. The value comes from the
     * loaded detail, or "" if none has loaded.
     */
    internal fun saveCategoriesValue() = viewModelScope.launch(Dispatchers.IO) {
        itemLibraryRepository.getSingleItemLibrary(itemId).let { item ->
            if (item?.categoriesSlug?.isEmpty().orFalse()) {
                itemLibraryRepository.saveCategoriesValue(
                    categoriesSlug = resultProduct.value?.categorySlug ?: "",
                    itemId = itemId
                )
            }
        }
    }


    /**
     * Logged on IO; it returns the Job, and the call needs no other state.
     */
    fun logsInternalAnalyticsDownload(itemId: Int, downloadStatus: String) = viewModelScope.launch(
        Dispatchers.IO) {
            internalAnalyticsManager.logDownloads(itemId, downloadStatus)
    }

    /**
     * The outer launch only starts updateReadingProgressTask on a new IO CoroutineScope receiver,
     * and passes this view model in. The new scope is not tied to viewModelScope.
     */
    fun updateReadingProgress(itemIdResult: Int?) = viewModelScope.launch(Dispatchers.IO) {
        CoroutineScope(Dispatchers.IO).updateReadingProgressTask(itemIdResult, this@DetailProductViewModel)
    }

    /**
     * A suspend call, so the caller supplies the coroutine; the item id is passed explicitly
     * rather than read from the property.
     */
    suspend fun retrieveItemLibrary(itemId: Int) = itemLibraryRepository.getSingleItemLibrary(itemId)


    // Members read by DetailProductActivity, built on the state above.
    var personalizedSession: PersonalizedRecommendationSession? = null
    /**
     * Null until a download completes; DownloadEvent.Start clears it again. While null,
     * currentFileType falls back to the product format.
     */
    var metaFileType: MetaFileType? = null
    var downloadStartTime: Long = 0L
    /**
     * Set from each DownloadEvent.Start.
     */
    var isPreviewDownload = false

    /**
     * Re-maps each non-null response. A null response is skipped, so the last UI model stays on
     * screen.
     */
    val productDetail = MediatorLiveData<DetailProductUiModel>().apply {
        addSource(_resultProduct) { response -> response?.let { value = it.toUiModel() } }
    }
    val productDetailError: LiveData<String> = _error
    val selectedIndex = MutableLiveData<DetailProductUiModel.OfferPackageUiModel>()
    /**
     * True only while ShowLoading; a null state and HideLoading both map to false.
     */
    val onsiteStatusPublic: LiveData<Boolean> = _loadingState.map { it == LoaderState.ShowLoading }
    /**
     * Mirrors the delete-button flag, so it is true only in the ReadyForReadBook state.
     */
    val notesLiveData: LiveData<Boolean> = buttonUiState.asLiveData().map { it.isDeleteButtonVisible }
    val bookmarkUpdate: LiveData<Boolean> = _wishlistData
    val wishlistResultPublic = MutableLiveData<Boolean>()
    val wishlistStatus: LiveData<String> = _resultWishlistStatus
    /**
     * toList hands observers a fresh read-only copy, so they cannot change the stored mutable
     * list.
     */
    val recommendationProducts: LiveData<List<DetailProductResponse>> = _resultRecommendation.map { it.toList() }
    /**
     * Consumes each preview event once, so a second delivery of the same Event sets nothing. A
     * missing key or URL becomes "".
     */
    val previewUrl = MediatorLiveData<PreviewBook>().apply {
        addSource(_previewFile) { event ->
            event.getContentIfNotHandled()?.let {
                value = PreviewBook(MetaFileType.getType(it.fileType), it.key.orEmpty(), it.url.orEmpty())
            }
        }
    }
    /**
     * Consumes each open event. previewFileState below only peeks, so it still sees the value
     * after this source has handled it.
     */
    val openBookEvent = MediatorLiveData<Boolean>().apply {
        addSource(openPreviewFile) { event -> event.getContentIfNotHandled()?.let { value = it } }
    }
    /**
     * peekContent does not mark the event as handled, so this stream re-emits even an already
     * consumed event.
     */
    val previewFileState: LiveData<Boolean> = openPreviewFile.map { it.peekContent() }
    /**
     * The meta key fetched for the current product, as the metadata that its file downloads with:
     * the file's URL is the meta request's URL without its last segment. Key and URL are held
     * scrambled, as the download code unscrambles them.
     */
    val downloadProgress: LiveData<EbookMetadata> = _downloadMetaKey.map { key ->
        EbookMetadata(
            SecureEncryptor.nativeScramble(key.orEmpty()),
            currentFileType(),
            SecureEncryptor.nativeScramble(EbookMetadataProcessor.downloadUrl(itemId))
        )
    }
    /**
     * Written only as false in the code shown, through dismissDownloadUi.
     */
    val downloadDialogHidden = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id, set when deleting the downloaded folder throws.
     */
    val deleteErrorMessage = MutableLiveData<Int>()
    /**
     * Set to the current millis on each download start.
     */
    val startTime = MutableLiveData<Long>()
    val refreshSignalPublic = MutableLiveData<Unit>()
    val checkoutEvent = MutableLiveData<Unit>()
    val shareEvent = LiveEvent<DetailProductUiModel>()
    val highlightUpdate = MutableLiveData<Boolean>()
    val syncStatus = MutableLiveData<Boolean>()
    val pageSelection = MutableLiveData<PreviewBook>()
    val smartPinDownloadState = MutableLiveData<Boolean>()
    /**
     * Starts null, meaning no smart pin error yet.
     */
    val smartPinDownloadError = MutableStateFlow<String?>(null)
    /**
     * Reads the current error once, and gives "" if none has been posted.
     */
    val productErrorMessage: String get() = _error.value.orEmpty()
    /**
     * Created at construction from the application context.
     */
    val dsAdult = AdultWarningStore(app)

    /**
     * Has a single case, so the when in onDownloadEvent needs no else.
     */
    sealed class DownloadEvent {
        data class Start(val isPreviewFile: Boolean) : DownloadEvent()
    }

    /** A new slug replaces the one from the saved state before the detail is fetched. */
    fun fetchProductDetail(slug: String) {
        // An empty slug keeps the current one and simply reloads it.
        if (slug.isNotEmpty()) slugs = slug
        getDetailProduct()
    }

    fun fetchPreview() = checkPreviewFile()

    fun addToWishlist() = addWishlist(addWishlistBody(itemId))

    fun removeFromWishlist() = deleteWishlistById(itemId)

    /**
     * Resetting metaFileType makes file paths follow the product format until the new download
     * completes. startTime is set with .value, so this must run on the main thread.
     */
    fun onDownloadEvent(event: DownloadEvent) {
        when (event) {
            is DownloadEvent.Start -> {
                metaFileType = null
                isPreviewDownload = event.isPreviewFile
                startTime.value = System.currentTimeMillis()
            }
        }
    }

    fun dismissDownloadUi() {
        // Sets the flag to false, whatever it held before.
        downloadDialogHidden.value = false
    }

    /** The downloaded file of an item: "<filesDir>.scoop_android/<itemId>/<itemId>[-preview].<type>". */
    fun getFilePath(itemId: Int, fileType: MetaFileType, isPreviewFile: Boolean): String =
        app.filesDir.absolutePath + ".scoop_android/" + itemId + "/" + itemId +
            (if (isPreviewFile) "-preview" else "") + "." + fileType.type

    /**
     * The order is the type of the last completed download, then the loaded product's format, then
     * PDF. For example, with no download yet and an EPUB product, EPUB is used.
     */
    private fun currentFileType() = metaFileType ?: productDetail.value?.format ?: MetaFileType.PDF

    fun getPreviewFilePath() = getFilePath(itemId, currentFileType(), true)

    fun getProductFilePath() = getFilePath(itemId, currentFileType(), false)

    /**
     * Smart pin content resolves to the same path as the full product file.
     */
    fun getSmartPinFilePath() = getFilePath(itemId, currentFileType(), false)

    /** Removes the downloaded file, then the library entry (which resets the button). */
    fun deleteResource() {
        // Deletes the parent folder of the full file, so the full and preview files of this item
        // go together. An exception shows a delete error and hides the download UI.
        try {
            File(getProductFilePath()).parentFile?.deleteRecursively()
        } catch (e: Exception) {
            deleteErrorMessage.value = R.string.error_deleting_file_desc
            dismissDownloadUi()
        }
        // Runs even after a file-deletion error, so the library entry and the button are reset
        // either way.
        deleteItemLibrary()
    }

    /** Hands the loaded detail to the activity, which shows the share sheet; ignored before the detail loads. */
    fun shareProduct() {
        productDetail.value?.let { shareEvent.value = it }
    }

    /** The download meta gives the key and file type of the product file. */
    fun downloadSmartPinContent() = getDownloadMetaForCurrentProduct()

    fun trackAbandonedProduct() {
        // Nothing is logged before the detail has loaded.
        val product = productDetail.value ?: return
        firebaseAnalyticsManager.logEvent("detail_abandoned", "item_id" to product.itemId, "item_name" to product.name)
    }

    /**
     * Always logs the status "started" for the current itemId.
     */
    fun trackProductDownloaded() = logsInternalAnalyticsDownload(itemId, "started")

    /**
     * Smart pin downloads show no bottom sheet. Their state shows while bytes are still arriving
     * and is posted only when it changes.
     */
    fun updateSmartPinProgress(downloadedBytes: Long, totalBytes: Long) {
        // 500 of 1000 bytes gives true, 1000 of 1000 gives false, and an unknown total of 0 gives
        // false.
        val isDownloading = totalBytes > 0 && downloadedBytes < totalBytes
        // Comparing with the current value avoids posting the same state on every progress tick.
        if (smartPinDownloadState.value != isDownloading) smartPinDownloadState.postValue(isDownloading)
    }

    /**
     * An extracted download: a full file is saved to the library with its meta key and the button
     * turns to Read, then onSuccess runs. A failure while saving goes to onError instead.
     */
    fun downloadCompleted(
        metaFile: DetailProductUiModel,
        metaFileType: MetaFileType,
        downloadTask: BaseDownloadTask,
        isPreview: Boolean,
        isSmartPinSession: Boolean,
        metaKey: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Exceptions thrown while the record is built or the state is updated go to onError and
        // skip onSuccess.
        try {
            // Stored first, so later file-path calls use the type that was actually downloaded.
            this.metaFileType = metaFileType
            val detail = _resultProduct.value
            // The library record is saved only when the loaded detail is the downloaded item.
            // Without a match the save is skipped, but the button still turns to Read.
            if (detail != null && detail.id.toInt() == metaFile.itemId) {
                // The database write runs asynchronously in saveItemToLibrary; a failure there is
                // posted to error and does not reach onError.
                saveItemToLibrary(convertDetailToItemLibrary(detail, downloadTask, metaKey, isPreview))
            }
            // A preview download leaves the button as it was.
            if (!isPreview) setButtonProperties(ProductStatusState.ReadyForReadBook)
            // Assigned with .value, so this method must be called on the main thread.
            if (isSmartPinSession) smartPinDownloadState.value = false
        } catch (e: Exception) {
            onError(e)
            return
        }
        // Runs only when no exception was thrown above.
        onSuccess()
    }

    fun logFileError(title: String, description: String) {
        // An empty description shows just the title. "Open failed" with "corrupt" gives "Open
        // failed: corrupt".
        _error.postValue(if (description.isEmpty()) title else "$title: $description")
    }

    /** Whether the adult-content warning still shows; it is recorded once it has been shown. */
    class AdultWarningStore(context: Context) {
        /**
         * Private preferences file "detail_product", shared by every instance created with the
         * same context.
         */
        private val prefs = context.getSharedPreferences("detail_product", Context.MODE_PRIVATE)
        /**
         * Defaults to true, so the warning shows until setAdultWarningShown has run once.
         */
        fun isAdultWarningEnabled(): Boolean = prefs.getBoolean(KEY_SHOW_ADULT_DIALOG, true)
        fun setAdultWarningShown() {
            // apply writes asynchronously, and the new value is readable from prefs at once.
            prefs.edit().putBoolean(KEY_SHOW_ADULT_DIALOG, false).apply()
        }
        private companion object {
            const val KEY_SHOW_ADULT_DIALOG = "showAdultContentDialog"
        }
    }

    /**
     * Builds the screen model from the response. Each offer's price and discount are passed to the
     * catalog helpers for display prices, percentage and discount flag.
     */
    private fun DetailProductResponse.toUiModel(): DetailProductUiModel {
        val type = ItemType.getType(this.type)
        // The single item's offer comes first, except for a newspaper.
        val packages = if (type != ItemType.NEWSPAPER) listOf(singleItemOffer(this)) + offersPackage.orEmpty() else offersPackage.orEmpty()
        // IDR prices only: the raw price and discount are kept beside the mapped display values.
        val offers = packages.map { pkg ->
            val price = pkg.priceIdr
            val discount = pkg.discountPriceIdr
            DetailProductUiModel.OfferPackageUiModel(
                offerId = pkg.offerId,
                offerName = pkg.offerName,
                offerTypeId = pkg.offerTypeId,
                priceIdr = mapCatalogPrice(price, discount),
                discountPriceIdr = mapCatalogDiscountPrice(price, discount),
                price = price,
                discountPrice = discount,
                discountPercentage = mapDiscountPercentage(price, discount),
                hasDiscount = hasDiscount(price, discount)
            )
        }
        // A null author list and null names or slugs become empty values instead of failing.
        val authorList = authors.orEmpty().map { AuthorUiModel(it.name.orEmpty(), it.slug.orEmpty()) }
        // Fallbacks in this model: a null itemId becomes 0, a null adult flag and a null audio
        // summary become false, isBackDate is always false, and preview availability comes from a
        // non-empty preview list.
        return DetailProductUiModel(
            author = AuthorUiModel(author, authorSlug),
            authors = authorList.ifEmpty { listOf(AuthorUiModel(author, authorSlug)) },
            buffets = buffets.orEmpty(),
            brand = brand,
            brandId = brandId,
            brandSlug = brandSlug,
            category = category,
            categorySlug = categorySlug,
            description = description,
            discountPriceIdr = discountPriceIdr,
            editionCode = editionCode,
            format = MetaFileType.getType(format.lowercase()),
            id = id,
            imageHighRes = imageHighRes,
            imageNormal = imageNormal,
            issueNumber = issueNumber,
            itemId = itemId ?: 0,
            language = language,
            languageName = language,
            name = name,
            offerId = offerId,
            offersPackage = offers,
            pages = pages.toString(),
            previews = preview,
            priceIdr = priceIdr,
            publishDate = toFormattedDate(publishDate).orEmpty(),
            slug = slug,
            itemType = type,
            vendor = vendor,
            vendorSlug = vendorSlug,
            productUrl = CatalogMapper.getDomainProductUrl(name, slug, this.type, brandSlug),
            isComicOrManga = isComicOrManga(category),
            allowPreviewBook = preview.isNotEmpty(),
            isBackDate = false,
            isAdultContent = isAdultContent ?: false,
            audioSummary = DetailProductUiModel.AudioSummary(audioSummary?.available ?: false)
        )
    }

    /**
     * ITEM_ID holds the same key that addWishlistBody writes as a literal. GENERA_FAILED is the
     * production text showGeneralError uses when no other is given.
     */
    companion object {
        const val ITEM_ID = "itemID"
        const val GENERA_FAILED = "Gagal Memuat Data"
    }
}
