/*
 * Holds the saved request and flag of Closeable2.execute across a suspension. When resumed, it
 * records the delivered value, marks label as resumed and calls execute again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    val owner: Closeable2,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var state: FileReadRequest? = null

    var flag: Boolean = false

    @JvmField
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(o: Any?): Any? {
        this.result = o
        // The sign bit marks this call as a resumption.
        this.label = this.label or Integer.MIN_VALUE
        return owner.execute(null, this)
    }
}
