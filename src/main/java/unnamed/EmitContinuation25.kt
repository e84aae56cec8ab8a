/*
 * Resumes PreferenceKeyCollector.emit: each invokeSuspend stores the result, flags label and calls
 * emit again with null and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation25(
    val owner: PreferenceKeyCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?>? = null
    var spilledValue: Any? = null
    var spilledCollector: Any? = null
    var spilledFlow: Any? = null
    var spilledItem: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit set, low bits kept: label 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
