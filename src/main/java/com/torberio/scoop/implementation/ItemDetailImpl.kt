/*
 * Drives an item's detail screen: it loads the item through ItemDetailRequest, syncs the user's
 * buffets, checks ownership, works out a ProductStatus, and pushes text, prices, the action button
 * and related lists to DetailView. Control runs requestItemDetail, onSuccess,
 * requestItemDetailsDidFinish, requestOwnedBuffets, requestOwnedItems and then displayItemDetail,
 * and each step is started from the previous step's callback. The mutable detail field is the
 * shared state. Network callbacks and PurchaseManager's purchase and download events all rewrite
 * detail.productStatus through statusForItemId, then refresh the button with setButtonBuy. A buy
 * tap opens the reader, starts a download, or goes through the offer dialogs into checkout,
 * sending ecommerce analytics along the way.
 */
package com.torberio.scoop.implementation

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.component.EcommerceAnalyticsUtil
import com.torberio.scoop.constant.Status.DownloadStatus
import com.torberio.scoop.constant.Status.OwnedStatus
import com.torberio.scoop.constant.Status.ProductStatus
import com.torberio.scoop.cor.ApiCallbackHandler
import com.torberio.scoop.data.remote.model.buffet.BuffetItemResponse
import com.torberio.scoop.data.remote.model.content.Store
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.data.remote.model.item.StoreItem
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionItemResponse
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionResponse
import com.torberio.scoop.data.remote.model.payment.ListPaymentGateway
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.data.remote.model.payment.OrderLine
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.data.remote.model.request.ItemDetailRequest
import com.torberio.scoop.listener.DownloaderListener
import com.torberio.scoop.manager.BuffetManager
import com.torberio.scoop.manager.DownloadProgressRepository
import com.torberio.scoop.manager.PurchaseManager
import com.torberio.scoop.manager.ReaderManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.manager.payment.TransactionListener
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.presenter.ItemDetailPresenter
import com.torberio.scoop.services.CORService
import com.torberio.scoop.util.DescriptionHelper
import com.torberio.scoop.util.PaymentGateways
import com.torberio.scoop.util.SectionType
import com.torberio.scoop.util.data.Formatter
import com.torberio.scoop.view.DetailView

import java.util.Locale

import retrofit2.Call

/**
 * Management of item detail logic and interface
 */
