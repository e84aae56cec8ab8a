/*
 * Carries the state of a suspended owner.emit call, which is the saved result, a step label and
 * spilled values; on resume it re-enters emit, passing a null value and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation5(
    val owner: StringPreferenceMapper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var spilledState: Any? = null
    var result: Any? = null
    var spilledCollector: Any? = null
    var spilledFlow: Any? = null
    var spilledValue: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.emit(null as Any?, this)
    }
}
