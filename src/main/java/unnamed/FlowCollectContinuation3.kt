/*
 * Mutable state for a suspended collect over a WrappingFlow: a step label, the last result and
 * three saved values.
 */
package unnamed

internal class FlowCollectContinuation3(
    private val upstream: WrappingFlow,
) {
    var result: Any? = null

    var label: Int = 0

    var first: Any? = null

    var second: Any? = null

    var third: Any? = null
}
