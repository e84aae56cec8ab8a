/*
 * Keeps ReaderViewImpl.previous resumable. On resumption it saves the delivered value in result,
 * marks label as resumed and calls previous again with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PreviousContinuation(
    val owner: ReaderViewImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(o: Any?): Any? {
        this.result = o
        // The sign bit marks this call as a resumption.
        this.label = this.label or Integer.MIN_VALUE
        return owner.previous(this)
    }
}
