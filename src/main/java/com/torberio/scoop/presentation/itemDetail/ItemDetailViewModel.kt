/*
 * Backs an item detail screen: it loads one item, turns its price offer into display strings,
 * works out a product status (buy, read, download, purchasing and so on) and maps that status to
 * the main button's text and enabled state. requestItemDetail is the entry point. On success it
 * sets _detail on the main thread, then runs the purchase-status check, the two carousel requests
 * and the detail analytics. The Detail object in _detail is shared state: productStatus,
 * selectedOffer and ownedType are changed in place on it, and the object is handed to the purchase
 * manager. onCreate must run first so that download and transaction callbacks reach this instance,
 * and a purchase needs setSelectedOffer, or the free-item path, before checkout.
 */
package com.torberio.scoop.presentation.itemDetail

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.default
import com.torberio.scoop.application.format
import com.torberio.scoop.component.EcommerceAnalyticsUtil
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.remote.model.content.Store
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.data.remote.model.item.StoreItem
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionResponse
import com.torberio.scoop.data.remote.model.payment.ListPaymentGateway
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.data.remote.model.payment.OrderLine
import com.torberio.scoop.data.remote.model.payment.PaymentGateway
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.data.repository.ItemRepository
import com.torberio.scoop.data.repository.PurchaseRepository
import com.torberio.scoop.listener.DownloaderListener
import com.torberio.scoop.manager.BuffetManager
import com.torberio.scoop.manager.DownloadProgressRepository
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.manager.PointManager
import com.torberio.scoop.manager.PurchaseManager
import com.torberio.scoop.manager.ReaderManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.manager.payment.TransactionListener
import com.torberio.scoop.util.DescriptionHelper
import com.torberio.scoop.util.PaymentGateways
import com.torberio.scoop.util.data.Formatter
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.Locale
import javax.inject.Inject

/**
 * Built by constructor injection. Besides exposing LiveData to the screen, it acts as the purchase
 * manager's download and transaction listener, so those callbacks drive the same button LiveData
 * that the detail load sets.
 */
