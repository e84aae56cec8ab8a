/*
 * Holds the suspended state of a ThemeFlowMapper.collect call: label marks where to resume, result
 * carries the resumed value, and the L fields keep values across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ThemeFlowMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation22(
    @JvmField val `this$0`: ThemeFlowMapper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags re-entry, so collect continues from label instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return this.`this$0`.collect(null, this)
    }
}
