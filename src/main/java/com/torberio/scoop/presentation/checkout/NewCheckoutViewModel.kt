/*
 * Drives one in-app purchase checkout: the screen sets CheckoutParams, getVaToken posts them to
 * the checkout repository, and the returned order is stored in checkoutResponse and passed to
 * handleCheckoutOffer. handleCheckoutOffer tracks analytics, then either reports an already paid
 * order or records a pending purchase and queries the product details. setupBillingManager creates
 * the billing client with purchasesUpdatedListener, so completed purchases come back here and go
 * to PurchaseProcessor together with the stored order. Results reach the screen through LiveData
 * and StateFlow fields. Loading is turned on when the order is requested and turned off by errors,
 * cancels and the paid branch, while network and billing failures are mapped to string resource
 * ids.
 */
package com.torberio.scoop.presentation.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torberio.scoop.manager.payment.BillingClientFactory
import com.torberio.scoop.data.manager.inAppPurchase.launchBillingFlow
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.checkout.GeoInfo
import com.torberio.scoop.data.remote.requestBody.payment.checkout.OffersBody
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.uikit.extension.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import unnamed.PurchaseTrackingAction
import unnamed.RecommendationHolder
import unnamed.RecommendationOfferTracking
import unnamed.SmartPinLoad
import unnamed.SmartPinAnalyticsHolder
import unnamed.StringResources
import unnamed.emptyString
import com.torberio.scoop.presentation.uikit.extension.sha256

/**
 * Hilt supplies every constructor argument; ioDispatcher is the context for repository calls, the
 * product query and purchase processing.
 */
