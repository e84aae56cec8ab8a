/*
 * Stores emit's locals across suspensions and re-enters TextAlignCollector.emit with itself when
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of TextAlignCollector.emit.
class EmitContinuation14(
    @JvmField val flow: TextAlignCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var savedEmitResult: Any? = null
    @JvmField var savedCollector: Any? = null
    @JvmField var savedValue: Any? = null
    @JvmField var savedState: Any? = null
    @JvmField var savedElement: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        savedEmitResult = result.value
        // The sign bit in label marks the call below as a resumption of this continuation,
        // following Kotlin's coroutine state machine convention.
        label = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
