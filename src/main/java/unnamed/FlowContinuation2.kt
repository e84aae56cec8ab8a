/*
 * Holds the suspended state for SmartPinLocationUseCase.submitLocation. When resumed, it stores
 * the outcome and calls submitLocation again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowContinuation2(
    val owner: SmartPinLocationUseCase,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var callerState: Any? = null
    var spilledValue: Any? = null
    var result: Any? = null
    var suspendState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in MIN_VALUE sets the sign bit and keeps the lower state bits.
        this.suspendState = suspendState or Integer.MIN_VALUE
        return owner.submitLocation(null, 0.0, 0.0, this)
    }
}
