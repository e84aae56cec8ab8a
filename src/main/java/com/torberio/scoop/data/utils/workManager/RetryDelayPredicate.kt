package com.torberio.scoop.data.utils.workManager

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Mode 0 applies the pending-purchase rule; any other value applies the sync-any-purchase rule.
 */
internal class RetryDelayPredicate(val mode: Int) {
    /**
     * Decides whether the flow is retried, always waiting ten seconds before answering.
     * 1. Mode 0 retries while the attempt is under three, unless a
     * [PendingPurchaseWorker.PaymentFailException] happened.
     * 2. Any other mode retries on [SyncAnyPurchaseWorker.PurchaseNotReceivedException] or
     * [SyncAnyPurchaseWorker.BillingNotReadyException], and on anything else while the attempt is under the limit.
     */
    suspend operator fun invoke(cause: Throwable, attempt: Long): Boolean =
        when (mode) {
            // Zero-based attempts 0, 1 and 2 retry, so at most three retries. The delay also runs
            // when the answer is false.
            0 -> cause !is PendingPurchaseWorker.PaymentFailException &&
                    attempt < 3L

            else -> (cause is SyncAnyPurchaseWorker.PurchaseNotReceivedException ||
                    cause is SyncAnyPurchaseWorker.BillingNotReadyException ||
                    attempt < SyncAnyPurchaseWorker.SYNC_ANY_PURCHASE_RETRY_COUNT)
        }
            .also { delay(10.seconds) }
}
