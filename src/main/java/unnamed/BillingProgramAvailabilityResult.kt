/*
 * Holds a billing result with its program availability details; toString prints them under the
 * labels IsBillingProgramAvailableResult and billingProgramAvailabilityDetails.
 */
package unnamed

data class BillingProgramAvailabilityResult(
    val billingResult: BillingResult,
    val availabilityDetails: BillingProgramAvailabilityDetails
) {
    override fun toString(): String {
        return "IsBillingProgramAvailableResult(" +
                "billingResult=$billingResult, " +
                "billingProgramAvailabilityDetails=$availabilityDetails)"
    }
}
