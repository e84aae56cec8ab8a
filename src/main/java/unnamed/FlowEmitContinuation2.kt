/*
 * Stores the state of PurchaseFlowCollector's emit coroutine between suspensions: seven untyped
 * saved slots, the downstream flow collector, the resumed result and the label. invokeSuspend
 * records the result, sets the label's sign bit and calls emit again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitContinuation2(
    @JvmField val owner: PurchaseFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelState: Int = 0

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var savedThird: Any? = null

    @JvmField
    var savedFourth: Any? = null

    /**
     * Unlike the untyped saved slots, this one is held as a FlowCollector.
     */
    @JvmField
    var collector: FlowCollector<Any?>? = null

    @JvmField
    var savedFifth: Any? = null

    @JvmField
    var savedSixth: Any? = null

    @JvmField
    var savedSeventh: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept unboxed, as the owner's state machine reads it
        this.result = result.value
        labelState = labelState or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
