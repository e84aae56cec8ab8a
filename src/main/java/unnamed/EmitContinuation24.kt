/*
 * Holds the suspended state of a collector.emit call. invokeSuspend stores the resumed result and
 * sets label's sign bit, marking the frame as resumed. It then re-enters emit with this same
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation24(
    val collector: ah9,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
        var spillA: Any? = null
        var spillB: Any? = null
        var spillC: Any? = null
        var spillD: Any? = null
    var `result1`: Any? = null
    var `label`: Int = 0
    override fun invokeSuspend(`result`: Result<Any?>): Any? {
        this.`result1` = `result`.value
        this.label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
