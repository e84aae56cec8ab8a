/*
 * Holds the suspended state of a DelegatingFlowJ.collect call. Resuming stores the result, marks
 * tempInt and re-enters collect with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation14(
    val mappedFlow: DelegatingFlowJ,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var collector: Any? = null
    var item: Any? = null
    var scope: Any? = null

    var invokeSuspend: Any? = null
    var tempInt: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is read directly, so a failed result is stored as it is rather than thrown
        // here.
        invokeSuspend = result.value
        tempInt = tempInt or Int.MIN_VALUE
        return mappedFlow.collect(null, this)
    }
}
