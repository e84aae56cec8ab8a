/*
 * Keeps the state of PreferenceFloatCollector's emit coroutine across a suspension. invokeSuspend
 * records the resumed value, marks the label and re-enters emit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation7(
    @JvmField val owner: PreferenceFloatCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var savedValue: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelState: Int = 0

    @JvmField
    var savedHolder: Any? = null

    @JvmField
    var savedCollector: Any? = null

    @JvmField
    var savedItem: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept unboxed, as the owner's state machine reads it
        this.result = result.value
        // ORing in Int.MIN_VALUE sets only the sign bit and keeps the state number in the low
        // bits, so label 1 becomes -2147483647.
        labelState = labelState or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
