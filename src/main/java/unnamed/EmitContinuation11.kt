/*
 * Captures a suspended emit call so it can be resumed: invokeSuspend stores the result and
 * re-enters emit with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state for CaseInsensitiveMatchCollector.emit
class EmitContinuation11(
    val collector: CaseInsensitiveMatchCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var field: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.field = result.value
        // Setting the sign bit marks a resume, so emit reuses this state instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
