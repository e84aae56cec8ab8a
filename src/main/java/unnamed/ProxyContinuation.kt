/*
 * Resumes the suspended TransactionProxy.process call: invokeSuspend records the incoming result,
 * sets label's sign bit and re-enters process with a null argument and itself as the continuation;
 * segment and frame are also kept on this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for the suspending TransactionProxy.process call.
class ProxyContinuation(
    val owner: TransactionProxy,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var segment: TransactionMode? = null
    var frame: FrameData? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.process(null, this)
    }
}
