/*
 * Finds the purchase tagged with the worker's checkout order id and user id and emits it to a flow
 * collector, or throws one of the worker's exceptions. When the billing query is not OK, the
 * checkout repository's order status decides which exception is thrown.
 */
package com.torberio.scoop.data.utils.workManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.flow.FlowCollector

import unnamed.ResultState
import unnamed.queryOneTimeProductPurchases

internal class PendingPurchaseCollector(val worker: PendingPurchaseWorker) {
    suspend operator fun invoke(collector: FlowCollector<Purchase>) {
        // The billing client is obtained through the worker before the query runs.
        val billingClient = worker.use(worker.billingClient)
        val purchasesQueryResult = billingClient.queryOneTimeProductPurchases()

        if (purchasesQueryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Purchases pushed to the worker come after the queried ones, so when both contain a
            // match, the queried purchase is emitted.
            val purchases = purchasesQueryResult.purchasesList + worker.pendingPurchases
            val purchase = purchases.firstOrNull {
                val accountId = it.accountIdentifiers?.obfuscatedAccountId
                val profileId = it.accountIdentifiers?.obfuscatedProfileId
                // Both identifiers must equal the strings of the order id and user id; a purchase
                // without account identifiers compares null and never matches.
                accountId == worker.getCheckoutOrderId()
                    .toString() && profileId == worker.userPref.userIdSync
                    .toString()
            }

            if (purchase != null) {
                collector.emit(purchase)
            } else {
                throw PendingPurchaseWorker.PurchaseNotReceivedException()
            }
        } else {
            // A failed billing query falls back to the order's state in the checkout repository.
            val orderResult = worker.checkoutRepository.getOrderById(worker.getCheckoutOrderId())
            if (orderResult is ResultState.Success) {
                val orderData = orderResult.data
                // Only these three statuses count as a payment failure; any other status reaches
                // BillingNotReadyException below.
                if (orderData.orderStatus in setOf(
                        "Order Cancelled",
                        "Expired Order",
                        "Payment Error"
                    )
                ) {
                    throw PendingPurchaseWorker.PaymentFailException()
                }
            } else if (orderResult is ResultState.Error && orderResult.code == 401) {
                // A 401 error from the lookup is also treated as a payment failure.
                throw PendingPurchaseWorker.PaymentFailException()
            }
            throw PendingPurchaseWorker.BillingNotReadyException()
        }
    }
}
