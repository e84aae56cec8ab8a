/*
 * Mutable fields for a suspended collect: a step label, the last result, saved values and a
 * closeable.
 */
package unnamed

internal class CloseableCollectContinuation(
    private val counterHolder: SharedCounterHolder
) {

    var closeable: AutoCloseable? = null

    var value: Any? = null
    var state: Any? = null
    var label = 0
    var result: Any? = null
}
