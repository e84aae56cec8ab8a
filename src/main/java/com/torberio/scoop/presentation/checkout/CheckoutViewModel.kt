/*
 * Runs the checkout screen's state and the payment events that follow a purchase: it keeps screen
 * data in a StateFlow, connects a Play Billing client when asked, and reports purchase results to
 * Firebase, Insider, TikTok and the preference store. The billing client is built lazily with
 * purchaseListener. An OK result sends purchase analytics, and USER_CANCELED stops loading and
 * reports a cancel. The lateinit checkout record and the product read from SavedStateHandle are
 * the shared state that every analytics method reads. Connection attempts go through a mutex so
 * only one runs at a time.
 */
package com.torberio.scoop.presentation.checkout

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torberio.scoop.data.remote.responses.common.offer.OffersPackage
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.contents.TTContentParams
import com.tiktok.appevents.contents.TTContentsEventConstants
import com.tiktok.appevents.contents.TTPurchaseEvent
import com.pelteno.insider.Insider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.AnalyticsManager
import unnamed.BillingDataSourceHolder
import unnamed.CheckoutResult
import unnamed.CheckoutState
import unnamed.Experimental
import unnamed.LogLevel
import unnamed.PreferenceStore
import unnamed.PreferenceStoreImpl
import unnamed.UserPreferences
import com.torberio.scoop.manager.payment.BillingClientFactory

/**
 * Built by Hilt; ioDispatcher is used only to start the billing connection.
 */
