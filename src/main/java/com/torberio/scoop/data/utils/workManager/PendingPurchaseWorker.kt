/*
 * Background WorkManager job that waits for a Play Billing purchase to arrive and reports whether
 * it was paid. doWork connects a BillingClient through use, takes the first purchase that the
 * PurchasesUpdatedListener has queued in pendingPurchases, removes it and maps its state to a
 * result: PURCHASED gives success, any other state gives failure, and no purchase yet or any other
 * error gives retry. A failed connection restarts the whole flow, and the client is disconnected
 * once a result is chosen. getForegroundInfo supplies the notification used when the job runs in
 * the foreground.
 */
package com.torberio.scoop.data.utils.workManager

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.manager.payment.BillingClientFactory
import unnamed.DrawableIds
import unnamed.Strings
import com.torberio.scoop.data.utils.preferences.UserPreferences

@HiltWorker
class PendingPurchaseWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val checkoutRepository: CheckoutRepository,
    private val userPref: UserPreferences
) : CoroutineWorker(appContext, workerParams) {

    private val retryLimit = userPref.getUserId()

    private val checkoutOrderId: Long
        get() = inputData.getLong("checkoutOrderId", 0L)

    /**
     * Created lazily on first use in doWork, by which time purchasesListener, declared below, has
     * been initialised.
     */
    private val billingClient: BillingClient by lazy {
        BillingClientFactory.create(purchasesListener)
    }
    /**
     * Purchases delivered by the listener wait here until doWork consumes one; the mutex guards
     * the read in use and the removal in doWork.
     */
    private var pendingPurchases: List<Purchase> = emptyList()
    private val mutex = Mutex()

    private val purchasesListener =
        PurchasesUpdatedListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchases?.isNotEmpty() == true) {
                    // Appends rather than replaces, so purchases from several updates stay queued;
                    // a non-OK result or an empty list leaves the queue as it was.
                    pendingPurchases = pendingPurchases + purchases
                }
            }
        }


    override suspend fun doWork(): Result {
        Timber.d("PendingPurchaseWorker.doWork()")
        // A missing checkoutOrderId reads as 0, so require throws IllegalArgumentException before
        // any billing work starts.
        require(checkoutOrderId != 0L)

        if (isStopped) return Result.failure()

        // The flow emits the purchase list once per attempt; retryWhen collects it again from the
        // start, so each BillingNotReadyException leads to a fresh use call that tries to connect
        // again, with no limit on attempts.
        val result = flow {
            emit(use(billingClient))
        }.map { purchases ->
            mutex.withLock {
                // When nothing has arrived yet, PurchaseNotReceivedException reaches the catch
                // below and becomes Result.retry, so WorkManager runs the worker again later.
                val purchase = purchases.firstOrNull() ?: throw PurchaseNotReceivedException()
                // The purchase leaves the queue before its state is checked, so a failed purchase
                // is not picked up again by this instance.
                pendingPurchases = pendingPurchases - purchase
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) throw PaymentFailException()
                Result.success()
            }
        }.retryWhen { cause, _ -> // reconnects while the billing service is not ready
            cause is BillingNotReadyException
        }
            .catch {
                // Only PaymentFailException becomes failure; PurchaseNotReceivedException and
                // every other exception become retry, since BillingNotReadyException is always
                // consumed by retryWhen.
                emit(if (it is PaymentFailException) Result.failure() else Result.retry())
            }
            .firstOrNull()
            .also {
                // Runs before doWork returns, closing the billing connection; a null from
                // firstOrNull then makes the worker ask for a retry.
                billingClient.endConnection()
            } ?: return Result.retry()

        return result

    }

    /**
     * Connects the billing client if needed and returns the purchases received so far.
     */
    private suspend fun use(client: BillingClient): List<Purchase> = withContext(Dispatchers.IO) {
        if (!client.isReady) {
            // Bridges the callback-based startConnection into a suspend call, and only an OK setup
            // result counts as ready; the isActive checks keep a second callback, such as a
            // disconnect after setup finished, from resuming the continuation twice.
            val ready = suspendCancellableCoroutine { continuation ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (continuation.isActive) {
                            continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        if (continuation.isActive) continuation.resume(false)
                    }
                })
            }
            if (!ready) throw BillingNotReadyException()
        }
        // Returns the list as it stands at this moment; purchases delivered after this read are
        // not part of the returned list.
        mutex.withLock { pendingPurchases }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "miscellaneous")
            .setSmallIcon(DrawableIds.ic_gramedia)
            .setContentTitle(applicationContext.getString(Strings.text_validate_transaction_success_title))
            .setContentText(applicationContext.getString(Strings.text_validate_transaction_success_description))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        // Uses notification id 1 on the "miscellaneous" channel, with the title and text taken
        // from the transaction-success string resources.
        return ForegroundInfo(1, notification)
    }

    class PurchaseNotReceivedException : RuntimeException()

    class BillingNotReadyException : RuntimeException()

    class PaymentFailException : RuntimeException()

    companion object {
        const val PENDING_PURCHASE_BACKOFF_DURATION_MINUTES = 10L
        const val PENDING_PURCHASE_WORK_REQUEST_TAG = "pending-purchase"
    }
}