class ItemDetailImpl(val detailView: DetailView) : DownloaderListener, TransactionListener,
        ItemDetailRequest.ItemDetailListener, ItemDetailPresenter {
    /**
     * The primary constructor assigns only detailView, so these lateinit fields are set only by
     * the secondary constructor. Reading any of them on an instance built with the primary
     * constructor throws UninitializedPropertyAccessException.
     */
    lateinit var purchaseManager: PurchaseManager
    lateinit var service: CORService
    /**
     * Holds the item being shown. It starts as an empty Detail and is replaced in
     * requestItemDetailsDidFinish. Every status, price and analytics method reads it, so its
     * productStatus is the single source for the button state.
     */
    var detail = Detail()
    lateinit var libraryItemManager: LibraryItemManager
    lateinit var tokenManager: TokenManager
    lateinit var itemDetailRequest: ItemDetailRequest
    lateinit var readerManager: ReaderManager
    lateinit var store: Store
    lateinit var descriptionHelper: DescriptionHelper
    lateinit var buffetManager: BuffetManager

    // ------ CONSTRUCTOR ------
    constructor(detailView: DetailView, purchaseManager: PurchaseManager, libraryItemManager: LibraryItemManager,
                tokenManager: TokenManager, readerManager: ReaderManager, store: Store,
                descriptionHelper: DescriptionHelper, itemDetailRequest: ItemDetailRequest,
                corService: CORService, buffetManager: BuffetManager) : this(detailView) {
        this.purchaseManager = purchaseManager
        this.libraryItemManager = libraryItemManager
        this.tokenManager = tokenManager
        this.itemDetailRequest = itemDetailRequest
        this.readerManager = readerManager
        this.store = store
        this.descriptionHelper = descriptionHelper
        this.service = corService
        this.buffetManager = buffetManager

        // Registering this object as both listeners routes PurchaseManager's transaction and
        // download callbacks into the onTransaction* and onDownload* methods below.
        this.purchaseManager.transactionListener = this
        this.purchaseManager.setDownloaderListener(this)
    }

    // ------ LIFE CYCLE ------
    override fun onCreate() {

    }

    override fun onDestroy() {
        // Only the item-detail request is cancelled here; the CORService requests started by this
        // class are not tied to this call.
        itemDetailRequest.cancelRequest()
    }

    // ------ GETTER SETTER ------

    override fun getTitle(): String {
        return store.title
    }

    override fun getDetailItem(): Detail {
        return detail
    }

    override fun getShareItemHref(): String {
        // Locale.US keeps the %d rendering of the item id in ASCII digits whatever the device
        // locale is.
        return String.format(Locale.US, "%s%d", "https://reader.example/id", detail.id)
    }

    // ------ PRIVATE METHODS ------

    /**
     * send ecommerce detail action for the current item
     */
    private fun sendEcommerceActionDetail() {
        // displayedEcommercePrice is read at call time, so the price sent is the first display
        // offer of whatever detail holds at that moment.
        EcommerceAnalyticsUtil.measuringActionDetail(detail.id, detail.name, detail.itemType.name,
                detail.vendor.name, displayedEcommercePrice)
    }

    private fun sendEcommerceActionClick() {
        EcommerceAnalyticsUtil.measuringActionClick(detail.id, detail.name, detail.itemType.name,
                detail.vendor.name, displayedEcommercePrice)
    }

    /**
     * Reports the offer the user chose. The discount price is preferred over the regular price,
     * and both come out null when no selectedOffer is set.
     */
    fun sendEcommerceActionAdd(detail: Detail) {
        var ecommerceNewPrice: String? = null
        if (detail.selectedOffer?.discountPriceIDR != null) {
            ecommerceNewPrice = detail.selectedOffer?.discountPriceIDR
        } else {
            ecommerceNewPrice = detail.selectedOffer?.priceIDR
        }

        EcommerceAnalyticsUtil.measuringActionAdd(detail.id, detail.name, detail.itemType.name,
                detail.vendor.name, detail.selectedOffer?.offerName, ecommerceNewPrice)
    }

    /**
     * Mirrors sendEcommerceActionAdd with the same price choice. It is sent when gateway loading
     * fails or the payment method dialog is cancelled.
     */
    private fun sendEcommerceActionRemove(detail: Detail) {
        var ecommerceNewPrice: String? = null
        if (detail.selectedOffer?.discountPriceIDR != null) {
            ecommerceNewPrice = detail.selectedOffer?.discountPriceIDR
        } else {
            ecommerceNewPrice = detail.selectedOffer?.priceIDR
        }

        EcommerceAnalyticsUtil.measuringActionRemove(detail.id, detail.name, detail.itemType.name,
                detail.vendor.name, detail.selectedOffer?.offerName, ecommerceNewPrice)
    }

    fun isProcessingItem(): Boolean {
        // The purchase lookup is keyed by the item id as a string, so it must match the key
        // PurchaseManager uses for its in-flight purchases.
        return purchaseManager.isProcessingPurchase(detail.id.toString())
    }

    /**
     * get suggested price for ecommerce analytics
     *
     * @return ecommerce displayed price
     */
    val displayedEcommercePrice: String
        get() {
            // Only the first display offer counts. For example, an offer with priceIDR "50000" and
            // discountPriceIDR "40000" yields "40000", and no offers yields "".
            if (detail.displayOffers.isNotEmpty()) {
                return if (detail.displayOffers[0].discountPriceIDR != null) {
                    detail.displayOffers[0].discountPriceIDR
                } else {
                    detail.displayOffers[0].priceIDR
                }
            }
            return ""
        }

    /**
     * get displayed item status in detail item
     *
     * @param itemId        item Identifier
     * @param productStatus detail item status
     * @return status based on [ProductStatus]
     */
    fun statusForItemId(itemId: Long, productStatus: ProductStatus): ProductStatus {
        // Starts from the status the caller proposes; only the library checks in the else branch
        // can override it.
        var status1 = productStatus
        // The branches are tried in order, so an unavailable or parental-blocked item never shows
        // PURCHASING even while a purchase runs.
        return when {
            // Proposing READY_FOR_PURCHASE for an item with no display offers gives NOT_AVAILABLE,
            // because there is nothing to buy.
            productStatus == ProductStatus.READY_FOR_PURCHASE && detail.displayOffers.isEmpty() -> {
                ProductStatus.NOT_AVAILABLE
            }
            // This check runs whatever status is proposed, so it can also turn PURCHASED or
            // DOWNLOADING into NOT_AVAILABLE.
            tokenManager.isParentalControlEnabled && detail.parentalControlId == 2 -> {
                ProductStatus.NOT_AVAILABLE
            }
            isProcessingItem() -> {
                ProductStatus.PURCHASING
            }
            else -> {
                // The local library copy can override the proposed status. For example, a stored
                // item whose productStatus is FAIL_NO_SUBSCRIPTION turns a proposed PURCHASED into
                // READY_FOR_PURCHASE.
                val repository = DownloadProgressRepository.getInstance()
                val item = libraryItemManager.getItem(itemId)
                if (item != null) {
                    if (libraryItemManager.canReadItem(item, tokenManager)) {
                        status1 = ProductStatus.READY_FOR_READ
                    } else if ((item.downloadStatus == DownloadStatus.START.ordinal || item.downloadStatus == DownloadStatus.DOWNLOADING.ordinal) && repository.hasDownloadManager(itemId.toString())) {
                        status1 = ProductStatus.DOWNLOADING
                    } else if (item.productStatus == ProductStatus.FAIL_SUBSCRIPTION_EXPIRED.ordinal || item.productStatus == ProductStatus.FAIL_NO_SUBSCRIPTION.ordinal) {
                        status1 = ProductStatus.READY_FOR_PURCHASE
                    } else if (item.productStatus == ProductStatus.FAIL_SERVER_SYNC_EXPIRED.ordinal || item.productStatus == ProductStatus.FAIL_INCONSISTENT_LOCAL_TIME.ordinal) {
                        status1 = ProductStatus.READY_FOR_READ
                    }
                }
                // When the item is not in the library, or no branch matched, the proposed status
                // is returned unchanged.
                status1
            }
        }
    }

    /**
     * get selected offer is buffet or not
     *
     * @param itemDetail the desired item detail
     * @return true if user subscribe to buffet plan, false if no subscribe
     */
    fun isUserHasPremiumAccess(itemDetail: Detail): Boolean {
        // Two passes: first collect the display offers with offerTypeId 4, then look for any of
        // their offerIds among the user's buffet ids.
        val buffetOffer = ArrayList<Offers>()
        for (i in itemDetail.displayOffers.indices) {
            if (itemDetail.displayOffers[i].offerTypeId == 4) {
                buffetOffer.add(itemDetail.displayOffers[i])
            }
        }

        // Without such offers the item cannot be covered by a buffet, so the token manager is not
        // consulted.
        if (buffetOffer.isEmpty())
            return false

        for (i in buffetOffer.indices) {
            val buffets = tokenManager.allUserBuffets
            for (j in buffets.indices) {
                // For example, offers with offerId 12 (type 4) and 7 (type 1) against user buffets
                // [12] return true on the first match.
                if (buffets[j].id == buffetOffer[i].offerId.toLong()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * displaying item detail view
     */
    fun displayItemDetail() {
        // The button is set before the rest of the view, so it reflects the productStatus that
        // requestOwnedItems or the login check has just assigned.
        setButtonBuy()
        detailView.showDetail(detail)
        detailView.showAuthors(descriptionHelper.getAuthors(detail))
        detailView.showAuthorsLabel(descriptionHelper.getAuthorsLabel(detail))

        // The cover URL is plain concatenation of base URL and high-res path, with no separator
        // added.
        val coverUrl = String.format("%s%s", detail.mediaBaseUrl, detail.imageHighres)
        detailView.showImageCover(coverUrl)

        // Price widgets are touched only when an offer exists; this guard is also what keeps
        // getDiscountPercentage from indexing an empty list.
        if (detail.displayOffers.isNotEmpty()) {
            detailView.showContainerPrice(!detail.displayOffers[0].isFree)
            detailView.showPriceType(detail.displayOffers[0].offerName)
            detailView.showPrice(getNormalPrice(detail), getDiscountPercentage(detail), getDiscountPrice(detail))
        }

        // Previous issues are fetched for every type except books; recommendations are always
        // fetched.
        if (detail.itemType.id != SectionType.BOOK.sectionType) {
            requestPreviousIssues(detail)
        }

        requestRecommendationsItems()
    }

    /**
     * Returns the string resource for the button label and whether the button is enabled. Only
     * READY_FOR_PURCHASE, READY_FOR_READ and the two purchased states leave it enabled.
     */
    fun getButtonProperties(detail: Detail): Pair<Int, Boolean> {
        var buttonEnable = true
        var stringId: Int
        when (detail.productStatus) {
            ProductStatus.READY_FOR_PURCHASE -> {
                // A free first offer shows the free label instead of buy; for example,
                // displayOffers[0].isFree == true gives detail_button_free_text.
                stringId = if (detail.displayOffers.isNotEmpty() && detail.displayOffers[0].isFree) {
                    R.string.detail_button_free_text
                } else {
                    R.string.detail_button_buy_text
                }
            }
            ProductStatus.READY_FOR_READ -> {
                stringId = R.string.detail_button_read_text
            }
            ProductStatus.BUFFET_PURCHASED, ProductStatus.PURCHASED -> {
                stringId = R.string.detail_button_download_text
            }
            ProductStatus.DOWNLOADING -> {
                stringId = R.string.scoop_general_downloading
                buttonEnable = false
            }
            ProductStatus.PURCHASING -> {
                stringId = R.string.scoop_general_processing
                buttonEnable = false
            }
            else -> {
                // Every status not named above, such as NOT_AVAILABLE, ends up here and disables
                // the button.
                stringId = R.string.scoop_general_unavailable
                buttonEnable = false
            }
        }

        return Pair(stringId, buttonEnable)
    }

    fun setButtonBuy() {
        // Both properties are derived from the current detail, so callers must update
        // detail.productStatus before calling this.
        detailView.updateButtonText(getButtonProperties(detail).first)
        detailView.updateButtonEnabled(getButtonProperties(detail).second)
    }

    /**
     * Setup normal price display text
     *
     * @param detail Detail Item Id
     * @return string price based on item detail from [DetailItem]
     */
    fun getNormalPrice(detail: Detail): String {
        // Returns "" when there is no offer or the first offer is free, so the view gets an empty
        // normal price for free items.
        var normalPrice = ""

        if (detail.displayOffers.isNotEmpty() && !detail.displayOffers[0].isFree) {
            val idr = "Rp"
            normalPrice = Formatter.currencyFromString(idr, detail.displayOffers[0].priceIDR)
        }
        return normalPrice
    }

    /**
     * Setup discount price display text
     *
     * @param detail Detail Item
     * @return string discount price based on item detail from [DetailItem]
     */
    fun getDiscountPrice(detail: Detail): String {
        var discountPrice = ""

        // The discount price is shown only when the first offer has a non-empty discountName;
        // discountPriceIDR itself is not checked here.
        if (detail.displayOffers.isNotEmpty() && !detail.displayOffers[0].discountName.isNullOrEmpty()) {
            val idr = "Rp"
            discountPrice = Formatter.currencyFromString(idr, detail.displayOffers[0].discountPriceIDR)
        }
        return discountPrice
    }

    /**
     * Setup discount in percentage display text
     *
     * @param detail Detail Item
     * @return string discount in percentage based on item detail from [DetailItem]
     */
    fun getDiscountPercentage(detail: Detail): String {
        // Precondition: displayOffers must be non-empty, because index 0 is read without a check.
        // displayItemDetail calls this only inside its isNotEmpty guard.
        if (!detail.displayOffers[0].isFree) {
            val normalPrice = detail.displayOffers[0].priceIDR.toDouble()
            val discountPrice: Double
            if (detail.displayOffers[0].discountPriceIDR != null) {
                discountPrice = normalPrice - detail.displayOffers[0].discountPriceIDR!!.toDouble()

                // Worked example: priceIDR "50000" and discountPriceIDR "40000" give
                // (50000-40000)/50000*100 = 20, formatted as "(" + arrow symbol + "20%)".
                val result = discountPrice / normalPrice * 100
                // A zero or negative reduction, where the discount is not below the normal price,
                // yields "" rather than a percentage.
                if (result > 0) {
                    return String.format("(%s%s%%)", AppDelegate.getContext().getString(R.string.detail_item_arrow_discount_symbol), String.format(Locale.US, "%.0f", result))
                }
            }
        }

        return ""
    }

    /**
     * method to show dialog of price of item detail from [DetailItem]
     *
     * @param detail detail items from [DetailItem]
     */
    fun setupPaymentDialog(detail: Detail) {
        // With no offers nothing happens, so the buy tap produces no dialog.
        if (detail.displayOffers != null && detail.displayOffers.size > 0) {
            if (detail.displayOffers.size > 1) { // displaying dialog multiple plan when having more than one displayOffers
                detailView.setupMultipleOfferDialog(detail)
            } else { // displaying dialog single plan when having only one displayOffers
                if (detail.displayOffers[0].isFree) { // free of charge
                    // The free path skips every dialog: the offer is stored as selected and handed
                    // to PurchaseManager before checkout, which uses the free-item gateway and no
                    // discount code.
                    detail.selectedOffer = detail.displayOffers[0]
                    purchaseManager.setDetail(detail)
                    checkout(PaymentGateways.FREE_ITEM.id,
                            generateOrderLines(detail.displayOffers[0].offerId,
                                    detail.name,
                                    "")
                    )
                } else { // paid offer
                    detailView.setupSingleOfferDialog(detail)
                }
            }
        }
    }

    /**
     * method to request previous issues based on specific Detail item detail from [DetailItem]
     *
     * @param detail detail items from [DetailItem]
     */
    private fun requestPreviousIssues(detail: Detail) {
        // Only the first page of at most 10 previous issues of the same brand before this release
        // date is requested.
        val offset = 0
        val count = 10

        CORService.getInstance().requestPreviousIssue(detail.brandId, detail.releaseDate, offset,
                count, object : ApiCallbackHandler<DetailItem> {
            // All failure callbacks are empty, so on error showPreviousIssues is never called.
            override fun onFailure(call: Call<*>, throwable: Throwable) {}

            override fun onPreExecute() {}

            override fun onResponseSuccess(responseCode: Int, response: DetailItem) {
                val storeItem = StoreItem()
                storeItem.storeList = ArrayList()

                val detailItems: List<Detail> = response.detailItems

                for (item in detailItems) {
                    val store = Store()
                    store.id = item.id
                    // Previous issues are labelled by issue number, unlike recommendations, which
                    // use the item name.
                    store.title = item.issueNumber
                    store.imgUrl = String.format("%s%s", item.mediaBaseUrl, item.thumbHighres)
                    storeItem.storeList.add(store)
                }

                detailView.showPreviousIssues(storeItem)
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                // DO NOTHING
            }

        })
    }

    /**
     * method to request related items by item id based on specific detail items [DetailItem]
     */
    private fun requestRecommendationsItems() {
        val offset = 0
        val count = 10

        // Requests up to 10 items related to the current detail id, starting at offset 0.
        CORService.getInstance().requestRecommendationsItems(detail.id, offset, count,
                object : ApiCallbackHandler<DetailItem> {
                    override fun onFailure(call: Call<*>, throwable: Throwable) {}
                    override fun onPreExecute() {}

                    override fun onResponseSuccess(responseCode: Int, response: DetailItem) {
                        val storeItem = StoreItem()
                        storeItem.storeList = ArrayList()

                        val detailItems: List<Detail> = response.detailItems

                        for (item in detailItems) {
                            val store = Store()
                            store.id = item.id
                            store.title = item.name
                            store.imgUrl = String.format("%s%s", item.mediaBaseUrl, item.thumbHighres)
                            storeItem.storeList.add(store)
                        }

                        detailView.showRelatedItems(storeItem)
                    }

                    override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                        // DO NOTHING
                    }

                })
    }

    /**
     * method to request payment gateways
     *
     * @param offers selected offer for this item
     */
    fun requestPaymentGateways(offers: Offers) {
        CORService.getInstance().requestPaymentGateways(object : ApiCallbackHandler<ListPaymentGateway> {
            override fun onPreExecute() {
                // Showing the gateway request as the start of a transaction resets the button
                // through statusForItemId.
                onPreExecuteTransaction()
            }

            override fun onFailure(call: Call<*>, throwable: Throwable) {
                onTransactionFailed(AppDelegate.getContext()
                        .getString(R.string.scoop_dialog_no_connection))
                // A failed gateway load undoes the add-to-cart analytics sent in
                // onClickBuyOffersDialog.
                sendEcommerceActionRemove(detail)
            }

            override fun onResponseSuccess(responseCode: Int, response: ListPaymentGateway) {
                // Filters response.paymentGateways in place, keeping only ids known to the
                // PaymentGateways enum other than FREE_ITEM. For example, ids [known, FREE_ITEM,
                // unknown] shrink to [known].
                val paymentGateways = PaymentGateways.values()
                // iterates payment gateways from response
                var index = 0
                while (index < response.paymentGateways.size) {
                    var isPaymentEnabled = false
                    var in1 = 0
                    while (in1 < paymentGateways.size) {
                        if (paymentGateways[in1].id == response.paymentGateways[index].id &&
                                PaymentGateways.FREE_ITEM.id != response.paymentGateways[index].id) {
                            isPaymentEnabled = true
                            // Setting in1 to the size ends the inner scan after the first match.
                            in1 = paymentGateways.size
                        }
                        in1++
                    }
                    if (!isPaymentEnabled) {
                        response.paymentGateways.removeAt(index)
                        // After removeAt the next element moves into the current index, so the
                        // decrement makes the following index++ visit it.
                        index--
                    }
                    index++
                }

                // The dialog gets the filtered response, so removed gateways are never offered.
                detailView.setupPaymentMethodDialog(offers, response)
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                onTransactionFailed(response.userMessage)
                sendEcommerceActionRemove(detail)
            }
        })
    }

    // ------ FUNCTIONAL METHOD Item Detail ------
    /**
     * on start download [DownloadClient] listener will be implement this method
     *
     * @param key download client session Identifier
     */
    override fun onDownloadStart(key: String) {
        // Download events arrive for any item, so each one is matched by comparing the key with
        // the current item id as a string.
        if (detail != null && detail.id.toString() == key) {
            // The proposed DOWNLOADING may still become READY_FOR_READ or another status if the
            // library copy says so.
            detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.DOWNLOADING)
            setButtonBuy()
        }
    }

    /**
     * on download progress from [DownloadClient] listener will be implement this method
     *
     * @param key        download client session Identifier
     * @param percentage download percentage of the file
     * @param status     downloading based on [DownloadStatus]
     */
    override fun onDownloadProgress(key: String, percentage: Int, status: DownloadStatus) {
        if (detail != null && detail.id.toString() == key) {
            // The status is recomputed only on the first progress event, not on every percentage
            // tick.
            if (detail.productStatus != ProductStatus.DOWNLOADING) {
                detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.DOWNLOADING)
                setButtonBuy()
            }
        }
    }

    /**
     * on download completed [DownloadClient] listener will be implement this method
     *
     * @param key    download client session Identifier
     * @param status flag of download is success or not
     */
    override fun onDownloadComplete(key: String, status: Boolean) {
        if (detail != null && detail.id.toString() == key) {
            if (status) {
                // A successful download proposes READY_FOR_READ, which the library check normally
                // confirms.
                detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.READY_FOR_READ)
            } else {
                if (detail.selectedOffer != null) {
                    // On failure the status goes back to a purchased state so the button offers
                    // the download again; without a selectedOffer the status stays as it was.
                    detail.productStatus = statusForItemId(detail.id.toLong(), if (detail.selectedOffer?.offerId == 4) {
                        ProductStatus.BUFFET_PURCHASED
                    } else {
                        ProductStatus.PURCHASED
                    })
                }
                detailView.showErrorDialog(AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection))
            }

            setButtonBuy()
        }
    }

    /**
     * on download pause [DownloadClient] listener will be implement this method
     *
     * @param key download client session Identifier
     */
    override fun onDownloadPause(key: String) {
        if (detail != null && detail.id.toString() == key) {
            // A paused download keeps the downloading label and the disabled button.
            detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.DOWNLOADING)
            setButtonBuy()
        }
    }
    // -----------------


    // -----------------
    /**
     * on pre execute transaction from [TransactionListener]
     */
    override fun onPreExecuteTransaction() {
        // While PurchaseManager is processing this item, isProcessingItem turns this proposal into
        // PURCHASING, which disables the button.
        detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.READY_FOR_PURCHASE)
        setButtonBuy()
    }

    /**
     * on checkout transaction pending from [TransactionListener]
     */
    override fun onTransactionPending() {
        detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.READY_FOR_PURCHASE)
        setButtonBuy()
    }

    /**
     * on checkout transaction success from [TransactionListener]
     */
    override fun onTransactionSuccess() {
        // After a successful purchase the button shows the download label, unless the library copy
        // already makes the item readable.
        detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.PURCHASED)
        setButtonBuy()
    }

    /**
     * on checkout transaction failed from [TransactionListener]
     *
     * @param message error message
     */
    override fun onTransactionFailed(message: String?) {
        detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.READY_FOR_PURCHASE)
        setButtonBuy()
        // Null or empty messages only reset the button; no error dialog is shown.
        if (message != null && message.isNotEmpty()) {
            detailView.showErrorDialog(message)
        }
    }
    // -----------------

    /**
     * [ItemDetailRequest] listener will be implement this method
     * when http response is successful request
     *
     * @param detail response of item detail request
     */
    override fun onSuccess(detail: Detail) {
        // Delegates so that the success path and direct callers share one entry point for storing
        // the response.
        requestItemDetailsDidFinish(detail)
    }

    /**
     * http request is failed
     *
     * @param code    response status code
     * @param message response error message
     */
    override fun onFailedWithCode(code: Int, message: String) {
        detailView.showNoConnectionView(R.drawable.ic_no_network, message)
    }

    /**
     * [ItemDetailRequest] listener will be implement this method
     * when http response is failed request
     *
     * @param throwable response of item detail request
     */
    override fun onFailed(throwable: Throwable) {
        // Transport failures show the generic no-connection text, while onFailedWithCode shows the
        // server's message.
        detailView.showNoConnectionView(R.drawable.ic_no_network, AppDelegate.getContext()
                .getString(R.string.scoop_dialog_no_connection))
    }

    override fun requestItemDetail() {
        // The listener must be attached before the request, or the onSuccess and onFailed
        // callbacks would not reach this object.
        itemDetailRequest.itemDetailListener = this
        itemDetailRequest.requestItemDetail(store.id, store.href)
    }

    override fun onClickBuyItem() {
        // check is user not login yet
        if (!tokenManager.isLogin) {
            detailView.showLoginActivity()
            return
        }

        // check can read item or not
        val item = libraryItemManager.getItem(detail.id)
        if (libraryItemManager.canReadItem(item, tokenManager)) {
            readerManager.openItemContent(item, null)
        } else if (detail.productStatus == ProductStatus.PURCHASED ||
                detail.productStatus == ProductStatus.BUFFET_PURCHASED) {
            if (detail.productStatus == ProductStatus.BUFFET_PURCHASED) {
                // ownedType tells PurchaseManager whether the download is buffet-owned or owned
                // outright, and it must be set before setDetail hands detail over.
                detail.ownedType = OwnedStatus.OWNED_ITEM_BUFFET.ordinal
            } else {
                detail.ownedType = OwnedStatus.OWNED_ITEM.ordinal
            }
            purchaseManager.setDetail(detail)
            purchaseManager.downloadItem()
        } else {
            setupPaymentDialog(detail)
            // The click analytics are sent only on the purchase path, not for reading or
            // downloading.
            sendEcommerceActionClick()
        }
    }

    override fun createDefaultProperties() {
        // Fills the properties section from descriptionHelper, all derived from the current
        // detail.
        detailView.showProperties()
        detailView.showPublisher(descriptionHelper.getPublisher(detail))
        detailView.showAuthorsLabel(descriptionHelper.getAuthorsLabel(detail))
        detailView.showAuthors(descriptionHelper.getAuthors(detail))
        detailView.showLanguage(descriptionHelper.getLanguage(detail))
        detailView.showPageCount(descriptionHelper.getPageCount(detail))
        detailView.showCountries(descriptionHelper.getCountries(detail))
    }

    override fun cancelPaymentMethod() {
        sendEcommerceActionRemove(detail)
    }

    /**
     * Requests the user's owned items for the current item id
     */

    override fun requestOwnedItems() {
        // An id of -1 makes the method return before any request, so nothing is displayed.
        if (detail.id.toInt() == -1) return

        // don't request owned items if user not login
        if (!tokenManager.isLogin) {
            // Without login, ownership cannot be known, so the item is shown as purchasable (or
            // unavailable, via statusForItemId).
            detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.READY_FOR_PURCHASE)
            displayItemDetail()
            return
        }

        // Asks for at most one owned item filtered by this item's id; one row is enough to prove
        // ownership.
        val params = HashMap<String, String>()
        params["offset"] = "0"
        params["limit"] = "1"
        params["item_id"] = detail.id.toString()

        CORService.getInstance().requestOwnedItems(false, params, object : ApiCallbackHandler<MyCollectionResponse> {
            override fun onPreExecute() {}

            override fun onResponseSuccess(responseCode: Int, response: MyCollectionResponse?) {
                if (response == null || response.ownedItems.isEmpty()) {
                    // No owned copy: buffet access counts only if the user has a buffet plan and
                    // one of the item's type-4 offers matches an owned buffet.
                    if (tokenManager.isUserHasBuffetPlan && isUserHasPremiumAccess(detail)) {
                        detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.BUFFET_PURCHASED)
                    } else {
                        detail.productStatus = statusForItemId(detail.id.toLong(), ProductStatus.READY_FOR_PURCHASE)
                    }
                } else {
                    val detailItem: MyCollectionItemResponse = response.ownedItems[0]
                    // If the returned item's id differs from detail.id, productStatus is left as
                    // it was before this call.
                    if (detail.id == detailItem.item.id) {
                        detail.productStatus = statusForItemId(detailItem.item.id.toLong(), ProductStatus.PURCHASED)
                    }
                }

                // displayItemDetail runs only on a successful response; both failure callbacks
                // show the no-connection view instead.
                displayItemDetail()
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                detailView.showNoConnectionView(R.drawable.ic_no_network, response.userMessage)
            }

            override fun onFailure(call: Call<*>, throwable: Throwable) {
                detailView.showNoConnectionView(R.drawable.ic_no_network, AppDelegate.getContext()
                        .getString(R.string.scoop_dialog_no_connection))
            }

        })
    }

    override fun requestOwnedBuffets() {
        // Every outcome of the buffet sync continues to requestOwnedItems, so ownership is checked
        // after the buffet list has been refreshed, or after the refresh has failed.
        buffetManager.syncBuffets(object : ApiCallbackHandler<BuffetItemResponse> {
            override fun onPreExecute() {

            }

            override fun onResponseSuccess(responseCode: Int, response: BuffetItemResponse) {
                requestOwnedItems()
            }

            override fun onFailure(call: Call<*>, throwable: Throwable) {
                requestOwnedItems()
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                requestOwnedItems()
            }
        })
    }

    /**
     * method to checkout transaction
     *
     * @param paymentGatewayId  selected payment gateway from user
     * @param orderLines order details
     */
    override fun checkout(paymentGatewayId: Int, orderLines: List<OrderLine>) {
        // Forwards to PurchaseManager with the fixed leading arguments 0 and 2 and the caller's
        // gateway and order lines.
        purchaseManager.checkout(0, 2, paymentGatewayId, orderLines)
    }

    /**
     * method to generate order lines for checkout request
     *
     * @param offerId      selected offer id by user
     * @param itemName     item title
     * @param discountCode selected discount by user
     * @return array of order line
     */
    override fun generateOrderLines(offerId: Int, itemName: String, discountCode: String): List<OrderLine> {
        // Always builds a single-line order for one offer; discountCode stays unset when an empty
        // string is passed.
        val orderLine = OrderLine()
        orderLine.offerId = offerId
        orderLine.name = itemName

        if (discountCode.isNotEmpty()) {
            orderLine.discountCode = discountCode
        }

        val orderLines = ArrayList<OrderLine>()
        orderLines.add(orderLine)

        return orderLines
    }

    fun requestItemDetailsDidFinish(response: Detail) {
        // Replacing detail comes first, because the buffet and ownership chain started next reads
        // this field.
        detail = response

        // update owned buffets
        requestOwnedBuffets()

        // analytics detail
        sendEcommerceActionDetail()
    }

    override fun onClickBuyOffersDialog(isFree: Boolean, offer: Offers) {
        // set selected offer item
        detail.selectedOffer = offer

        purchaseManager.setDetail(detail)

        // hide payment dialog
        detailView.hidePurchasePlan()

        //Ecommerce analytics
        sendEcommerceActionAdd(detail)

        // Free offers go straight to checkout with the free-item gateway; paid offers first load
        // payment gateways to fill the payment method dialog.
        if (isFree) {
            checkout(PaymentGateways.FREE_ITEM.id, generateOrderLines(offer.offerId, detail.name, ""))
        } else {
            // request payment gateway
            requestPaymentGateways(offer)
        }
    }

    override fun onConfirmExternalPage(confirmUrl: String, successUrl: String) {
        // DO NOTHING
    }

    /**
     * method to request credit card token
     *
     * @param url generated url
     */
    override fun onGenerateCreditCardToken(url: String?) {
        // DO NOTHING
    }

    /**
     * method to checkout transaction using credit card
     *
     * @param ccTokenId    generated credit card token id
     * @param checkoutPage checkout page
     */
    override fun onCheckoutUsingCreditCard(ccTokenId: Int, checkoutPage: Int) {
        // DO NOTHING
    }
}
