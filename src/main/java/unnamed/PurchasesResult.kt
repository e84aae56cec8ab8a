/*
 * Holds a BillingResult together with a list of Purchase objects.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(
        val billingResult: BillingResult,
        val purchasesList: List<Purchase>
)
