package com.torberio.scoop.presentation.profile.historyTransaction.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torberio.scoop.data.manager.inAppPurchase.acknowledgePurchase
import com.torberio.scoop.data.manager.inAppPurchase.consumePurchase
import com.torberio.scoop.data.manager.inAppPurchase.queryOneTimeProductPurchases
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.repository.local.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import com.torberio.scoop.manager.payment.BillingClientFactory

/**
 * The mutable backing fields are only written from viewModelScope coroutines, which resume on the
 * main dispatcher, so plain value assignments are used.
 */
class HistoryTransactionViewModel @Inject constructor(
    private val checkoutRepository: CheckoutRepository,
    private val userRepository: UserRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {
    private val _loadingState = MutableLiveData<LoaderState>()
    private val _errorState = MutableLiveData<String?>()
    private val _paymentStatus = MutableLiveData<PaymentStatus>()

    val loadingState: LiveData<LoaderState> = _loadingState
    val errorState: LiveData<String?> = _errorState
    val paymentStatus: LiveData<PaymentStatus> = _paymentStatus

    /**
     * InProcess is posted whenever no settled result exists yet: no matching purchase, a PENDING
     * purchase, or an unspecified state. Success is posted only after server validation succeeds.
     */
    enum class PaymentStatus {
        Success,
        InProcess
    }

    /**
     * Each call builds a new flow from the repository. cachedIn keeps its loaded pages in
     * viewModelScope, so a collector that re-subscribes to the returned flow, for example after a
     * configuration change, gets them without reloading.
     */
    fun getHistoryTransaction(
        context: Context,
        transactionType: String
    ): Flow<PagingData<HistoryTransactionResponse>> =
        checkoutRepository.getHistoryTransaction(context, transactionType).cachedIn(viewModelScope)

    /**
     * Shows the loader at once, then refreshes the owned one-time purchases before deciding on
     * this row.
     */
    fun onClickVerifyTransaction(historyTransactionResponse: HistoryTransactionResponse) {
        _loadingState.value = LoaderState.ShowLoading
        viewModelScope.launch {
            val billingClient = billingClient.use()
            val purchasesResult = billingClient.queryOneTimeProductPurchases()
            if (purchasesResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@launch
            }
            // All owned purchases are recorded as in process, not only the one for this row.
            for (purchase in purchasesResult.purchasesList) {
                checkoutRepository.markPendingPurchaseInProcess(
                    purchase,
                    userRepository.getUserId()
                )
            }

            val purchase =
                purchasesResult.purchasesList.firstOrNull {
                    it.accountIdentifiers?.obfuscatedAccountId ==
                            historyTransactionResponse.orderId.toString()
                }
            // Without a matching purchase, the loader is hidden and the order is reported as still
            // in process.
            if (purchase == null) {
                _loadingState.value = LoaderState.HideLoading
                _paymentStatus.value = PaymentStatus.InProcess
                return@launch
            }

            // Starts a separate coroutine in viewModelScope; this coroutine ends without waiting
            // for it.
            handleAndValidateSinglePurchase(purchase)
        }
    }

    /**
     * Acknowledges the purchase if needed, consumes it, then asks the server to validate it. The
     * repository hears of each acknowledgement or consumption only when Play returns OK.
     */
    private fun handleAndValidateSinglePurchase(purchase: Purchase) = viewModelScope.launch {
        Timber.i("Handle Purchase For %s", purchase.toString())
        Timber.i("with getPurchaseState(): %s", purchase.purchaseState)
        // Only PURCHASED falls through to consumption and validation; every other state returns
        // here.
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                _loadingState.value = LoaderState.HideLoading
                _paymentStatus.value = PaymentStatus.InProcess
                return@launch
            }

            Purchase.PurchaseState.PURCHASED -> {
                // An already acknowledged purchase skips straight to consumption, so a repeated
                // tap does not acknowledge it twice.
                if (!purchase.isAcknowledged) {
                    val billingResult = billingClient
                        .use()
                        .acknowledgePurchase(purchase.purchaseToken)
                    // On a non-OK code the result is only logged, and consumption is still
                    // attempted below.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                        checkoutRepository.acknowledgePendingPurchase(
                            purchase.purchaseToken,
                            userRepository.getUserId()
                        )
                    Timber.d(
                        "aknowledgePurchase: purchaseToken %s\n   billingResult: %s",
                        purchase.purchaseToken,
                        billingResult.toString()
                    )
                }
            }

            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                Timber.wtf("Purchase State UNSPECIFIED")
                _loadingState.value = LoaderState.HideLoading
                _paymentStatus.value = PaymentStatus.InProcess
                return@launch
            }

            else -> return@launch
        }

        // Consuming makes the one-time product purchasable again. It runs whether or not
        // acknowledgement succeeded.
        val result = billingClient
            .use()
            .consumePurchase(purchase.purchaseToken)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            checkoutRepository.consumePendingPurchase(
                result.purchaseToken!!,
                userRepository.getUserId()
            )
        }
        Timber.d(
            "consumePurchase: purchaseToken %s\n   billingResult: %s",
            purchase.purchaseToken, result.toString()
        )

        val obfuscatedAccountId =
            purchase.accountIdentifiers?.obfuscatedAccountId?.toLongOrNull()
                ?: return@launch

        // The server's answer decides the final UI state: success status, the server's error text,
        // or a fixed no-connection message. Each branch hides the loader.
        when (val validateResult = checkoutRepository
            .validatePendingPurchase(
                obfuscatedAccountId,
                purchase.purchaseToken,
                userRepository.getUserId()
            )) {
            is ResultState.Success -> {
                _loadingState.value = LoaderState.HideLoading
                _paymentStatus.value = PaymentStatus.Success
            }

            is ResultState.Error -> {
                _loadingState.value = LoaderState.HideLoading
                _errorState.value = validateResult.error
            }

            is ResultState.NetworkError -> {
                _loadingState.value = LoaderState.HideLoading
                _errorState.value = "No Internet Connection"
            }
        }
    }

    /**
     * Created once, on first access in the init block. Passing the listener routes Play purchase
     * updates to purchasesUpdatedListener.
     */
    private val billingClient: BillingClient by lazy {
        BillingClientFactory.create(purchasesUpdatedListener)
    }

    /**
     * Closes the billing connection when the ViewModel is destroyed, so it does not outlive the
     * screen.
     */
    override fun onCleared() {
        billingClient.endConnection()
        super.onCleared()
    }

    /**
     * Called by the billing library when purchases change. Because the callback is not a
     * coroutine, it launches one to record every reported purchase as in process before logging
     * the response code.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            Timber.d(
                "onPurchasesUpdated:\n   billingResult: %s\n   purchases: %s",
                billingResult.toString(),
                purchases?.toString()
            )

            viewModelScope.launch {
                purchases?.let {
                    for (purchase in it)
                        checkoutRepository
                            .markPendingPurchaseInProcess(purchase, userRepository.getUserId())
                }
                // Only three codes get a dedicated log; OK and any other code pass silently once
                // the purchases are recorded.
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        Timber.d("User Cancelled: %s", purchases.toString())
                    }

                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        Timber.e(
                            "onPurchasesUpdated: Developer error means that Google Play " +
                                    "does not recognize the configuration. If you are just getting started, " +
                                    "make sure you have configured the application correctly in the " +
                                    "Google Play Console. The product ID must match and the APK you " +
                                    "are using must be signed with release keys."
                        )
                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        Timber.i("onPurchasesUpdated: The user already owns this item")
                    }
                }
            }
        }

    /**
     * Serialises use(), so concurrent callers, such as the two coroutines in init, never start
     * overlapping connection attempts.
     */
    private val billingMutex = Mutex()

    /**
     * Declared after every property it touches. Kotlin runs initializers in order, and these
     * coroutines start immediately on the main dispatcher and read billingMutex and the listener.
     */
    init {
        // Connect the billing client early
        viewModelScope.launch {
            billingClient.use()
        }
        // Records already owned purchases as in process when the screen opens, before any tap. A
        // non-OK query skips this silently.
        viewModelScope.launch {
            val billingClient = billingClient.use()
            val purchasesResult = billingClient.queryOneTimeProductPurchases()
            if (purchasesResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                return@launch
            }
            for (purchase in purchasesResult.purchasesList) {
                checkoutRepository.markPendingPurchaseInProcess(
                    purchase,
                    userRepository.getUserId()
                )
            }
        }
    }

    // Waits, under the billing mutex, until the client is connected and returns it
    private suspend fun BillingClient.use(): BillingClient {
        // Connection work runs on the IO dispatcher; callers resume on their own dispatcher with
        // the ready client.
        return withContext(Dispatchers.IO) {
            billingMutex.withLock {
                // This is a loop, not a single attempt: a disconnect during setup resumes with
                // false, the check runs again, and a fresh connection starts.
                while (this@use.isReady.not()) {
                    // Bridges the callback-based startConnection into a suspension. The isActive
                    // checks avoid resuming the continuation twice or after cancellation.
                    suspendCancellableCoroutine<Boolean> { continuation ->
                        startConnection(object : BillingClientStateListener {
                            override fun onBillingSetupFinished(billingResult: BillingResult) {
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    if (continuation.isActive) {
                                        continuation.resume(true)
                                    }
                                }
                            }

                            override fun onBillingServiceDisconnected() {
                                if (continuation.isActive)
                                    continuation.resume(false)
                            }
                        })
                    }
                }
                // Returns the receiver, so callers can chain billing calls on the same client.
                this@use
            }
        }
    }
}