class ItemDetailViewModel @Inject constructor(
        private val itemRepository: ItemRepository,
        private val purchaseRepository: PurchaseRepository,
        private val buffetManager: BuffetManager,
        private val tokenManager: TokenManager,
        private val purchaseManager: PurchaseManager,
        private val libraryItemManager: LibraryItemManager,
        private val readerManager: ReaderManager,
        private val descriptionHelper: DescriptionHelper,
        private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
        private val pointManager: PointManager

) : ViewModel(), LifecycleObserver, DownloaderListener, TransactionListener{

    /**
     * Handles to coroutines launched on GlobalScope. GlobalScope does not tie them to the
     * ViewModel, so these handles are what let onCleared cancel them.
     */
    private var jobItemDetail: Job? = null
    private var jobOwnedItems: Job? = null
    private var jobPreviousIssues: Job? = null
    private var jobRecommendationItems: Job? = null
    private var jobPaymentGateways: Job? = null

    /**
     * Starts as true so the screen shows progress before requestItemDetail posts any state.
     */
    private val _isShowLoading = MutableLiveData<Boolean>().default(true)
    private val _isShowNoConnectionView = MutableLiveData<Boolean>().default(false)
    private val _detail = MutableLiveData<Detail>()
    private val _isFreeItem = MutableLiveData<Boolean>().default(false)
    private val _isDiscount = MutableLiveData<Boolean>()
    private val _isButtonEnabled = MutableLiveData<Boolean>().default(true)
    /**
     * Holds a string resource id, not text. It shows the buy label until setButtonProperties posts
     * a label for the derived status.
     */
    private val _buttonText = MutableLiveData<Int>().default(R.string.detail_button_buy_text)
    /**
     * A network failure is reported in one of two ways: as a resource id when an exception occurs,
     * or as the server's user message when the API returns an error. Both have defaults, so
     * observers always receive a value.
     */
    private val _errorNetworkMessageRes = MutableLiveData<Int>().default(R.string.scoop_dialog_no_connection)
    private val _errorNetworkMessage = MutableLiveData<String>().default("")
    private val _errorMessageRes = MutableLiveData<Int>()
    private val _errorMessage = MutableLiveData<String>()
    private val _redirectUrl = MutableLiveData<String>()
    private val _confirmUrl = MutableLiveData<String>()
    /**
     * A SpannableString because getNormalPrice strikes through the original price.
     */
    private val _normalPrice = MutableLiveData<SpannableString>()
    private val _finalPrice = MutableLiveData<String>()
    private val _offerName = MutableLiveData<String>()
    /**
     * Receives null when the request fails or answers 204; receives an empty list when a
     * successful body has no items.
     */
    private val _previousIssues = MutableLiveData<StoreItem>()
    private val _recommendationItems = MutableLiveData<StoreItem>()
    private val _paymentGateways = MutableLiveData<List<PaymentGateway>>()
    private val _displayOffers = MutableLiveData<List<Offers>>()

    val isShowLoading: LiveData<Boolean> = _isShowLoading
    val isShowNoConnectionView: LiveData<Boolean> = _isShowNoConnectionView
    val detail: LiveData<Detail> = _detail
    /**
     * Each of these is recomputed through descriptionHelper whenever _detail changes. A mapped
     * LiveData only computes while it has an observer.
     */
    val authors = _detail.map { descriptionHelper.getAuthors(it) }
    val authorLabel = _detail.map { descriptionHelper.getAuthorsLabel(it) }
    val language = _detail.map { descriptionHelper.getLanguage(it) }
    val countries = _detail.map { descriptionHelper.getCountries(it) }
    val pageCount = _detail.map { descriptionHelper.getPageCount(it) }
    val isFreeItem: LiveData<Boolean> = _isFreeItem
    val isDiscount: LiveData<Boolean> = _isDiscount
    val isButtonEnabled: LiveData<Boolean> = _isButtonEnabled
    val buttonText: LiveData<Int> = _buttonText
    val errorNetworkMessageRes: LiveData<Int> = _errorNetworkMessageRes
    val errorNetworkMessage: LiveData<String> = _errorNetworkMessage
    val errorMessageRes: LiveData<Int> = _errorMessageRes
    val errorMessage: LiveData<String> = _errorMessage
    val redirectUrl: LiveData<String> = _redirectUrl
    val confirmUrl: LiveData<String> = _confirmUrl
    val normalPrice: LiveData<SpannableString> = _normalPrice
    val finalPrice: LiveData<String> = _finalPrice
    val offerName: LiveData<String> = _offerName
    val previousIssues: LiveData<StoreItem> = _previousIssues
    val recommendationItems: LiveData<StoreItem> = _recommendationItems
    val paymentGateways: LiveData<List<PaymentGateway>> = _paymentGateways
    val displayOffers: LiveData<List<Offers>> = _displayOffers

    /**
     * Set only by onConfirmExternalPage; nothing in this class reads it.
     */
    var successUrl: String = ""
    /**
     * Public and mutable. It is set to true only by onTransactionPending, using setValue, so that
     * call must happen on the main thread.
     */
    var onPendingTransaction = MutableLiveData<Boolean>().default(false)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        // Registered on create, before any purchase or download can start, so every later callback
        // for this screen lands in the overrides below.
        purchaseManager.setDownloaderListener(this)
        purchaseManager.setTransactionListener(this)
    }

    /**
     * Recomputes product status and button state each time the screen becomes visible again.
     * Before the first successful load there is nothing to check, and requestItemDetail runs the
     * same check itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        //requestUserPurchaseData jika detail sudah diload
        if (_detail.value != null) requestUserPurchaseData()
    }

    /**
     * The id and the href are passed through to the repository unchanged. The defaults 0 and ""
     * mean "not given". Loading is shown before the coroutine starts, and each response branch
     * below hides it again.
     */
    fun requestItemDetail(id: Long = 0L, href: String = ""){
        updateRequestState(isShowLoading = true)
        jobItemDetail = GlobalScope.launch {
            val response  = itemRepository.requestItemDetail(id, href)
            if (response is ResponseApi.Success<*>){
                // A success with a null body leaves detail null. The later steps then fall back to
                // id 0L and empty values.
                val detail = (response.data as Response<*>).body() as Detail?
                Log.d("responseDetail", GsonBuilder().setPrettyPrinting().create().toJson((response.data as Response<*>).body()))
                Log.d("responseDetailStatus", GsonBuilder().setPrettyPrinting().create().toJson(((response.data as Response<*>).body() as Detail?)?.productStatus))

                // The price LiveData are posted only when the item has a displayPrice. Otherwise
                // they keep their previous values.
                detail?.displayPrice?.let {offers ->
                    val isFree = (!offers.discountPriceIDR.isNullOrBlank() && offers.discountPriceIDR!!.toDouble() == 0.0) || offers.isFree
                    _isFreeItem.postValue(isFree)
                    // A discount is shown only when a discount price exists and isDiscount is
                    // exactly true; a null flag counts as no discount.
                    _isDiscount.postValue(!offers.discountPriceIDR.isNullOrBlank() && offers.isDiscount == true)
                    _offerName.postValue(offers.offerName)
                    _normalPrice.postValue(getNormalPrice(offers))
                    // Free items post an empty final price instead of a formatted "Rp" amount.
                    _finalPrice.postValue(when {
                        isFree -> ""
                        else -> getFormattedFinalPrice(offers)
                    })
                }

                // Purchase data, carousels and analytics are requested only after a successful
                // detail load.
                // Set on the main thread before the follow-ups below, which read it at once.
                withContext(Dispatchers.Main) { _detail.value = detail }
                //sync point user
                pointManager.syncPoints()
                // These follow-ups run in order inside this coroutine. requestUserPurchaseData
                // blocks until the owned-items check has joined, so the button state is settled
                // before the carousels launch their own coroutines and before the detail analytics
                // are sent.
                requestUserPurchaseData()
                requestPreviousIssues()
                requestRecommendationItems()
                sendAnalyticsActionDetail()

            } else if (response is ResponseApi.Error<*>){
                // updateRequestState clears every flag it is not given, so this call also hides
                // the loading view.
                updateRequestState(isShowNoConnectionView = true)
                _errorNetworkMessage.postValue(response.apiFailureMessage.userMessage)
            } else if (response is ResponseApi.Exceptions<*>) {
                updateRequestState(isShowNoConnectionView = true)
                _errorNetworkMessageRes.postValue(R.string.scoop_dialog_no_connection)
            }
        }
        jobItemDetail?.start()
    }

    /**
     * Sets _detail.productStatus, then the button, then hides loading. A logged-out user, or any
     * failed owned-items response, ends at READY_FOR_PURCHASE through resetProductStatus. Inside
     * the coroutine the checks run in a fixed priority: parental restriction, then empty offers,
     * then purchase in progress, then the local library record, then buffet ownership, then owned
     * items. Most of these return as soon as they match. Later checks can overwrite earlier ones
     * that do not return.
     */
    private fun requestUserPurchaseData() {
        //Mengambil data pembelian user yang belum expired, menentukan status item
        if (tokenManager.isLogin) {
            // Falls back to 0L when no detail is loaded; the purchase-in-progress and library
            // lookups then use that id.
            val itemId = _detail.value?.id ?: 0L
            val hasParentalControl = tokenManager.isParentalControlEnabled() && _detail.value?.parentalControlId == 2

            //Wait until buffet done
            runBlocking { buffetManager.syncBuffets() }

            //Initialize next task to wait
            jobOwnedItems = GlobalScope.launch {

                // Asks for the owned items of the logged-in user that match this item's id. The
                // response code and body are both read further down.
                val response = purchaseRepository.requestOwnedItems(tokenManager.getUserId(), _detail.value?.id ?: 0L)
                if (response is ResponseApi.Success<*>) {

                    //If parental control restricts this item
                    if (hasParentalControl) {
                        _detail.value?.productStatus = Status.ProductStatus.NOT_AVAILABLE
                        return@launch
                    }

                    //Set product status NOT_AVAILABLE if no offers
                    if (_detail.value?.displayOffers?.isEmpty() == true) {
                        _detail.value?.productStatus = Status.ProductStatus.NOT_AVAILABLE
                    }

                    //Mengecek apakah ada process pembelian yang masih berjalan
                    if(purchaseManager.isProcessingPurchase(itemId.toString())){
                        _detail.value?.productStatus = Status.ProductStatus.PURCHASING
                        return@launch
                    }

                    // A local record in START or DOWNLOADING counts as downloading only if the
                    // progress repository still has a download manager under this item's id
                    // string. Otherwise it falls through to the later checks.
                    val downloadRepository = DownloadProgressRepository.getInstance()
                    val libraryItem = libraryItemManager.getItem(itemId)
                    if (libraryItem != null) {
                        // The local record stores productStatus and downloadStatus as enum
                        // ordinals. These comparisons therefore depend on the declaration order of
                        // Status.ProductStatus and Status.DownloadStatus. The two FAIL states
                        // listed here still count as readable.
                        if (libraryItemManager.canReadItem(libraryItem, tokenManager) ||
                                libraryItem.productStatus == Status.ProductStatus.FAIL_SERVER_SYNC_EXPIRED.ordinal ||
                                libraryItem.productStatus == Status.ProductStatus.FAIL_INCONSISTENT_LOCAL_TIME.ordinal) {
                            _detail.value?.productStatus = Status.ProductStatus.READY_FOR_READ
                            return@launch
                        }
                        if (libraryItem.downloadStatus == Status.DownloadStatus.START.ordinal ||
                                libraryItem.downloadStatus == Status.DownloadStatus.DOWNLOADING.ordinal) {
                            if (downloadRepository.hasDownloadManager(itemId.toString())) {
                                _detail.value?.productStatus = Status.ProductStatus.DOWNLOADING
                                return@launch
                            }
                        }
                        // A subscription that has expired or is missing sends the item back to
                        // purchasable, and the ownership checks below are skipped.
                        if (libraryItem.productStatus == Status.ProductStatus.FAIL_SUBSCRIPTION_EXPIRED.ordinal || libraryItem.productStatus == Status.ProductStatus.FAIL_NO_SUBSCRIPTION.ordinal) {
                            resetProductStatus()
                            return@launch
                        }
                    }
                    // A 204 response has no body, so at most one of this buffet branch and the
                    // owned-items branch below can take effect in one pass.
                    if ((response.data as Response<*>).code() == 204 && tokenManager.isUserHasBuffetPlan && isItemOnUserBuffets()) {
                        _detail.value?.productStatus = Status.ProductStatus.BUFFET_PURCHASED
                    }
                    // Checked last, so PURCHASED replaces BUFFET_PURCHASED or NOT_AVAILABLE if
                    // either was set earlier in this pass.
                    val purchaseData = (response.data as Response<*>).body() as MyCollectionResponse?
                    if (purchaseData?.ownedItems?.any { it.item.id == itemId } == true) {
                        _detail.value?.productStatus = Status.ProductStatus.PURCHASED
                    }

                } else {
                    resetProductStatus()
                }
            }
            // Joining here makes the status final before it is read below, so the button never
            // shows a status from an earlier pass.
            runBlocking { jobOwnedItems?.join() }
        } else {
            resetProductStatus()
        }
        // A missing detail or status falls back to READY_FOR_PURCHASE for the button.
        val statusAfter = _detail.value?.productStatus ?: Status.ProductStatus.READY_FOR_PURCHASE
        setButtonProperties(statusAfter)
        updateRequestState(isShowLoading = false)
    }

    /**
     * Looks only at offers whose offerTypeId is 4 and returns true if any of their offerIds,
     * converted to Long, equals the id of one of the user's buffets. For example, an offer of type
     * 4 with id 12 and a user buffet with id 12 give true. A missing detail or offer list gives
     * false.
     */
    private fun isItemOnUserBuffets(): Boolean {
        return _detail.value?.displayOffers?.filter { it.offerTypeId == 4 }?.any { offer ->
                tokenManager.allUserBuffets.let { it.any { it.id == offer.offerId.toLong() } }
        } ?: false
    }

    /**
     * Public because onTransactionPending and the purchase check both use it. It passes null to
     * the purchase manager's failure handler, writes READY_FOR_PURCHASE into _detail and posts the
     * matching buy or free button. When no detail is loaded, only the button changes.
     */
    fun resetProductStatus() {
        purchaseManager.onTransactionFailureFromActivityResult(null)
        _detail.value?.productStatus = Status.ProductStatus.READY_FOR_PURCHASE
        val status = _detail.value?.productStatus ?: Status.ProductStatus.READY_FOR_PURCHASE
        setButtonProperties(status)
    }

    /**
     * Changes only the button LiveData, never _detail.productStatus. It uses postValue, so the
     * coroutines as well as the main thread can call it; the values are delivered later on the
     * main thread. For example, PURCHASING gives the processing label with the button disabled.
     * Any status not listed, such as NOT_AVAILABLE, gives the unavailable label with the button
     * disabled.
     */
    fun setButtonProperties(productStatus: Status.ProductStatus) {
        when (productStatus) {
            Status.ProductStatus.NOT_AVAILABLE_COUNTRY -> {
                _buttonText.postValue(R.string.scoop_general_unavailable)
                _isButtonEnabled.postValue(false)
            }
            Status.ProductStatus.READY_FOR_PURCHASE -> {
                _buttonText.postValue(
                    when {
                        // The free label is used when the item is free and the offer list is not
                        // empty. A null offer list also passes this test, because isEmpty() !=
                        // true is true for null.
                        _detail.value?.displayOffers?.isEmpty() != true && _isFreeItem.value == true -> R.string.detail_button_free_text
                        else -> R.string.detail_button_buy_text
                    }
                )
                _isButtonEnabled.postValue(true)
            }
            Status.ProductStatus.READY_FOR_READ -> {
                _buttonText.postValue(R.string.detail_button_read_text)
                _isButtonEnabled.postValue(true)
            }
            Status.ProductStatus.PURCHASING -> {
                _buttonText.postValue(R.string.scoop_general_processing)
                _isButtonEnabled.postValue(false)
            }
            Status.ProductStatus.DOWNLOADING -> {
                _buttonText.postValue(R.string.scoop_general_downloading)
                _isButtonEnabled.postValue(false)
            }
            // Both kinds of ownership show the download label. onButtonBuyClicked then starts a
            // download for either of them.
            Status.ProductStatus.PURCHASED, Status.ProductStatus.BUFFET_PURCHASED -> {
                _buttonText.postValue(R.string.detail_button_download_text)
                _isButtonEnabled.postValue(true)
            }
            else -> {
                _buttonText.postValue(R.string.scoop_general_unavailable)
                _isButtonEnabled.postValue(false)
            }
        }
    }

    /**
     * Builds the previous-issues carousel from the loaded detail, or from an empty Detail when
     * none is loaded. Each entry's title is the issue number, and its image URL is mediaBaseUrl
     * with thumbHighres appended, for example "a/" and "b.jpg" give "a/b.jpg".
     */
    private fun requestPreviousIssues() {
        jobPreviousIssues = GlobalScope.launch {
            val detail = _detail.value ?: Detail()
            val hasParentalControl = tokenManager.isParentalControlEnabled()
            val response = itemRepository.requestPreviousIssues(detail, hasParentalControl)
            if (response is ResponseApi.Success<*> && (response.data as Response<*>).code() != 204) {
                val items = StoreItem()
                items.storeList = ArrayList()
                val data = (response.data as Response<*>).body() as DetailItem?
                val carouselItems = data?.detailItems
                if (carouselItems != null) {
                    for (i in carouselItems) {
                        val store = Store()
                        store.id = i.id
                        store.title = i.issueNumber
                        store.imgUrl = String.format("%s%s", i.mediaBaseUrl, i.thumbHighres)
                        items.storeList.add(store)
                    }
                }
                _previousIssues.postValue(items)
            } else {
                _previousIssues.postValue(null)
            }
        }
        jobPreviousIssues?.start()
    }

    /**
     * Works like requestPreviousIssues but is keyed by the item id alone, with 0L when no detail
     * is loaded, and titles each entry with the item's name instead of its issue number.
     */
    private fun requestRecommendationItems() {
        jobRecommendationItems = GlobalScope.launch {
            val id = _detail.value?.id ?: 0L
            val hasParentalControl = tokenManager.isParentalControlEnabled()
            val response = itemRepository.requestRecommendationItems(id, isParentalControlEnabled = hasParentalControl)
            if (response is ResponseApi.Success<*> && (response.data as Response<*>).code() != 204) {
                val items = StoreItem()
                items.storeList = ArrayList()
                val data = (response.data as Response<*>).body() as DetailItem?
                val carouselItems = data?.detailItems
                if (carouselItems != null) {
                    for (i in carouselItems) {
                        val store = Store()
                        store.id = i.id
                        store.title = i.name
                        store.imgUrl = String.format("%s%s", i.mediaBaseUrl, i.thumbHighres)
                        items.storeList.add(store)
                    }
                }
                _recommendationItems.postValue(items)
            } else {
                _recommendationItems.postValue(null)
            }
        }
        jobRecommendationItems?.start()
    }

    /**
     * Posts both flags on every call. Any flag not passed is set to false, so each call shows at
     * most the states it names.
     */
    private fun updateRequestState(isShowLoading: Boolean = false, isShowNoConnectionView: Boolean = false) {
        _isShowLoading.postValue(isShowLoading)
        _isShowNoConnectionView.postValue(isShowNoConnectionView)
    }

    /**
     * Returns an empty span when there is no discount price or when the discount equals the price.
     * Otherwise the formatted price is followed by the percentage from getDiscountPercentage, and
     * the format extension applies a StrikethroughSpan. For example, priceIDR 50000 and
     * discountPriceIDR 40000 give the formatted 50000 followed by a 20 percent figure in
     * parentheses.
     */
    private fun getNormalPrice(offers: Offers): SpannableString = when {
        offers.discountPriceIDR.isNullOrBlank() -> SpannableString("")
        offers.priceIDR.toDouble() != offers.discountPriceIDR!!.toDouble() ->
            SpannableString(
                    "${Formatter.currencyFromString("Rp", offers.priceIDR)} ${getDiscountPercentage(offers)}"
            ).format(StrikethroughSpan(), 3, " (")
        else -> SpannableString("")
    }

    private fun getFormattedFinalPrice(offers: Offers): String {
        return Formatter.currencyFromString("Rp", getFinalPrice(offers))
    }

    /**
     * Uses priceIDR only when isDiscount is exactly false and discountPriceIDR is null or blank.
     * Every other combination returns discountPriceIDR converted to a string.
     */
    private fun getFinalPrice(offers: Offers): String {
        return when {
            offers.isDiscount == false && offers.discountPriceIDR.isNullOrBlank() -> offers.priceIDR.toString()
            else -> offers.discountPriceIDR.toString()
        }
    }

    /**
     * Computes (price − discount) / price × 100 and formats it with no decimals in the US locale,
     * so 30000 against 19900 gives 33.67, shown as "34". A zero or negative result, a free offer
     * or a missing discount gives an empty string.
     */
    private fun getDiscountPercentage(offers: Offers): String {
        return when {
            offers.isFree || offers.discountPriceIDR.isNullOrBlank() -> ""
            else -> {
                val normalPrice = offers.priceIDR!!.toDouble()
                val discount = (normalPrice - offers.discountPriceIDR!!.toDouble()) / normalPrice * 100
                when {
                    discount > 0 -> String.format("(%s%s%%)", AppDelegate.context.getString(R.string.detail_item_arrow_discount_symbol), String.format(Locale.US, "%.0f", discount))
                    else -> ""
                }
            }
        }
    }

    /**
     * Chooses the link path from the item type's name. Magazines and newspapers use the brand slug
     * as one path segment and remove "brandSlug-" from the start of the item slug; for example,
     * brand "abc" and slug "abc-edisi-5" give .../abc/edisi-5. A missing type becomes the string
     * "null", which matches no case and returns "".
     */
    fun getShareItemHref(): String = when(_detail.value?.itemType?.name.toString()){
        "Book" -> String.format(Locale.US, "%s/%s/%s", "https://books.example/id", "buku", _detail.value?.slug)
        "Magazine" -> String.format(Locale.US, "%s/%s/%s/%s", "https://books.example/id", "majalah", _detail.value?.brand?.slug, _detail.value?.slug?.removePrefix("${_detail.value?.brand?.slug}-"))
        "Newspaper" -> String.format(Locale.US, "%s/%s/%s/%s", "https://books.example/id", "koran", _detail.value?.brand?.slug, _detail.value?.slug?.removePrefix("${_detail.value?.brand?.slug}-"))
        else -> ""
    }

    /**
     * Handles the main button in order of priority. A locally readable item opens in the reader,
     * whatever productStatus says. An item owned outright or through a buffet is handed to the
     * purchase manager for download. Anything else goes into the purchase flow.
     */
    fun onButtonBuyClicked(){
        val itemId = _detail.value?.id ?: 0L
        val productStatus = _detail.value?.productStatus
        val libraryItem = libraryItemManager.getItem(itemId)
        val canRead = libraryItemManager.canReadItem(libraryItem, tokenManager)

        when{
            canRead ->{
                readerManager.openItemContent(libraryItem, null)
            }
            productStatus == Status.ProductStatus.PURCHASED || productStatus == Status.ProductStatus.BUFFET_PURCHASED ->{
                // ownedType is stored as an ordinal and set before setDetail, so the purchase
                // manager receives the Detail object with the owned type already written in it.
                _detail.value?.ownedType = when{
                    productStatus == Status.ProductStatus.BUFFET_PURCHASED -> Status.OwnedStatus.OWNED_ITEM_BUFFET.ordinal
                    else -> Status.OwnedStatus.OWNED_ITEM.ordinal
                }
                purchaseManager.setDetail(_detail.value)
                purchaseManager.downloadItem()
            }
            else -> {
                // Sends the begin-checkout event only when the status is READY_FOR_PURCHASE, not
                // for unavailable or in-progress states that also reach this branch.
                if (productStatus == Status.ProductStatus.READY_FOR_PURCHASE) _detail.value?.let { firebaseAnalyticsManager.sendBeginCheckoutProductDetailPage(it) }

                val displayOffers = _detail.value?.getPremiumDisplayOffers()
                when (_isFreeItem.value) {
                    // A free item skips offer selection: its displayPrice becomes the selected
                    // offer and checkout runs straight away with the free-item gateway.
                    true -> {
                        _detail.value?.selectedOffer = _detail.value?.displayPrice
                        purchaseManager.setDetail(_detail.value)
                        startPurchase(PaymentGateways.FREE_ITEM.id)
                    }
                    else -> {
                        // Paid items publish the premium offers for the screen to choose from. The
                        // choice comes back through setSelectedOffer.
                        _displayOffers.postValue(displayOffers!!)
                        sendAnalyticsActionClick()
                    }
                }
            }
        }
    }

    /**
     * Stores the chosen offer on _detail and hands the detail to the purchase manager before
     * either branch runs, so checkout and the analytics read the same offer. The paid branch marks
     * the item PURCHASING before it fetches payment gateways.
     */
    fun setSelectedOffer(isFree: Boolean = false, offer: Offers){
        firebaseAnalyticsManager.sendCheckoutProgress(false)
        _detail.value?.selectedOffer = offer
        purchaseManager.setDetail(_detail.value)
        sendAnalyticsActionAdd()
        if (isFree) startPurchase(PaymentGateways.FREE_ITEM.id) else requestPaymentGateways()
    }

    /**
     * Always returns a single line for the offer. The discount code is set only when it is not
     * blank; otherwise the OrderLine keeps its default.
     */
    private fun getOrderLines(offer: Offers, itemName: String, discountCode: String = ""): List<OrderLine> {
        val orderLine = OrderLine().apply {
            this.offerId = offer.offerId
            this.offerName = offer.offerName
            this.name = itemName
            if (discountCode.isNotBlank()) this.discountCode = discountCode
        }
        return mutableListOf(orderLine)
    }

    /**
     * The start and progress callbacks change only the button, and only when the key equals this
     * item's id as a string. _detail.productStatus is left as it is.
     */
    override fun onDownloadStart(key: String) {
        val itemId = _detail.value?.id ?: return
        if (itemId.toString() == key) {
            setButtonProperties(Status.ProductStatus.DOWNLOADING)
        }
    }

    override fun onDownloadProgress(key: String, percentage: Int, status: Status.DownloadStatus) {
        val itemId = _detail.value?.id ?: return
        if (itemId.toString() == key) {
            setButtonProperties(Status.ProductStatus.DOWNLOADING)
        }
    }

    /**
     * A successful completion for this item switches the button to read. Every other call,
     * including a completion for a different key, ends with the button showing the status stored
     * on _detail and a no-connection error resource being posted.
     */
    override fun onDownloadComplete(key: String, status: Boolean) {
        val itemId = _detail.value?.id
        if (status && itemId != null && itemId.toString() == key) {
            setButtonProperties(Status.ProductStatus.READY_FOR_READ)
        } else {
            if (_detail.value?.selectedOffer != null) {
                val isBuffetOffer = _detail.value?.selectedOffer?.offerId == 4
                setButtonProperties(if (isBuffetOffer) Status.ProductStatus.BUFFET_PURCHASED else Status.ProductStatus.PURCHASED)
            }
            val statusAfter = _detail.value?.productStatus ?: Status.ProductStatus.READY_FOR_PURCHASE
            setButtonProperties(statusAfter)
            _errorMessageRes.postValue(R.string.scoop_dialog_no_connection)
        }
    }

    /**
     * Unlike start and progress, a pause also writes DOWNLOADING into _detail, so
     * onButtonBuyClicked and later reads of productStatus see it.
     */
    override fun onDownloadPause(key: String) {
        val itemId = _detail.value?.id ?: return
        if (itemId.toString() == key) {
            _detail.value?.productStatus = Status.ProductStatus.DOWNLOADING
            val status = _detail.value?.productStatus ?: Status.ProductStatus.READY_FOR_PURCHASE
            setButtonProperties(status)
        }
    }

    /**
     * Also called by requestPaymentGateways, so the button is disabled while gateways load as well
     * as while a transaction runs.
     */
    override fun onPreExecuteTransaction() {
        _detail.value?.productStatus = Status.ProductStatus.PURCHASING
        val status = _detail.value?.productStatus ?: Status.ProductStatus.READY_FOR_PURCHASE
        setButtonProperties(status)
    }

    override fun onTransactionPending() {
        // Assigned with setValue, so this callback must arrive on the main thread. The status is
        // then reset so the item can be bought again.
        onPendingTransaction.value = true
        resetProductStatus()
        val status = _detail.value?.productStatus ?: Status.ProductStatus.READY_FOR_PURCHASE
        setButtonProperties(status)
    }

    override fun onTransactionSuccess() {
        purchaseManager.onTransactionFailureFromActivityResult(null)
        // Stores PURCHASED on the detail, so the button shows download and a later
        // onButtonBuyClicked starts the download.
        _detail.value?.productStatus = Status.ProductStatus.PURCHASED
        val status = _detail.value?.productStatus ?: Status.ProductStatus.PURCHASED
        setButtonProperties(status)
    }

    override fun onTransactionFailed(message: String?) {
        // Resets only the button, with a null message becoming an empty string.
        // _detail.productStatus keeps its value, for example PURCHASING set by
        // onPreExecuteTransaction.
        setButtonProperties(Status.ProductStatus.READY_FOR_PURCHASE)
        _errorMessage.postValue(message ?: "")
    }

    override fun onGenerateCreditCardToken(url: String?) {
        // Uses setValue, so this callback must come from the main thread.
        _redirectUrl.value = url
    }

    override fun onConfirmExternalPage(confirmUrl: String, successUrl: String) {
        // successUrl is stored before confirmUrl is published, so an observer that reacts to
        // confirmUrl can already read it.
        this.successUrl = successUrl
        _confirmUrl.value = confirmUrl
    }

    override fun onCheckoutUsingCreditCard(ccTokenId: Int, checkoutPage: Int) {
        val paymentGatewayId = PaymentGateways.CREDIT_CARD.id
        val selectedOffer = _detail.value?.selectedOffer ?: Offers()
        val itemName = _detail.value?.name ?: ""
        // Same order lines as checkout, but the token id and checkout page come from the callback
        // instead of checkout's fixed 0 and 2.
        purchaseManager.checkout(ccTokenId, checkoutPage, paymentGatewayId, getOrderLines(selectedOffer ,itemName))
    }

    /**
     * Disables the button through onPreExecuteTransaction first. Only gateways that appear in
     * PaymentGateways.listId and also have id 15 are kept; a null body posts null. A response that
     * is not Success posts nothing, so the button stays in the purchasing state.
     */
    private fun requestPaymentGateways(){
        onPreExecuteTransaction()
        jobPaymentGateways = GlobalScope.launch{
            val response = purchaseRepository.requestPaymentGateways()
            if (response is ResponseApi.Success<*>){
                val listPaymentGateway = (response.data as Response<*>).body() as ListPaymentGateway?
                val mappedData = listPaymentGateway?.paymentGateways?.filter { PaymentGateways.listId.contains(it.id) && it.id == 15 }?.toMutableList()
                _paymentGateways.postValue(mappedData)
            }
        }
        jobPaymentGateways?.start()
    }

    /**
     * Every gateway id, credit card included, ends in checkout with that same id.
     */
    fun startPurchase(paymentGatewayId: Int) {
        when(paymentGatewayId){
            PaymentGateways.CREDIT_CARD.id -> {
                val response = PurchaseResponse().apply {
                    this.finalAmount = getFinalPrice(_detail.value?.selectedOffer ?: Offers())
                }
                checkout(paymentGatewayId)
            }
            else -> checkout(paymentGatewayId)
        }
    }
    fun checkout(paymentGatewayId: Int){
        // Uses the offer stored by setSelectedOffer or by the free-item path, and falls back to an
        // empty Offers when none was stored.
        firebaseAnalyticsManager.sendCheckoutProgress(true)
        val selectedOffer = _detail.value?.selectedOffer ?: Offers()
        val itemName = _detail.value?.name ?: ""
        purchaseManager.checkout(0, 2, paymentGatewayId, getOrderLines(selectedOffer, itemName))
    }

    fun capture(context: Context){
        purchaseManager.snapCapture(context)
    }

    private fun getDisplayedPrice(): String{
        val displayPrice = _detail.value?.displayPrice
        return if (!displayPrice?.discountPriceIDR.isNullOrBlank() && displayPrice?.priceIDR?.toDoubleOrNull() != displayPrice?.discountPriceIDR?.toDoubleOrNull()){
            displayPrice?.discountPriceIDR ?: ""
        } else {
            displayPrice?.priceIDR ?: ""
        }
    }

    /**
     * A discount price that is present, even if blank, wins over the normal price.
     */
    private fun getSelectedOfferPrice(): String{
        val detailData = _detail.value
        return if (detailData?.selectedOffer?.discountPriceIDR == null){
            detailData?.selectedOffer?.priceIDR ?: ""
        } else {
            detailData.selectedOffer?.discountPriceIDR ?: ""
        }
    }

    /**
     * Puts the brand name on the first line and the authors on the second. Both spans start at the
     * newline, so the second line is drawn at 0.8 size in the given colour. authors.value holds a
     * value only after the authors LiveData has been observed; missing values become empty lines.
     */
    fun getOfferDialogTitle(color: ForegroundColorSpan): Spannable{
        val title = _detail.value?.brand?.name
        val authorsName = authors.value
        val titleCombined = String.format("%s\n%s", title ?: "", authorsName ?: "")
        val spannableString = SpannableString(titleCombined)
        val startIndex = titleCombined.indexOf("\n")
        spannableString.format(RelativeSizeSpan(0.8f), startIndex)
        spannableString.format(color, startIndex)

        return spannableString
    }

    /* Start Analytics
     */
    private fun sendAnalyticsActionDetail(){
        // Called once per successful detail load. Missing fields are sent as 0L or "", and the
        // price comes from getDisplayedPrice.
        val detailData = _detail.value
        EcommerceAnalyticsUtil.measuringActionDetail(
                detailData?.id ?: 0L,
                detailData?.name ?: "",
                detailData?.itemType?.name ?: "",
                detailData?.vendor?.name ?: "",
                getDisplayedPrice()
        )

        firebaseAnalyticsManager.sendDetail(detailData?.id.toString(), detailData?.name ?: "")

        // check if item have price then send product detail viewed event
        val priceIDR = detailData?.displayPrice?.priceIDR
        if (detailData != null && priceIDR?.isNotBlank() == true) firebaseAnalyticsManager.sendProductDetailViewed(detailData)
    }

    /**
     * Sent when the paid offer list is published from onButtonBuyClicked.
     */
    private fun sendAnalyticsActionClick() {
        val detailData = _detail.value
        EcommerceAnalyticsUtil.measuringActionClick(
                detailData?.id ?: 0L,
                detailData?.name ?: "",
                detailData?.itemType?.name ?: "",
                detailData?.vendor?.name ?: "",
                getDisplayedPrice()
        )
    }

    /**
     * Sent from setSelectedOffer after the offer is stored, so the offer name and
     * getSelectedOfferPrice describe the chosen offer.
     */
    private fun sendAnalyticsActionAdd() {
        EcommerceAnalyticsUtil.measuringActionAdd(
                _detail.value?.id ?: 0L,
                _detail.value?.name ?: "",
                _detail.value?.itemType?.name ?: "",
                _detail.value?.vendor?.name ?: "",
                _detail.value?.selectedOffer?.offerName ?: "",
                getSelectedOfferPrice()
        )
    }

    /**
     * Public counterpart of the add event. It reports the same fields for the offer that is
     * currently selected.
     */
    fun sendAnalyticsActionRemove() {
        EcommerceAnalyticsUtil.measuringActionRemove(
                _detail.value?.id ?: 0L,
                _detail.value?.name ?: "",
                _detail.value?.itemType?.name ?: "",
                _detail.value?.vendor?.name ?: "",
                _detail.value?.selectedOffer?.offerName ?: "",
                getSelectedOfferPrice()
        )
    }
    /**
     * Starts the download by calling the purchase manager's success handler.
     */
    fun startDownload(){
        purchaseManager.onTransactionSuccess()
    }

    /**
     * Cancels every job this ViewModel launched on GlobalScope, since those jobs would otherwise
     * outlive it.
     */
    override fun onCleared() {
        super.onCleared()
        jobItemDetail?.cancel()
        jobOwnedItems?.cancel()
        jobPreviousIssues?.cancel()
        jobRecommendationItems?.cancel()
        jobPaymentGateways?.cancel()
    }
}
