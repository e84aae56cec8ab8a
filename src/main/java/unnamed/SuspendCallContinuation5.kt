/*
 * Keeps the suspended state of ContentRepositoryImpl.fetchItemsByType, with one saved value in
 * L$0, and resumes by calling fetchItemsByType again with this object after setting the sign bit
 * of label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation5(
    @JvmField val `this$0`: ContentRepositoryImpl,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.fetchItemsByType(null, this)
    }
}
