/*
 * Holds the state of CollectorCounter's readDataAndUpdateCache coroutine between suspensions, a
 * flag and a DataStoreUpdate cache among it. On resumption it stores the result, marks the label
 * and re-enters that method with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadDataContinuation(
    @JvmField val owner: CollectorCounter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var flag: Boolean = false

    @JvmField
    var cache: DataStoreUpdate? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept unboxed, as the owner's state machine reads it
        this.result = result.value
        labelState = labelState or Int.MIN_VALUE
        // Re-entry passes a literal false rather than the flag field's value.
        return owner.readDataAndUpdateCache(false, this)
    }
}
