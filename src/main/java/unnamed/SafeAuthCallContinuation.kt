/*
 * Saves the state of ApiCallHelper's safeAuthCallResponse coroutine, a flag and one untyped slot
 * among it. On resumption it records the result, marks the label and calls safeAuthCallResponse
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SafeAuthCallContinuation(
    @JvmField val owner: ApiCallHelper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var flag: Boolean = false

    @JvmField
    var savedState: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept unboxed, as the owner's state machine reads it
        this.result = result.value
        labelState = labelState or Int.MIN_VALUE
        // Re-entry passes false and null in place of the first two arguments.
        return owner.safeAuthCallResponse(false, null, this)
    }
}
