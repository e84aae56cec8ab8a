/*
 * Pairs a billing result with alternative-billing-only reporting details, which may be null.
 */
package unnamed

import com.android.billingclient.api.AlternativeBillingOnlyReportingDetails
import com.android.billingclient.api.BillingResult

data class CreateAlternativeBillingOnlyReportingDetailsResult(
    val billingResult: BillingResult,
    val alternativeBillingOnlyReportingDetails: AlternativeBillingOnlyReportingDetails?,
)
