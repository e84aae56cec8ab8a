/*
 * Mutable state for a suspended collect filtered by a PurchaseFlowFilter: a step label, the last
 * result and three saved values.
 */
package unnamed

internal class SharedFlowCollectContinuation(
    private val upstream: PurchaseFlowFilter,
) {
    var result: Any? = null

    var label: Int = 0

    var first: Any? = null

    var second: Any? = null

    var third: Any? = null
}
