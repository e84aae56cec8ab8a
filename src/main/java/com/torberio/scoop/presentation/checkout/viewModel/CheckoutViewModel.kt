/*
 * Drives the checkout screen for one offer. It reads the offer and product from saved state, loads
 * the offer duration, connects to the Play billing service, and on a buy click posts a checkout
 * request whose result flow CheckoutBuyCollector consumes. Screen state lives in one UiState flow
 * that the collectors and purchase actions update, while a separate LiveData carries the
 * offer-loading error text. Purchase results arrive through the billing client's listener and go
 * to PurchasesUpdatedAction. After the UI acts on the one-shot checkoutState, it must clear it
 * with consumeCheckoutState.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.checkout.GeoInfo
import com.torberio.scoop.data.remote.requestBody.payment.checkout.OffersBody
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.common.offer.OffersPackage
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.uikit.extension.sha256
import com.pelteno.insider.Insider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.Serializable
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import com.torberio.scoop.manager.payment.BillingClientFactory

/**
 * Hilt supplies the constructor arguments; the SavedStateHandle holds the navigation arguments
 * read under the checkout offer and detail product keys.
 */
@HiltViewModel
class CheckoutViewModel
@Inject
constructor(
    internal val checkoutRepository: CheckoutRepository,
    internal val userPrefs: UserPreferences,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val state: SavedStateHandle,
    @ApplicationContext private val appContext: Context,
    private val trackingService: TrackingServiceOld
) : ViewModel() {

    // Must be assigned before sendAnalyticsCheckout or sendPaymentAnalyticsProduct runs, since
    // reading an unassigned lateinit throws; handleUserCanceledBilling guards against that with
    // isInitialized.
    internal lateinit var checkout: CheckoutPlatformResponse

    private lateinit var offerArg: OffersPackage
    // Read once when the view model is built, whereas generateCheckoutBody asks userPrefs again on
    // each call.
    internal val userId: Int = userPrefs.getUserId()
    // Only showErrorCheckoutOffer writes here; other failures go to UiState.errorMessage instead.
    private val _errorMessage = MutableLiveData<String>()

    val errorMessage: LiveData<String> = _errorMessage

    // Google's Billing Library
    internal val billingClient: BillingClient by lazy {
        // Lazy creation defers reading purchasesUpdatedListener, declared below, until first use,
        // when its initializer has run; an eager initializer here would read it before it is set.
        BillingClientFactory.create(purchasesUpdatedListener)
    }

    // PurchasesUpdatedListener specified when the BillingClient was created
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            Timber.d(
                "onPurchasesUpdated:\n   billingResult: %s\n   purchases: %s",
                billingResult.toString(),
                purchases?.toString()
            )
            // The billing library calls the listener outside any coroutine, so the suspending
            // action is launched in viewModelScope, which cancels it once the view model is
            // cleared.
            viewModelScope.launch {
                PurchasesUpdatedAction(purchases, billingResult, this@CheckoutViewModel).execute()
            }
        }

    internal val _uiStates = MutableStateFlow(UiState())
    val uiStates: StateFlow<UiState> = _uiStates.asStateFlow()

    // Serializes BillingClient.use so concurrent callers wait for one connection loop instead of
    // starting several connections at once.
    private val billingMutex = Mutex()
    init {
        try {
            viewModelScope.launch {
                // A missing offer argument throws here, before any state is published or billing
                // is touched.
                val offerData = state.get<OffersPackage>("key_intent_checkout_offer")
                if (offerData != null) {
                    offerArg = offerData
                } else {
                    throw Exception("offer can't be null")
                }
                check(::offerArg.isInitialized)

                // Replaces the whole state rather than copying it, resetting loading, error,
                // duration and checkoutState to their defaults.
                _uiStates.update {
                    UiState(displayOffer = offerArg, displayProductDetail = getProductArg())
                }

                // getOfferDuration suspends until its flow completes, so for offers other than
                // type 1 the billing connection starts only after the duration load ends.
                if (offerArg.offerTypeId != 1)
                    getOfferDuration(packageId = offerArg.offerId)

                establishBillingClientConnection()
            }
        } catch (e: Exception) {
            showErrorCheckoutOffer(e)
        }
    }

    private fun getProductArg(): DetailProductResponse {
        val args = state.get<DetailProductResponse>("key_intent_checkout_detail_product")
        // Falls back to an empty DetailProductResponse, so callers such as
        // sendPaymentAnalyticsProduct receive default fields rather than null.
        return args ?: DetailProductResponse()
    }

    internal fun showErrorCheckoutOffer(e: Exception? = null) {
        _errorMessage.value =
            "Terjadi masalah saat mengambil data penawaran, Silakan coba lagi."

        e?.run {
            trackingService.firebaseLogEvent(LogType.ERROR, e.message, e)
        }
    }

    override fun onCleared() {
        // Reading billingClient here creates the client if nothing used it earlier, then ends its
        // connection.
        billingClient.endConnection()
        super.onCleared()
    }

    private suspend fun getOfferDuration(packageId: Int) {
        // Runs on Main so the collector's state updates happen on the UI thread; any exception
        // while fetching or collecting clears loading and stores the message.
        withContext(Dispatchers.Main) {
            try {
                _uiStates.update {
                    it.copy(isLoading = true)
                }

                val result = checkoutRepository.getOfferDuration(packageId)

                result.collect(OfferDurationCollector(this@CheckoutViewModel))
            } catch (e: Exception) {
                _uiStates.update {
                    it.copy(isLoading = false, errorMessage = e.localizedMessage)
                }
            }
        }
    }

    // Runs the request and collection on IO; a failure clears loading and stores the exception
    // message in the UI state.
    fun onClickButtonBuy() = viewModelScope.launch(IO) {
        try {
            _uiStates.update {
                it.copy(isLoading = true)
            }

            // For offerTypeId 1 the request names the offer after the product, e.g. offer "Bundle
            // A" with product "Weekly Mag" is sent as "Weekly Mag".
            val updatedOfferName = if (offerArg.offerTypeId == 1)
                offerArg.copy(offerName = getProductArg().name)
            else
                offerArg

            val checkoutBody = generateCheckoutBody(updatedOfferName)

            val result = checkoutRepository.postCheckoutPlatform(checkoutBody)

            result.collect(CheckoutBuyCollector<Unit>(this@CheckoutViewModel))
        } catch (e: Exception) {
            _uiStates.update {
                it.copy(isLoading = false, errorMessage = e.message.toString())
            }
        }
    }

    internal fun sendAnalyticsCheckout() {
        firebaseAnalyticsManager.sendAnalyticsCheckout(
            offerName = checkout.offerName,
            email = userPrefs.getEmail(),
            orderId = checkout.orderId,
            orderNumber = checkout.orderNumber,
            productSku = checkout.productSku,
            tierCode = checkout.tierCode,
            price = checkout.finalPrice
        )
    }

    // Rebuilds the product from the saved product argument, but takes the unit price from the
    // checkout response, so checkout must already be assigned.
    internal fun sendPaymentAnalyticsProduct(isCheckoutSuccess: Boolean) {
        val insiderProduct =
            Insider.Instance.createNewProduct(
                getProductArg().id,
                getProductArg().name,
                arrayOf(getProductArg().categorySlug),
                getProductArg().imageNormal,
                getProductArg().priceIdr,
                "IDR", // Currency
            ).setUnitPrice(checkout.finalPrice)

        // On success it logs the purchase under paymentId, clears the cart and records amount,
        // product name and current date; otherwise it only reports the item as added to cart.
        if (isCheckoutSuccess) {
            Insider.Instance.itemPurchased(
                "${checkout.paymentId}",
                insiderProduct
            )
            Insider.Instance.cartCleared()
            trackingService.insiderLogAttribute("last_purchase_amount", checkout.finalPrice)
            trackingService.insiderLogAttribute("last_purchased_product_name", checkout.offerName)
            trackingService.insiderLogAttribute("last_purchase_date", Date())
        } else {
            Insider.Instance.itemAddedToCart(insiderProduct)
        }
    }

    // Clears the one-shot event so the UI does not act on the same checkout result again after
    // recomposition or resubscription.
    fun consumeCheckoutState() {
        _uiStates.update {
            it.copy(checkoutState = null)
        }
    }

    // Results that collectors and purchase actions place in UiState.checkoutState for the screen
    // to act on once.
    interface CheckoutState : Serializable {
        data class CheckoutSuccess(val offerName: String, val offerPrice: String) : CheckoutState
        data class CheckoutValidate(
            val checkoutData: CheckoutPlatformResponse,
            val paymentStatus: String,
            val validatePaymentBody: ValidatePaymentBody
        ) : CheckoutState

        data class CheckoutPending(val checkoutOrderId: Long) : CheckoutState
        /**
         * Carries a suspend launcher that needs an Activity, because the screen, not the view
         * model, owns the activity that starts the billing flow.
         */
        data class CheckoutLaunchBilling(val billingLauncher: suspend (activity: Activity) -> Unit) : CheckoutState
    }

    data class UiState(
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val offerDuration: String = "",
        val checkoutState: CheckoutState? = null,
        val displayOffer: OffersPackage? = null,
        val displayProductDetail: DetailProductResponse = DetailProductResponse()
    )

    // Loops until isReady is true, starting a connection each time and resuming when setup
    // finishes, whatever the result code; the loop then rechecks readiness.
    internal suspend fun BillingClient.use(): BillingClient = withContext(IO) {
        billingMutex.withLock {
            // Keep reconnecting until the billing service reports ready
            while (!isReady) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            continuation.resume(Unit)
                        }

                        override fun onBillingServiceDisconnected() {}
                    })
                }
            }
        }

        return@withContext this@use
    }

    // Launched so construction does not wait on the connection; a failure is reported through the
    // offer error LiveData.
    private fun establishBillingClientConnection() = viewModelScope.launch {
        try {
            billingClient.use()
        } catch (e: Exception) {
            showErrorCheckoutOffer(e)
        }
    }

    companion object {
        private const val SUBSCRIPTION = "ars"
    }

    // Wraps the two-argument handleCurrentCheckout, passing this view model, inside
    // viewModelScope.
    internal fun handleCurrentCheckout(purchase: Purchase) = viewModelScope.launch {
        handleCurrentCheckout(purchase, this@CheckoutViewModel)
    }

    internal fun handleUserCanceledBilling() {
        Timber.i("onPurchasesUpdated: User canceled the purchase")
        _uiStates.update {
            it.copy(isLoading = false)
        }

        // A cancel can come before any checkout response was stored; then only loading is cleared
        // and no cancel analytics are sent.
        if (!::checkout.isInitialized)
            return

        firebaseAnalyticsManager.sendAnalyticsCheckoutCancel(
            offerName = checkout.offerName,
            email = userPrefs.getEmail(),
            orderId = checkout.orderId,
            orderNumber = checkout.orderNumber,
            productSku = checkout.productSku,
            tierCode = checkout.tierCode,
            price = checkout.finalPrice
        )
    }

    // Builds the request in IDR with an empty default discount code. The last hashed field joins
    // user id, offer id and 15, e.g. user 42 and offer 7 hash "42|7|15".
    private fun generateCheckoutBody(offersPackage: OffersPackage, discountCode: String = emptyString(),): CheckoutPlatformBody = CheckoutPlatformBody(
        "IDR",
        discountCode,
        emptyString(),
        GeoInfo(
            runBlocking { generateCheckoutBody() },
            "ID",
            "Indonesia",
            106.8562622,
            -6.2029751
        ),
        OffersBody(
            offersPackage.discountPriceIdr,
            offersPackage.offerId,
            offersPackage.offerName,
            offersPackage.priceIdr
        ),
        15,
        2,
        "${userPrefs.getUserId()}|${offersPackage.offerId}|15".sha256(),
        emptyString()
    )
}
