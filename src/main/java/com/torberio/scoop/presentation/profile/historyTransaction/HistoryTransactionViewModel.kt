/*
 * Holds paged transaction history and validates in-app purchases with the server. Construction
 * starts two independent background jobs: a token log call, and a shipment sync for in-process
 * orders whose failure is only logged. Each purchase update from the billing client takes
 * purchaseMutex, makes sure a connection has been started, reads the order id and launches
 * executePaymentValidation. Validation reports progress on state, success on action and failure as
 * a message on error. The billing client is built lazily, and onCleared ends its connection.
 */
package com.torberio.scoop.presentation.profile.historyTransaction

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torberio.scoop.domain.model.order.OrderStatusType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.CheckoutRepository
import unnamed.OrderResponseDto
import unnamed.TransactionHistoryUiMapper
import unnamed.UserRepository

@HiltViewModel
class HistoryTransactionViewModel @Inject constructor(
    private val getTransactionHistory: TransactionHistoryUiMapper,
    private val checkoutRepository: CheckoutRepository,
    private val userRepository: UserRepository,
    @ApplicationContext private val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts empty, so collectors get a value before the first load finishes.
     */
    private val _transactions = MutableStateFlow<PagingData<OrderResponseDto>>(PagingData.empty())
    val transactions: StateFlow<PagingData<OrderResponseDto>> get() = _transactions

    /**
     * Posted true while a payment validation runs and false after it ends, whether it succeeded or
     * failed.
     */
    private val _state = MutableLiveData<Boolean>()
    val state: LiveData<Boolean> = _state
    /**
     * Public and mutable. Set to the failure message, or to an empty string when the exception has
     * no message.
     */
    val error = MutableLiveData<String>()
    /**
     * Posted true after the server accepts a validation.
     */
    private val _action = MutableLiveData<Boolean>()
    val action: LiveData<Boolean> = _action

    /**
     * Reads purchasesUpdatedListener, which is declared below. The lazy delegate defers that read
     * until first access, when construction has already set the listener.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient
            .newBuilder(appContext)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(purchasesUpdatedListener)
            .build()
    }

    /**
     * Only an OK result is handled; other codes, such as a user cancel, are dropped. Each purchase
     * in the list is validated on its own.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.forEach { handleAndValidateSinglePurchase(it) }
        }
    }

    private val purchaseMutex: Mutex = Mutex()

    init {
        // The two init jobs run independently: a failing sync does not stop the token log, and
        // neither blocks construction.
        viewModelScope.launch {
            userRepository.logTokenNowDecoded("HistoryTransactionActivity-onCreate")
        }
        viewModelScope.launch {
            // runCatching keeps a sync failure out of the scope's exception handling. A failure
            // without a message logs nothing.
            runCatching {
                checkoutRepository.syncShipmentsForInProcessOrders()
            }.onFailure { e ->
                e.message?.let { Log.d("HistoryTransactionViewModel", "syncShipmentsForInProcessOrders failed: $it") }
            }.onSuccess {
                Log.d("HistoryTransactionViewModel", "syncShipmentsForInProcessOrders success")
            }
        }

    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector gets them without
     * reloading. collectLatest writes each new PagingData into _transactions. Each call starts a
     * new job; the returned Job lets the caller cancel an earlier one.
     */
    fun loadTransactionHistory(orderStatusFilter: OrderStatusType): Job =
        viewModelScope.launch(ioDispatcher) {
            getTransactionHistory(orderStatusFilter)
                .cachedIn(viewModelScope)
                .collectLatest { _transactions.value = it }
        }

    // Connects the billing client if it is not connected yet.
    private suspend fun use(billingClient: BillingClient) = withContext(ioDispatcher) {
        // Only starts the connection and returns at once; both listener callbacks are empty.
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(result: BillingResult) {
                }
            })
        }
    }

    private fun handleAndValidateSinglePurchase(purchase: Purchase): Job =
        viewModelScope.launch(ioDispatcher) {
            purchaseMutex.withLock {
                use(billingClient)
                // The order id comes from the account identifier attached to the purchase. A
                // purchase without one, or with a non-numeric value, is skipped.
                val orderId = purchase.accountIdentifiers?.obfuscatedAccountId?.toLongOrNull()
                    ?: return@withLock
                executePaymentValidation(orderId, purchase.purchaseState)
            }
        }

    private fun executePaymentValidation(orderId: Long, purchaseState: Int): Job =
        viewModelScope.launch(ioDispatcher) {
            // postValue is used because this runs on ioDispatcher; the true and false posts
            // bracket the server call.
            _state.postValue(true)
            runCatching { checkoutRepository.validatePayment(orderId, purchaseState) }
                .onSuccess { _action.postValue(true) }
                .onFailure { error.postValue(it.message.orEmpty()) }
            _state.postValue(false)
        }

    override fun onCleared() {
        // Ends the billing connection when the view model is cleared, so the client does not
        // outlive its screen.
        billingClient.endConnection()
        super.onCleared()
    }
}
