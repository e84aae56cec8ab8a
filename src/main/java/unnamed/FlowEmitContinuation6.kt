/*
 * Keeps the suspended state of FlowEmitter.emit, with four L fields for values that must outlive a
 * suspension, and resumes by re-entering emit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation6(
    @JvmField val `this$0`: FlowEmitter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags re-entry so emit continues at label.
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.emit(null, this)
    }
}
