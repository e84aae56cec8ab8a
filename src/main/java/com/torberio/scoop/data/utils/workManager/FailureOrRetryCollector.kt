/*
 * Maps a flow's failure cause to a WorkManager result: failure for a payment failure, retry for
 * every other cause.
 */
package com.torberio.scoop.data.utils.workManager

import androidx.work.ListenableWorker.Result

import kotlinx.coroutines.flow.FlowCollector

internal class FailureOrRetryCollector {
    suspend operator fun invoke(collector: FlowCollector<Result>, cause: Throwable) {
        if (cause is PendingPurchaseWorker.PaymentFailException) collector.emit(Result.failure()) else collector.emit(
            Result.retry()
        )
    }
}
