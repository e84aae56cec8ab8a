/*
 * Runs as a CoroutineWorker that succeeds once the billing client reports a one-time purchase
 * tagged with the input checkout order id and the stored user id. doWork builds a flow that
 * connects the client through use, queries purchases, adds those pushed to
 * purchasesUpdatedListener, and emits success or throws. When the billing query is not OK, the
 * checkout repository's order detail decides between a payment failure and a not-ready error.
 * retryWhen reruns the flow after a ten-second pause, and the billing connection is ended once
 * firstOrNull returns.
 */
package com.torberio.scoop.data.utils.workManager

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torberio.scoop.data.R

import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.manager.inAppPurchase.queryOneTimeProductPurchases
import com.torberio.scoop.manager.payment.BillingClientFactory

/**
 * The repository and preferences come through the constructor, so this worker cannot be built from
 * only a context and parameters.
 */
class SyncAnyPurchaseWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val checkoutRepository: CheckoutRepository,
    private val userPref: UserPreferences
) :
    CoroutineWorker(appContext, workerParams) {
    class PurchaseNotReceivedException : RuntimeException()
    class BillingNotReadyException : RuntimeException()

    /**
     * Read once at construction, so a user id changed during the run is not seen.
     */
    private val userId = userPref.getUserId()

    /**
     * Read from input data on each access; a missing key gives 0, which is then matched as "0".
     */
    private val checkoutOrderId: Long
        get() = inputData.getLong("checkoutOrderId", 0L)
    /**
     * Created on first use in doWork; the listener is declared below, but by then construction has
     * finished and it is assigned.
     */
    private val billingClient by lazy {
        BillingClientFactory.create(purchasesUpdatedListener)
    }
    /**
     * Serialises calls to use so two callers do not start the connection at the same time.
     */
    private val mutex = Mutex()
    /**
     * Replaced, not extended, by each listener callback; a null list clears it.
     */
    private var pendingPurchases: List<Purchase> = emptyList()

    // Keeps purchases delivered by the billing client so they are matched as well
    private val purchasesUpdatedListener = PurchasesUpdatedListener { _, purchases ->
        pendingPurchases = purchases.orEmpty()
    }

    // Connects the billing client on the IO dispatcher when it is not ready yet
    private suspend fun use(billingClient: BillingClient): BillingClient = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (!billingClient.isReady) {
                // Suspends until setup finishes or the service disconnects; both callbacks resume
                // the same way, so a setup result code is not checked here.
                suspendCancellableCoroutine<Unit> { continuation ->
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            // The isActive check keeps a second callback, or one arriving after
                            // cancellation, from resuming again.
                            if (continuation.isActive) continuation.resume(Unit)
                        }

                        override fun onBillingServiceDisconnected() {
                            if (continuation.isActive) continuation.resume(Unit)
                        }
                    })
                }
            }
            billingClient
        }
    }

    override suspend fun doWork(): Result {
        Timber.v("SyncAnyPurchaseWorker.doWork()")
        // A worker already stopped ends as failure without touching billing.
        if (isStopped) return Result.failure()

        // In retryWhen, PurchaseNotReceivedException and BillingNotReadyException are retried with
        // no limit; other causes, such as PaymentFailException, are retried for attempts 0, 1 and
        // 2, so at most four runs. The ten-second delay runs even when the answer is false. When
        // retrying stops, the cause is rethrown from firstOrNull and endConnection is skipped.
        return flow<Result> {
            val client = use(billingClient)
            val purchasesQueryResult = client.queryOneTimeProductPurchases()

            if (purchasesQueryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Queried purchases come before pushed ones, so the first match is taken from the
                // query.
                val purchases = purchasesQueryResult.purchasesList + pendingPurchases
                val purchase = purchases.firstOrNull {
                    val accountIdentifiers = it.accountIdentifiers
                    Timber.v(
                        "purchase worker collect: " +
                                "${accountIdentifiers?.obfuscatedAccountId} vs $checkoutOrderId and " +
                                "${accountIdentifiers?.obfuscatedProfileId} vs $userId",
                    )
                    // Both identifiers must match as strings; order 42 and user 7 need "42" and
                    // "7".
                    accountIdentifiers?.obfuscatedAccountId == checkoutOrderId.toString() &&
                            accountIdentifiers?.obfuscatedProfileId == userId.toString()
                }
                if (purchase != null)
                    emit(Result.success())
                else
                    throw PurchaseNotReceivedException()
            } else {
                // A non-OK billing query falls back to the order detail.
                val orderResult = checkoutRepository.getOrderDetail(checkoutOrderId)
                if (orderResult is ResultState.Success) {
                    val orderData = orderResult.data
                    // A null orderData is not in the list, so it falls through to
                    // BillingNotReadyException.
                    if (orderData?.orderStatus in listOf(
                            "Order Cancelled",
                            "Expired Order",
                            "Payment Error"
                        )
                    ) {
                        throw PendingPurchaseWorker.PaymentFailException()
                    }
                } else if (orderResult is ResultState.Error && orderResult.statusCode == 401) throw PendingPurchaseWorker.PaymentFailException()
                // Any other outcome is thrown as not ready, and the retry loop retries it without
                // limit.
                throw BillingNotReadyException()
            }
        }
            .retryWhen { cause, attempt ->
                (cause is PurchaseNotReceivedException || cause is BillingNotReadyException || attempt < SYNC_ANY_PURCHASE_RETRY_COUNT)
                    .also { delay(10.seconds) }
            }
            .firstOrNull()
            .also { billingClient.endConnection() } ?: Result.failure()
    }

    /**
     * Supplies the notification used when the work runs in the foreground, posted on the
     * "miscellaneous" channel with notification id 1.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat
            .Builder(applicationContext, "miscellaneous")
            .setSmallIcon(R.drawable.ic_gramedia)
            .setContentTitle(applicationContext.getString(R.string.text_validate_transaction_success_title))
            .setContentText(applicationContext.getString(R.string.text_validate_transaction_success_description))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        return ForegroundInfo(1, notification)
    }

    companion object {
        const val SYNC_ANY_PURCHASE_INTERVAL_MINUTES = 60L
        const val SYNC_ANY_PURCHASE_PURCHASE_WORK_REQUEST_TAG = "sync-any-purchase"
        /**
         * Caps retries only for causes other than the two exceptions declared in this worker;
         * RetryDelayPredicate reads it too.
         */
        const val SYNC_ANY_PURCHASE_RETRY_COUNT = 3
        const val SYNC_ANY_PURCHASE_BACKOFF_DURATION_SECOND = 60L
        const val UNIQUE_NAME = "SyncAnyPurchaseWorker"
    }
}