@HiltViewModel
class NewCheckoutViewModel @Inject constructor(
    internal val checkoutRepository: CheckoutRepository,
    internal val trackingService: TrackingServiceOld,
    private val userRepository: UserRepository,
    private val smartPinAnalyticsTracker: SmartPinAnalyticsHolder,
    private val recommendationAnalyticsTracker: RecommendationHolder,
    internal val itemLibraryRepository: ItemLibraryRepository,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Runs only for a checkout opened with a smart pin session and an item id; the item id is
     * handed to SmartPinLoad, which is launched as the coroutine body in viewModelScope.
     */
    fun loadSmartPin() {
        if (checkoutParams.value?.smartPinSession != null) {
            checkoutParams.value?.itemId?.let {
                viewModelScope.launch(block = SmartPinLoad(this, it, null, 1))
            }
        }
    }

    /**
     * Assigned only in setupBillingManager; connectBillingClient and launchBillingFlow read it, so
     * calling them first throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Null until getVaToken gets an order; the track methods and launchBillingFlow skip their work
     * while it is null, and the purchase listener then reports a billing error instead.
     */
    var checkoutResponse: CheckoutPlatformResponse? = null

    /**
     * True while an order request is in flight; showLoading and every error path through
     * showErrorMessage write it on the main thread.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val checkoutParams = MutableLiveData<CheckoutParams>()
    val paymentState = MutableStateFlow<PaymentState?>(null)
    /**
     * Holds string resource ids; showErrorMessage sets it only when the message is an Int, so
     * showError(null) clears loading without a message.
     */
    val errorLiveData = MutableLiveData<Int>()
    val isPurchased = MutableLiveData<Any>()
    /**
     * Posted with postValue because handleCheckoutOffer runs on ioDispatcher.
     */
    val paymentResultEvents = MutableLiveData<Event<PaymentState>>()
    /** Outcomes shown to the user as toasts. */
    val paymentResults = MutableLiveData<PaymentResult>()
    /** Checkout order ids whose purchase is to be logged and checked in the background. */
    val purchaseLiveData = MutableLiveData<Long>()
    /** The duration of the offer, for offers sold by period. */
    val offerDuration = MutableLiveData<String>()
    var isDeepLinkCheckout = false

    /** The items of this checkout: the one offer of the params. */
    val cartItems: Flow<List<CheckoutParams>> = checkoutParams.asFlow().map { listOf(it) }

    /**
     * isApplied is derived from the code: setReferralCode("") gives isApplied false,
     * setReferralCode("ABC") gives true.
     */
    data class ReferralCodeState(val code: String = "", val isApplied: Boolean = false)

    private val mutableReferralCodeState = MutableStateFlow(ReferralCodeState())
    /**
     * Read-only view, so only setReferralCode and resetReferralCode change it; referralCode reads
     * the code sent with each new order.
     */
    val referralCodeState: StateFlow<ReferralCodeState> = mutableReferralCodeState
    val referralCode: String
        get() = mutableReferralCodeState.value.code

    fun setReferralCode(code: String) {
        mutableReferralCodeState.value = ReferralCodeState(code, code.isNotEmpty())
    }

    fun resetReferralCode() {
        mutableReferralCodeState.value = ReferralCodeState()
    }

    /**
     * Collects the offer duration on ioDispatcher and posts the first result's duration; an empty
     * or missing result list posts nothing, and an error shows the unknown-error message.
     */
    fun getOfferDetails(offerId: Int) {
        viewModelScope.launch(ioDispatcher) {
            checkoutRepository.getOfferDuration(offerId).collect { result ->
                result.onSuccess { response ->
                    response.body()?.data?.results?.firstOrNull()?.let { offerDuration.postValue(it.duration) }
                }.onError { _, _ -> showError() }
            }
        }
    }

    /**
     * Creates the order of the current params with the applied referral code; the created order
     * continues in handleCheckoutOffer.
     */
    fun getVaToken() {
        // Without params nothing happens and loading isn't shown.
        val params = checkoutParams.value ?: return
        // Loading stays on along the success path; the error branches below and the paid branch of
        // handleCheckoutOffer turn it off.
        showLoading(true)
        viewModelScope.launch(ioDispatcher) {
            checkoutRepository.postCheckoutPlatform(generateCheckoutBody(params, referralCode)).collect { result ->
                when (result) {
                    is ResultState.Success -> {
                        val response = result.data?.body()?.data
                        // A success without a body counts as a failure; showError also clears
                        // loading.
                        if (response == null) {
                            showError()
                        } else {
                            // Stored before handleCheckoutOffer so that launchBillingFlow, the
                            // track methods and the purchase listener all see this order.
                            checkoutResponse = response
                            handleCheckoutOffer(response)
                        }
                    }
                    is ResultState.Error -> {
                        showLoading(false)
                        // A server error goes to paymentResults rather than errorLiveData.
                        paymentResults.postValue(PaymentResult.Error(result.error))
                    }
                    ResultState.NetworkError -> showError(StringResources.error_network)
                }
            }
        }
    }

    // Purchases of the current order are processed; a cancel or an error ends loading.
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        val response = checkoutResponse
        // An OK result with no purchases or no stored order falls to the last branch, where
        // handleBillingError maps OK to the unknown-error message.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && response != null) {
            handlePurchases(purchases, response)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancel shows no error and only ends loading.
            showLoading(false)
        } else {
            handleBillingError(billingResult)
        }
    }

    fun setupBillingManager(activity: Activity) {
        // Replaces any earlier client and connects it at once, so purchase updates reach this
        // instance's listener.
        billingClient = BillingClientFactory.create(purchasesUpdatedListener)
        connectBillingClient()
    }

    fun setCheckoutParams(params: CheckoutParams) {
        checkoutParams.value = params
    }

    /**
     * Cases carried by paymentState and paymentResultEvents; redirectToPending takes a
     * PaymentPending and schedules work for its checkoutOrderId.
     */
    sealed class PaymentState {
        data class PaymentPending(val checkoutOrderId: Long) : PaymentState()
        data class PaymentSuccess(val transactionNumber: String) : PaymentState()
        data class PaymentValidation(
            val orderNumber: String,
            val paymentStatus: String,
            val validatePaymentBody: ValidatePaymentBody
        ) : PaymentState()

        /**
         * Holds what launchBillingFlow needs besides the activity.
         */
        data class PaymentLaunchBilling(
            val productDetails: ProductDetails,
            val isSubscriptions: Boolean
        ) : PaymentState()
    }

    fun connectBillingClient() {
        // A ready client is left as is, so repeated calls don't open a second connection; the log
        // below is written either way.
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Setup failures are mapped to messages by handleBillingError; success needs
                    // no action.
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        handleBillingError(billingResult)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // A disconnect is only logged; no reconnect is started here.
                    sendFirebaseCrashlytics("onBillingServiceDisconnected", null)
                }
            })
        }
        trackingService.firebaseCrashlyticsLog("startBillingClientConnection", null)
    }

    fun trackRecommendationPurchase() {
        // A missing piece (params, session, item id or created order) silently skips the event, so
        // this does nothing before getVaToken succeeds.
        val currentCheckoutParam = checkoutParams.value ?: return
        val currentRec = currentCheckoutParam.recommendationSession ?: return
        val itemId = currentCheckoutParam.itemId ?: return
        val orderId = checkoutResponse?.orderId ?: return
        val offerId = currentCheckoutParam.offerId

        recommendationAnalyticsTracker.track(PurchaseTrackingAction(recommendationAnalyticsTracker, currentRec, itemId, offerId, orderId, 2))
    }

    fun trackSmartPinPurchase() {
        // Same guards as trackRecommendationPurchase, checked against the smart pin session; the
        // last action argument differs from the one handleCheckoutOffer sends when the order is
        // created.
        val currentCheckoutParam = checkoutParams.value ?: return
        val currentSp = currentCheckoutParam.smartPinSession ?: return
        val itemId = currentCheckoutParam.itemId ?: return
        val orderId = checkoutResponse?.orderId ?: return
        val offerId = currentCheckoutParam.offerId

        smartPinAnalyticsTracker.track(PurchaseTrackingAction(smartPinAnalyticsTracker, currentSp, itemId, offerId, orderId, 1))
    }

    /**
     * Passing null skips the message but still ends loading; a given exception is also logged to
     * Crashlytics with its message.
     */
    internal fun showError(messageResId: Int? = StringResources.error_unknown, exception: Exception? = null) {
        showErrorMessage(messageResId, exception)
    }

    /**
     * viewModelScope runs on the main thread, so setValue is allowed even when this is called from
     * ioDispatcher.
     */
    private fun showErrorMessage(message: Any?, exception: Exception?): Job =
        viewModelScope.launch {
            loadingLiveData.value = false
            (message as? Int)?.let { errorLiveData.value = it }
            exception?.let { sendFirebaseCrashlytics(it.message.orEmpty(), it) }
        }

    /**
     * Dispatched to Main so setValue works for callers on ioDispatcher, such as the collect in
     * getVaToken.
     */
    internal fun showLoading(show: Boolean): Job =
        viewModelScope.launch(Dispatchers.Main) { loadingLiveData.value = show }

    /**
     * Blocks the calling thread until the repository returns; userId calls it on every read, and
     * generateCheckoutBody and handleCheckoutOffer call it directly.
     */
    private fun getUserId(): Int = runBlocking { userRepository.getUserId() }

    internal val userId: Int
        get() = getUserId()

    /**
     * Builds the order body from the prices, offer id and name of the params; the signature string
     * joins the user id, the offer id and 15 with bars, e.g. user 42 with offer 7 hashes
     * "42|7|15".
     */
    private fun generateCheckoutBody(params: CheckoutParams, paymentMethod: String): CheckoutPlatformBody {
        return CheckoutPlatformBody(
            "IDR",
            emptyString(),
            paymentMethod,
            GeoInfo("203.0.113.7", "ID", "Indonesia", 106.8562622, -6.2029751),
            OffersBody(params.discountPriceIdr, params.offerId, params.name, params.priceIdr),
            15,
            2,
            // Signature over user id, offer id and platform
            "${getUserId()}|${params.offerId}|15".sha256(),
            emptyString(),
            false
        )
    }

    internal fun handleBillingError(billingResult: BillingResult) {
        // The tag applies to the next log call on this thread.
        Timber.tag("Billing")
        Timber.d("${billingResult.responseCode}, ${billingResult.debugMessage}")
        // Codes outside the list, including OK and USER_CANCELED, show the unknown-error message.
        showError(
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> StringResources.error_service_timeout
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> StringResources.error_item_already_owned
                BillingClient.BillingResponseCode.NETWORK_ERROR -> StringResources.error_network
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> StringResources.error_billing_unavailable
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> StringResources.error_item_unavailable
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> StringResources.error_developer
                else -> StringResources.error_unknown
            }
        )
    }

    /**
     * Runs inside the collect of getVaToken on ioDispatcher; checkoutParams.value is read there,
     * which LiveData allows off the main thread.
     */
    private fun handleCheckoutOffer(response: CheckoutPlatformResponse) {
        val orderId = response.orderId
        // Smart pin and recommendation events are sent independently; either is skipped if its
        // session or the item id is missing.
        checkoutParams.value?.let { currentCheckoutParam ->
            val currentSp = currentCheckoutParam.smartPinSession ?: return@let
            val itemId = currentCheckoutParam.itemId ?: return@let
            smartPinAnalyticsTracker.track(
                PurchaseTrackingAction(smartPinAnalyticsTracker, currentSp, itemId, currentCheckoutParam.offerId, orderId, 0)
            )
        }
        checkoutParams.value?.let { currentCheckoutParam ->
            val currentRec = currentCheckoutParam.recommendationSession ?: return@let
            val itemId = currentCheckoutParam.itemId ?: return@let
            recommendationAnalyticsTracker.track(
                RecommendationOfferTracking(itemId, currentCheckoutParam.offerId, recommendationAnalyticsTracker, currentRec)
            )
        }
        // Order already paid
        if (response.orderStatus.toInt() == 90000) {
            // An already paid order skips the pending record and the product query, and ends
            // loading after posting the success.
            paymentResultEvents.postValue(Event(PaymentState.PaymentSuccess(response.orderNumber)))
            showLoading(false)
            return
        }
        // Passed with tierCode to ProductDetailsQuery to decide whether the product is queried as
        // a subscription.
        val isSubscriptions = response.tierCode.contains("ars")
        // The pending record and the product query run as two separate coroutines with no order
        // between them.
        viewModelScope.launch(ioDispatcher) {
            checkoutRepository.createCheckoutPendingPurchase(
                response.orderId, getUserId(), response.paymentId, response.developerPayload,
                response.productSku, response.orderNumber, response.offerName, response.finalPrice
            )
        }
        val tierCode = response.tierCode
        viewModelScope.launch(ioDispatcher) { ProductDetailsQuery(tierCode, isSubscriptions, this@NewCheckoutViewModel).fetchProductDetails() }
    }

    /**
     * Opens the billing screen for the created order; the order id is the obfuscated account id
     * that PurchaseProcessor checks, the user id the obfuscated profile id the stored purchase is
     * looked up by.
     */
    internal fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, isSubscriptions: Boolean) {
        // Without a created order the flow isn't launched and no error is shown.
        val response = checkoutResponse ?: return
        val result = billingClient.launchBillingFlow(activity, productDetails, response.orderId.toString(), userId.toString(), isSubscriptions)
        // A failed launch is reported like any other billing error; a started flow is answered
        // later through purchasesUpdatedListener.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) handleBillingError(result)
    }

    /**
     * Processing gets the order captured when the listener fired, not a later checkoutResponse.
     */
    private fun handlePurchases(purchases: List<Purchase>, response: CheckoutPlatformResponse): Job =
        viewModelScope.launch(ioDispatcher) { PurchaseProcessor(purchases, this@NewCheckoutViewModel, response).processPurchases() }

    internal fun sendFirebaseCrashlytics(message: String, exception: Exception?) {
        trackingService.firebaseCrashlyticsLog(message, exception)
    }

    companion object
}