@Experimental
class CheckoutViewModel @Inject constructor(
    private val checkoutRepository: BillingDataSourceHolder,
    private val userPrefs: UserPreferences,
    private val firebaseAnalyticsManager: AnalyticsManager,
    private val state: SavedStateHandle,
    @ApplicationContext private val appContext: Context,
    private val trackingService: PreferenceStore,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Nothing in this class assigns it, so it stays null here.
     */
    private var offersPackage: OffersPackage? = null
    /**
     * Read by every analytics method; only the cancel path checks isInitialized before using it.
     */
    private lateinit var checkout: CheckoutPlatformResponse
    /**
     * Read synchronously at construction; init pushes its string form into uiState.
     */
    val offerDuration = userPrefs.getSplashVersionSync()
    /**
     * Screen error text lives here, apart from UiState.errorMessage, which nothing in this class
     * sets.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * lazy lets this refer to purchaseListener, which is declared below; by the time the client is
     * first read, all property initializers have run.
     */
    private val billingClient: BillingClient by lazy {
        BillingClientFactory.create(purchaseListener)
    }
    /**
     * The purchases list is ignored, and response codes other than OK and USER_CANCELED do
     * nothing.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, _ ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> sendPaymentAnalyticsProduct()
            BillingClient.BillingResponseCode.USER_CANCELED -> handleUserCanceledBilling()
        }
    }
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState:StateFlow<UiState> = mutableUiState.asStateFlow()

    init {
        // The value is already known at construction; the coroutine only lets the Main switch in
        // getOfferDuration suspend.
        viewModelScope.launch {
            getOfferDuration(offerDuration)
        }
    }

    private val connectionMutex = Mutex()

    private fun establishBillingClientConnection(): Job = viewModelScope.launch {
        // withLock stays held while use() suspends, so a second caller waits until the first setup
        // result arrives and then sees isReady true and skips reconnecting if setup succeeded.
        connectionMutex.withLock {
            if (!billingClient.isReady) {
                use(billingClient)
            }
        }
    }

    /**
     * Example: a duration of 7 is shown as "7" in uiState.offerDuration.
     */
    private suspend fun getOfferDuration(duration: Int) {
        withContext(Dispatchers.Main) {
            mutableUiState.update { it.copy(offerDuration = duration.toString()) }
        }
    }

    /**
     * The result is not read; the call only turns loading off.
     */
    private fun handleCurrentCheckout(result: CheckoutResult): Job = viewModelScope.launch {
        mutableUiState.update { it.copy(isLoading = false) }
    }

    private fun handleUserCanceledBilling() {
        Timber.g("onPurchasesUpdated: User canceled the purchase")
        // Loading is cleared before the isInitialized check, so the spinner stops even when no
        // checkout record exists.
        mutableUiState.update { it.copy(isLoading = false) }
        if (!::checkout.isInitialized) {
            return
        }
        firebaseAnalyticsManager.sendAnalyticsCheckoutCancel(
            checkout.offerName,
            userPrefs.getUserId(),
            checkout.orderId,
            checkout.orderNumber,
            checkout.productSku,
            checkout.tierCode,
            checkout.finalPrice
        )
    }

    private fun sendAnalyticsCheckout() {
        firebaseAnalyticsManager.sendAnalyticsCheckout(
            checkout.offerName,
            userPrefs.getUserId(),
            checkout.orderId,
            checkout.orderNumber,
            checkout.productSku,
            checkout.tierCode,
            checkout.finalPrice
        )
        // Sends the same TikTok purchase event as sendPaymentAnalyticsProduct, with quantity fixed
        // at 1 and the currency fixed at IDR.
        TikTokBusinessSdk.trackTTEvent(
            TTPurchaseEvent.newBuilder()
                .setContentId(getDetailProduct().itemId.toString())
                .setCurrency(TTContentsEventConstants.Currency.IDR)
                .setContentType(getDetailProduct().type)
                .setValue(checkout.finalPrice)
                .setContents(
                    TTContentParams.newBuilder()
                        .setPrice(checkout.finalPrice.toFloat())
                        .setQuantity(1)
                        .setContentName(checkout.offerName)
                        .build()
                )
                .addProperty("order_id", checkout.orderId)
                .build()
        )
    }

    /**
     * Runs from the billing listener on an OK result. It sends the purchase to Insider, stores
     * last-purchase attributes and then sends the TikTok event.
     */
    private fun sendPaymentAnalyticsProduct() {
        val tracking = trackingService
        val insider = Insider.Instance
        // Each getDetailProduct() call reads SavedStateHandle again, and an empty
        // DetailProductResponse is used when no product was passed.
        val product = insider.createNewProduct(
            getDetailProduct().id,
            getDetailProduct().name,
            arrayOf(getDetailProduct().categorySlug),
            getDetailProduct().imageNormal,
            getDetailProduct().priceIdr,
            "IDR"
        ).setUnitPrice(checkout.finalPrice)
        insider.itemPurchased(checkout.paymentId.toString(), product)
        insider.cartCleared()
        val store = tracking as PreferenceStoreImpl
        store.setAttribute(checkout.finalPrice, "last_purchase_amount")
        store.setAttribute(checkout.offerName, "last_purchased_product_name")
        // Records the current device time as the purchase date, not a time taken from the billing
        // result.
        store.setAttribute(Date(), "last_purchase_date")
        TikTokBusinessSdk.trackTTEvent(
            TTPurchaseEvent.newBuilder()
                .setContentId(getDetailProduct().itemId.toString())
                .setCurrency(TTContentsEventConstants.Currency.IDR)
                .setContentType(getDetailProduct().type)
                .setValue(checkout.finalPrice)
                .setContents(
                    TTContentParams.newBuilder()
                        .setPrice(checkout.finalPrice.toFloat())
                        .setQuantity(1)
                        .setContentName(checkout.offerName)
                        .build()
                )
                .addProperty("order_id", checkout.orderId)
                .build()
        )
    }

    /**
     * Sets a fixed, user-facing Indonesian message. LiveData.setValue must be called on the main
     * thread.
     */
    private fun showErrorCheckoutOffer(e: Exception?) {
        errorMessage.value = "Terjadi masalah saat mengambil data penawaran, Silakan coba lagi atau hubungi tim Toko Contoh."
        // The message is shown even when there is no exception; only the log is skipped.
        if (e != null) {
            (trackingService as PreferenceStoreImpl).log(LogLevel.ERROR, e.message, e)
        }
    }

    /**
     * Turns the callback-based startConnection into a suspend call that returns the setup
     * BillingResult.
     */
    private suspend fun use(client: BillingClient) = withContext(ioDispatcher) {
        suspendCancellableCoroutine<BillingResult> { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Once resumed or cancelled, the continuation is no longer active, and a
                    // second resume would throw IllegalStateException.
                    if (continuation.isActive) {
                        continuation.resume(billingResult)
                    }
                }

                // A disconnect does not resume the continuation; only a setup result does.
                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    // Falls back to an empty product when none was passed to the screen.
    fun getDetailProduct(): DetailProductResponse =
        state.get<DetailProductResponse>("CheckoutActivity.KEY_INTENT_CHECKOUT_DETAIL_PRODUCT")
            ?: DetailProductResponse()

    /**
     * Reading billingClient here creates the client if it was never used.
     */
    override fun onCleared() {
        billingClient.f()
        super.onCleared()
    }

    companion object

    /**
     * UiState is immutable, and every change goes through copy() inside mutableUiState.update, so
     * fields that are not named keep their values.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
        val offerDuration: String = "",
        val checkoutState: CheckoutState? = null,
        val displayOffer: OffersPackage? = null,
        val displayProductDetail: DetailProductResponse = DetailProductResponse()
    )
}
