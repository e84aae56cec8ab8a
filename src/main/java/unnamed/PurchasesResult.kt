package unnamed

/**
 * Pairs the billing result with the purchases list returned alongside it.
 */
data class PurchasesResult(
        val billingResult: BillingResult,
        val purchasesList: List<CoroutineScopeHolder>
)
