/*
 * On resume it stores the result, sets the top bit of label, and calls fetchRectsForVisibleContent
 * again with itself as continuation, passing zero and nulls for the other arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CoroutineStateContinuation2(
    private val owner: ViewRequestClient,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    public override fun invokeSuspend(p0: Any?): Any? {
        this.result = p0
        this.label = this.label or Int.MIN_VALUE
        return owner.fetchRectsForVisibleContent(0, null, null, this@CoroutineStateContinuation2)
    }
}
