/*
 * Carries the state of a suspended owner.collect call, which is the saved result, a step label and
 * three spilled values; on resume it re-enters collect, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation7(
    val owner: WrappingFlow,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var spilledCollector: Any? = null
    var spilledValue: Any? = null
    var spilledState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.collect(null, this)
    }
}
